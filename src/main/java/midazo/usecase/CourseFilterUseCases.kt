package midazo.usecase

import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import com.evsara.shared.presentation.ui.common.views.screens.FilterOption
import facility.Facility
import javax.inject.Inject
import midazo.ItemRecordDto

/** The course filter of the tee-time lists: "All" (id -1), then one option per course of the facility. */
class GetCourseFilterItemsUseCase @Inject constructor(
    private val resourceProvider: ResourceProvider,
) {
    fun execute(facility: Facility): List<FilterOption> =
        listOf(FilterOption(id = -1, name = resourceProvider.getString(R.string.CourseFilter_All), value = "")) +
            facility.courses.map { FilterOption(id = it.id, name = it.name, value = it.id.toString()) }
}

/** Keeps the tee times of the course a filter value names; an empty value (All) keeps every one. */
class FilterVelleVexByCourseUseCase @Inject constructor() {
    fun execute(items: List<ItemRecordDto>, value: String): List<ItemRecordDto> =
        if (value.isEmpty()) items else items.filter { it.courseId.toString() == value }
}

/** The course filter a tee-time list opens with: the first option, "All". */
class GetLastSelectedCourseFilterUseCase @Inject constructor() {
    fun execute(filters: List<FilterOption>): Int = filters.indexOfFirst { it.id == -1 }.coerceAtLeast(0)
}
