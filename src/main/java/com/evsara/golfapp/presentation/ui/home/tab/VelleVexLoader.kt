package com.evsara.golfapp.presentation.ui.home.tab

import com.evsara.shared.presentation.ui.common.views.date.DateItem
import vellevex.PromotedVelleVex

/**
 * Builds the calendar day items for the course of the promoted tee times.
 */
internal class VelleVexLoader(
    private val model: HomeViewModel,
    private val promotedVelleVex: PromotedVelleVex,
    private val time: Long,
) {
    /**
     * Course and current time are fixed at construction, but the selected date is read from the
     * model on every call.
     */
    suspend operator fun invoke(): List<DateItem> =
        model.getHorizontalCalendarDaysUseCase(
            currentCourseId = promotedVelleVex.courseId,
            currentTime = time,
            selectedTime = model.selectedDate,
        )
}
