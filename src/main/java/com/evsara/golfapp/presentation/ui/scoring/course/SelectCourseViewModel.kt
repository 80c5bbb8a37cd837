package com.evsara.golfapp.presentation.ui.scoring.course

import com.evsara.golfapp.repository.facility.FacilityRepository2
import com.evsara.shared.presentation.ui.scoring.course.BaseSelectCourseViewModel
import com.evsara.shared.presentation.usecase.scoring.FilterScoringCoursesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
class SelectCourseViewModel @Inject constructor(
    filterCoursesUseCase: FilterScoringCoursesUseCase,
    private val facilityRepository: FacilityRepository2
) : BaseSelectCourseViewModel(filterCoursesUseCase) {


    init {
        runSafely {
            // Goes on once the constructor has returned and the base members are injected: a
            // facility loaded fast would otherwise reach initData, which reads them, before that.
            withContext(Dispatchers.Main) {}
            // Runs once at construction, with fetchOnline = false, and the result goes straight to
            // initData inside runSafely.
            val facilityInfo = facilityRepository.fetchFacility(forceRefresh = false)
            initData(facilityInfo)
        }
    }
}
