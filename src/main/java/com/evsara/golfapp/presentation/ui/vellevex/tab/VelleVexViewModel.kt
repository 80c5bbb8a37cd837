/*
 * Builds the tee times tab in two stages. onCreate loads the facility, its course filters, the
 * saved filter choice, a fixed row of days and the validation flag, then loads the first day. Each
 * day load fetches that day's tee times, and publishVelleVex filters, sorts and splits them into
 * deals and the rest. The raw tee times, the filters and the selected index stay in fields, so a
 * filter change can republish without fetching again. Navigation goes out as one held intent that
 * the screen clears through acknowledgeEvent.
 */
package com.evsara.golfapp.presentation.ui.vellevex.tab

import alert.AlertState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.golfapp.repository.facility.FacilityRepository2
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.views.date.DateItem
import com.evsara.shared.presentation.ui.common.views.screens.FilterOption
import com.evsara.shared.presentation.ui.vellevex.list.models.MidaZoItemViewData
import com.evsara.shared.presentation.ui.vellevex.list.models.MidaZoItemViewDataMapper
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.vellevex.MidaZoService
import dagger.hilt.android.lifecycle.HiltViewModel
import deals.Price
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import midazo.ItemRecordDto
import midazo.usecase.FilterVelleVexByCourseUseCase
import midazo.usecase.GetCourseFilterItemsUseCase
import midazo.usecase.GetLastSelectedCourseFilterUseCase
import usecase.FormatCostAmountUseCase
import vellevex.state.VelleVexIntent
import vellevex.state.VelleVexViewState

/**
 * The tee times tab: the next [DAY_COUNT] days, the selected day's tee times filtered by course,
 * with its daily deals (promoted tee times) first. Booking a tee time with one price opens the
 * checkout flow at once; with several, the price is chosen first.
 */
@HiltViewModel
class VelleVexViewModel @Inject constructor(
    private val midaZoRepository: MidaZoService,
    private val facilityRepository: FacilityRepository2,
    private val accountRepository: AccountRepository,
    private val midaZoMapper: MidaZoItemViewDataMapper,
    private val getCourseFilterItemsUseCase: GetCourseFilterItemsUseCase,
    private val filterVelleVexByCourseUseCase: FilterVelleVexByCourseUseCase,
    private val getLastSelectedCourseFilterUseCase: GetLastSelectedCourseFilterUseCase,
    private val formatCostAmountUseCase: FormatCostAmountUseCase,
    private val dateUtils: DateTimeUtils,
) : BaseSharedViewModel() {

    /**
     * Days stay empty until onCreate finishes, so the day-based handlers return early before then.
     */
    private val viewStateFlow = MutableStateFlow(
        VelleVexViewState(
            days = emptyList(),
            selectedDayPosition = 0,
            velleVex = emptyList(),
            dailyDeals = emptyList(),
            emptyState = null,
            hasMoreDailyDeals = false,
            requiresValidation = false,
            selectedFilterName = null,
        )
    )
    val viewState: StateFlow<VelleVexViewState> = viewStateFlow

    /** The pending one-shot intent; null once acknowledged. */
    private val intentFlow = MutableStateFlow<VelleVexIntent?>(null)
    val intent: StateFlow<VelleVexIntent?> = intentFlow

    /**
     * The selected day's tee times, unfiltered; publishVelleVex and onPriceSelected both read from
     * it.
     */
    private var velleVex = emptyList<ItemRecordDto>()
    private var filters = emptyList<FilterOption>()
    /**
     * If onFilterSelected gets a filter that is not in the list, indexOf gives -1. getOrNull then
     * yields null, so all tee times show and the title is null.
     */
    private var selectedFilterIndex = 0
    /** The selected day's load: choosing another day cancels it, so a day left behind never fills the list. */
    private var dayLoad: Job? = null

    /**
     * If any step throws, the remaining steps, the first day load included, do not run.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        runSafely {
            val facility = facilityRepository.fetchFacility(false)
            filters = getCourseFilterItemsUseCase.execute(facility)
            selectedFilterIndex = getLastSelectedCourseFilterUseCase.execute(filters)
            // Days start at today in the facility's timezone and step by DAY_MILLIS. For example,
            // index 2 is today plus 172,800,000 ms, and index 13 is the last.
            val today = dateUtils.getCurrentDayEpoch(facility.facilityTimezone)
            val days = (0 until DAY_COUNT).map { index ->
                val day = today + index * DAY_MILLIS
                DateItem.Full(
                    timestamp = day,
                    month = dateUtils.formatZonedDateTime(day, facility.facilityTimezone, "MMM"),
                    dayOfWeek = dateUtils.formatZonedDateTime(day, facility.facilityTimezone, "EEE"),
                    day = dateUtils.formatZonedDateTime(day, facility.facilityTimezone, "d"),
                )
            }
            // A missing customer, or an isValidated that is null or false, both mean validation is
            // required.
            val requiresValidation = accountRepository.getCustomerInfo(false)?.isValidated != true
            viewStateFlow.value = viewStateFlow.value.copy(days = days, requiresValidation = requiresValidation)
            // The first day is loaded only after the days are in the state, because loadDay reads
            // them from there.
            loadDay(0)
        }
    }

    fun onDaySelected(position: Int) {
        // Selecting the day already shown does nothing; an out-of-range position is dropped by
        // loadDay.
        if (position != viewStateFlow.value.selectedDayPosition) loadDay(position)
    }

    fun onNextDayClick() {
        val next = viewStateFlow.value.selectedDayPosition + 1
        // Stops at the last of the DAY_COUNT days, at index 13.
        if (next < viewStateFlow.value.days.size) loadDay(next)
    }

    fun onViewCalendarClick() {
        // The return inside ifEmpty leaves the whole function when no days are loaded yet.
        val days = viewStateFlow.value.days.ifEmpty { return }
        emitIntent(
            VelleVexIntent.ViewCalendar(
                minDateMillis = days.first().timestamp,
                maxDateMillis = days.last().timestamp,
                selectedDateMillis = days[viewStateFlow.value.selectedDayPosition].timestamp,
            )
        )
    }

    /** Selects the listed day that holds the chosen date. */
    fun onCalendarDateSelected(dateMillis: Long) {
        // Clears the calendar intent before selecting, so the calendar does not reopen.
        acknowledgeEvent()
        val days = viewStateFlow.value.days
        // Picks the latest listed day that starts at or before the date. With days at 0 and
        // 86,400,000, a date of 100,000,000 gives position 1. A date before the first day gives
        // -1, and nothing happens.
        val position = days.indexOfLast { it.timestamp <= dateMillis }
        if (position >= 0) loadDay(position)
    }

    fun onDailyDealsClick() {
        val days = viewStateFlow.value.days.ifEmpty { return }
        emitIntent(VelleVexIntent.AllDailyDeals(days[viewStateFlow.value.selectedDayPosition].timestamp))
    }

    fun onFilterClick() {
        emitIntent(VelleVexIntent.Filters(filters, selectedFilterIndex))
    }

    fun onFilterSelected(filter: FilterOption) {
        acknowledgeEvent()
        // Republishes from the held tee times; no fetch is made.
        selectedFilterIndex = filters.indexOf(filter)
        publishVelleVex()
    }

    fun onBookMidaZoClick(item: MidaZoItemViewData) {
        val prices = item.prices
        emitIntent(
            if (prices.size == 1) {
                // With exactly one price, the tee time is booked directly, with that price's
                // amount as text.
                VelleVexIntent.BookMidaZo(item.id, prices.first().id, prices.first().amount.toString())
            } else {
                // Any other count, including zero, goes to price selection. Each label reads as
                // the name, then " - ", then the formatted amount.
                VelleVexIntent.SelectPrice(prices.map {
                    Price(midaZoId = item.id, priceId = it.id, label = "${it.name} - ${formatCostAmountUseCase.format(it.amount)}")
                })
            }
        )
    }

    fun onPriceSelected(price: Price) {
        // Both lookups search the day's raw list as loaded now; if either id is missing, the
        // selection is dropped.
        val midaZo = velleVex.firstOrNull { it.id == price.midaZoId } ?: return
        val option = midaZo.courses.firstOrNull { it.id == price.priceId } ?: return
        emitIntent(VelleVexIntent.BookMidaZo(price.midaZoId, price.priceId, option.amount.toString()))
    }

    fun acknowledgeEvent() {
        // Set directly rather than launched, so the pending intent clears at once.
        intentFlow.value = null
    }

    private fun emitIntent(intent: VelleVexIntent) {
        viewModelScope.launch { intentFlow.emit(intent) }
    }

    private fun loadDay(position: Int) {
        // An out-of-range position changes nothing, not even the selected position.
        val day = viewStateFlow.value.days.getOrNull(position) ?: return
        // The position updates before the fetch, so the day row moves at once.
        viewStateFlow.value = viewStateFlow.value.copy(selectedDayPosition = position)
        // Cancels the previous day's load, so its result cannot overwrite this one.
        dayLoad?.cancel()
        dayLoad = runSafely {
            mutableState.emit(AlertState.Loading)
            velleVex = midaZoRepository.getVelleVex(day.timestamp, false)
            publishVelleVex()
            // None is emitted only after a successful fetch and publish.
            mutableState.emit(AlertState.None)
        }
    }

    private fun publishVelleVex() {
        val filter = filters.getOrNull(selectedFilterIndex)
        // With no filter, every tee time of the day is shown; the result is always sorted by start
        // time.
        val shown = (filter?.let { filterVelleVexByCourseUseCase.execute(velleVex, it.value) } ?: velleVex)
            .sortedBy { it.startTime }
        // A tee time with a promotion id counts as a deal. For example, 5 deals show 3, with
        // hasMoreDailyDeals true.
        val (deals, others) = shown.partition { it.promotionId != null }
        viewStateFlow.value = viewStateFlow.value.copy(
            velleVex = others.map { midaZoMapper.map(it) },
            dailyDeals = deals.take(DAILY_DEALS_SHOWN).map { midaZoMapper.map(it) },
            hasMoreDailyDeals = deals.size > DAILY_DEALS_SHOWN,
            emptyState = if (shown.isEmpty()) VelleVexViewState.Empty(isNextDayBtnVisible = true) else null,
            selectedFilterName = filter?.name,
        )
    }

    private companion object {
        const val DAY_COUNT = 14
        const val DAILY_DEALS_SHOWN = 3
        /**
         * One day, 86,400,000 ms.
         */
        const val DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}
