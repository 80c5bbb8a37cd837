/*
 * Keeps only the courses that can be offered for scoring. It reads admin status once from the
 * account repository, then decides each course by its scoring availability.
 */
package com.evsara.shared.presentation.usecase.scoring

import com.evsara.shared.repository.account.AccountRepository
import facility.Course
import facility.ScoringAvailability
import javax.inject.Inject

class FilterScoringCoursesUseCase @Inject constructor(
    private val accountRepository: AccountRepository,
) {

    suspend operator fun invoke(courses: List<Course>): List<Course> {
        // A null customer info counts as not admin, so ADMIN_ONLY courses are then dropped.
        val isAdmin = accountRepository.getCustomerInfo(false)?.isAdmin == true

        return courses.filter { course ->
            when (course.scoringAvailability) {
                ScoringAvailability.NONE -> false
                ScoringAvailability.ADMIN_ONLY -> isAdmin
                ScoringAvailability.AVAILABLE -> true
            }
        }
    }

}
