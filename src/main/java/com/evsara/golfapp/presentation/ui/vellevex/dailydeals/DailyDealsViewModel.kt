/*
 * Backs the daily deals screen for the day given by the timestamp argument. When the lifecycle
 * owner is created, it loads that day's tee times that carry a promotion, the facility's course
 * filters and the remembered filter choice. It then publishes a date title and a sorted,
 * course-filtered list through uiState. Taps on deals, prices and filters become one-shot
 * MidaZoAction values on events, which the screen clears with acknowledgeEvent. velleVex,
 * courseFilterItems and selectedFilterIndex are shared by every handler, so until initData fills
 * them, lookups find nothing and no filter applies.
 */
package com.evsara.golfapp.presentation.ui.vellevex.dailydeals

import app.analytics.events.AnalyticsEvent.MidaZoEvents
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.evsara.golfapp.presentation.ui.vellevex.commons.analytics.ItemLabelMapper
import com.evsara.golfapp.repository.facility.FacilityRepository2
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.requireArgument
import com.evsara.shared.presentation.ui.common.views.screens.FilterOption
import com.evsara.shared.repository.vellevex.MidaZoService
import dagger.hilt.android.lifecycle.HiltViewModel
import app.dailydeals.DailyDealsViewState
import app.dailydeals.MidaZoAction
import com.evsara.shared.presentation.ui.vellevex.list.models.MidaZoItemViewData
import com.evsara.shared.presentation.ui.vellevex.list.models.MidaZoItemViewDataMapper
import deals.Price
import midazo.ItemRecordDto
import usecase.FormatCostAmountUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import midazo.usecase.FilterVelleVexByCourseUseCase
import midazo.usecase.GetCourseFilterItemsUseCase
import midazo.usecase.GetLastSelectedCourseFilterUseCase

/**
 * Loading starts in onCreate and analytics collection in onStart, so this view model does its work
 * only once it is attached as an observer to a lifecycle owner.
 */
@HiltViewModel
class DailyDealsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val midaZoRepository: MidaZoService,
    private val facilityRepository: FacilityRepository2,
    private val midaZoMapper: MidaZoItemViewDataMapper,
    private val getCourseFilterItemsUseCase: GetCourseFilterItemsUseCase,
    private val filterVelleVexByCourseUseCase: FilterVelleVexByCourseUseCase,
    private val getLastSelectedMidaZoCourseFilterUseCase: GetLastSelectedCourseFilterUseCase,
    private val formatCostAmountUseCase: FormatCostAmountUseCase,
    private val dateUtils: DateTimeUtils
) : BaseSharedViewModel() {

    /**
     * toLong throws if the argument is not a whole number, so construction fails on a non-numeric
     * timestamp.
     */
    private val timestamp = savedStateHandle.requireArgument<String>("timestamp").toLong()
    private val uiState = MutableStateFlow(DailyDealsViewState())
    /**
     * A StateFlow drops a value equal to its current one, so Reset must be emitted between two
     * identical actions for the second to reach the screen.
     */
    private val events = MutableStateFlow<MidaZoAction>(MidaZoAction.Reset)
    /**
     * Keeps the full deal list so a filter change can re-filter it without reloading; the click
     * handlers also look deals up here by id.
     */
    private var velleVex = emptyList<ItemRecordDto>()
    /**
     * Replay of 1 lets a collector started later in onStart still receive the zone emitted during
     * initData.
     */
    private val dateChanges = MutableSharedFlow<String>(replay = 1)
    private var courseFilterItems = emptyList<FilterOption>()
    /**
     * Index into courseFilterItems; it may fall out of range, for example -1 from indexOf, which
     * every reader treats as no selection.
     */
    private var selectedFilterIndex = 0
    private var dateChangesJob: Job? = null

    private fun filterByCourse(items: List<ItemRecordDto>): List<ItemRecordDto> {
        // For an empty filter list or an index of -1, getOrNull gives null and every item is
        // returned unfiltered.
        val filter = courseFilterItems.getOrNull(selectedFilterIndex) ?: return items
        return filterVelleVexByCourseUseCase.execute(items, filter.value)
    }

    private fun initData() {
        runSafely {
            // Only tee times that carry a deal are shown
            velleVex = midaZoRepository.getVelleVex(timestamp, false).filter {
                it.promotionId != null
            }
            val course = facilityRepository.fetchFacility(false)
            courseFilterItems = getCourseFilterItemsUseCase.execute(course)
            selectedFilterIndex = getLastSelectedMidaZoCourseFilterUseCase.execute(courseFilterItems)
            // The first deal's zone is used for the whole day; with no deals, orEmpty supplies an
            // empty string.
            val timeZone = velleVex.firstOrNull()?.timezone.orEmpty()
            dateChanges.emit(timeZone)
            // The title must be set before publishVelleVex(), which copies this state and so keeps
            // the title.
            uiState.emit(
                DailyDealsViewState(
                    title = resourceProvider.formatString(
                        com.evsara.shared.presentation.R.string.VelleVex_DailyDeals_Title,
                        dateUtils.formatZonedDateTime(
                            timestamp,
                            timeZone,
                            "MMM dd"
                        )
                    )
                )
            )
            publishVelleVex()
        }
    }

    private fun publishVelleVex() {
        // Filters before sorting, orders by dateTime ascending, then maps each deal to view data.
        val midaZoList =
            filterByCourse(velleVex).sortedBy { it.dateTime }
                .map { midaZoMapper.map(it) }
        uiState.value = uiState.value.copy(
            dailyDeals = midaZoList,
            selectedFilterName = courseFilterItems.getOrNull(selectedFilterIndex)?.name,
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initData()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Cancels the collector from an earlier start so repeated starts do not stack duplicate
        // collectors.
        dateChangesJob?.cancel()
        dateChangesJob = owner.lifecycleScope.launch {
            // Because of the replay, each start sends the view event again with the last zone.
            dateChanges.collect {
                trackEvent(
                    MidaZoEvents.ViewAllDailyDeals(
                        dateUtils.formatZonedDateTime(
                            timestamp,
                            it,
                            "yyyy-MM-dd'T'HH:mm:ss"
                        )
                    )
                )
            }
        }
    }

    fun observeEvents(): StateFlow<MidaZoAction> = events
    /**
     * Emitted in a coroutine, so Reset arrives after the call returns rather than at once.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch { events.emit(MidaZoAction.Reset) }
    }
    fun observeUiState(): StateFlow<DailyDealsViewState> = uiState

    fun onBookMidaZoClick(item: MidaZoItemViewData) {
        // An id that is no longer in velleVex makes the click do nothing.
        val midaZo = velleVex.firstOrNull { it.id == item.id } ?: return
        val slots = midaZo.courses
        viewModelScope.launch {
            // Exactly one price books directly. Zero or several prices open a picker, and with
            // zero prices the picker list is empty.
            when {
                slots.size == 1 -> {
                    val slot = slots.first()
                    events.emit(
                        MidaZoAction.BookMidaZo(
                            id = item.id,
                            priceId = slot.id,
                            price = slot.amount.toString()
                        )
                    )
                }

                else -> {
                    events.emit(
                        MidaZoAction.SelectPrice(slots.map {
                            // The label joins the price name and the formatted amount with " - ",
                            // for example a name of 18 holes gives "18 holes - " followed by the
                            // formatted amount.
                            Price(
                                midaZoId = item.id,
                                priceId = it.id,
                                label = "${it.name} - ${formatCostAmountUseCase.format(it.amount)}"
                            )
                        })
                    )
                }
            }
        }
    }

    fun onFilterClick() {
        viewModelScope.launch {
            events.emit(
                MidaZoAction.Filters(
                    values = courseFilterItems,
                    selectedPosition = selectedFilterIndex
                )
            )
        }
    }

    fun onFilterSelected(item: FilterOption) {
        viewModelScope.launch {
            // Tracked before the index changes so previousSelection still names the old filter, or
            // is empty if none was selected.
            trackEvent(
                MidaZoEvents.MidaZoCourseFilterChanged(
                    newSelection = ItemLabelMapper.toLabel(item),
                    previousSelection = courseFilterItems.getOrNull(selectedFilterIndex)
                        ?.let { ItemLabelMapper.toLabel(it) }
                        .orEmpty()
                )
            )
            // An item missing from the list gives -1, so publishVelleVex then shows every deal and
            // no filter name.
            selectedFilterIndex = courseFilterItems.indexOf(item)
            publishVelleVex()
            // Clears the Filters action so the filter picker is not delivered again.
            acknowledgeEvent()
        }
    }

    fun onPriceSelected(price: Price) {
        // Both the deal and the chosen price must still exist; if either lookup fails, nothing is
        // emitted.
        val midaZo = velleVex.firstOrNull { it.id == price.midaZoId } ?: return
        val slot = midaZo.courses.firstOrNull { it.id == price.priceId } ?: return
        viewModelScope.launch {
            events.emit(
                MidaZoAction.BookMidaZo(
                    id = price.midaZoId,
                    priceId = price.priceId,
                    price = slot.amount.toString()
                )
            )
        }
    }
}
