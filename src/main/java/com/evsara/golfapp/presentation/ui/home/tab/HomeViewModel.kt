package com.evsara.golfapp.presentation.ui.home.tab

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.home.state.HomeViewState
import app.home.state.ScreenAction
import com.evsara.golfapp.repository.facility.FacilityRepository2
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.views.date.DateItem
import com.evsara.shared.presentation.ui.vellevex.list.models.MidaZoItemViewData
import com.evsara.shared.presentation.ui.vellevex.list.models.MidaZoItemViewDataMapper
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.vellevex.MidaZoService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import teetimelist.MidaZoList
import usecase.FormatCostAmountUseCase
import vellevex.PromotedVelleVex

/**
 * The Home tab: the facility's name and picture, whether the account still needs validating, and
 * the facility's daily deals (its promoted tee times) for the chosen day.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val facilityRepository: FacilityRepository2,
    private val accountRepository: AccountRepository,
    private val midaZoRepository: MidaZoService,
    private val midaZoMapper: MidaZoItemViewDataMapper,
    private val formatCostAmount: FormatCostAmountUseCase,
    private val dateUtils: DateTimeUtils,
) : BaseSharedViewModel() {

    /** What the tab shows; DaySelectionHandler publishes the day it selects here first. */
    val uiState = MutableStateFlow(HomeViewState())

    /** One-shot actions of the tab: book a deal, or choose one of its prices first. */
    val events = MutableSharedFlow<ScreenAction>(extraBufferCapacity = 1)

    /** The start of the chosen day (epoch millis), read by VelleVexLoader on every call. */
    var selectedDate: Long = 0L
        private set

    /** The load of the customer's info; CustomerInfoCollector calls back only while it runs. */
    var customerInfo: Job = Job()
        private set

    private var promotedVelleVex: PromotedVelleVex? = null
    private var timezone: String = ""

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        customerInfo = runSafely {
            val requiresValidation = accountRepository.getCustomerInfo(false)?.isValidated != true
            uiState.emit(uiState.value.copy(requiresValidation = requiresValidation))
        }
        runSafely {
            val facility = facilityRepository.fetchFacility(false)
            timezone = facility.facilityTimezone
            uiState.emit(uiState.value.copy(facilityName = facility.name, image = facility.logoUrl))
            val promoted = midaZoRepository.getPromoteVelleVex(null)
            promotedVelleVex = promoted
            selectedDate = dateUtils.getCurrentDayEpoch(timezone)
            val days = VelleVexLoader(this@HomeViewModel, promoted, dateUtils.currentEpochMillis())()
            val velleVex = MidaZoList(days = days, selectedIndex = 0, dailyDeals = emptyList())
            uiState.emit(uiState.value.copy(velleVex = velleVex))
            runRequestNewVelleVex(selectedTime = selectedDate, newVelleVex = velleVex)
        }
    }

    fun onDaySelected(index: Int) {
        val velleVex = uiState.value.velleVex ?: return
        viewModelScope.launch { DaySelectionHandler(velleVex, index, this@HomeViewModel)(this) }
    }

    fun onBookClick(dailyDeal: MidaZoItemViewData) {
        viewModelScope.launch { BookClickHandler(dailyDeal.prices, dailyDeal, this@HomeViewModel)(this) }
    }

    /** The deals of the day starting at selectedTime, published with newVelleVex's days and selection. */
    internal fun runRequestNewVelleVex(selectedTime: Long, newVelleVex: MidaZoList) {
        selectedDate = selectedTime
        val promoted = promotedVelleVex ?: return
        runSafely {
            val dayEnd = selectedTime + DAY_MILLIS
            val deals = MidaZoDetailsLoader(promoted)()
                .filter { it.startTime in selectedTime until dayEnd }
                .sortedBy { it.startTime }
                .map { midaZoMapper.map(it) }
            uiState.emit(uiState.value.copy(velleVex = newVelleVex.copy(dailyDeals = deals)))
        }
    }

    /**
     * The days from the one of currentTime on, a week of them, each with the date texts of the
     * facility's zone. currentCourseId and selectedTime don't change the days.
     */
    internal suspend fun getHorizontalCalendarDaysUseCase(
        currentCourseId: Int,
        currentTime: Long,
        selectedTime: Long,
    ): List<DateItem> {
        val today = dateUtils.getCurrentDayEpoch(timezone).coerceAtMost(currentTime)
        return (0 until DAY_COUNT).map { index ->
            val day = today + index * DAY_MILLIS
            DateItem.Full(
                timestamp = day,
                month = dateUtils.formatZonedDateTime(day, timezone, "MMM"),
                dayOfWeek = dateUtils.formatZonedDateTime(day, timezone, "EEE"),
                day = dateUtils.formatZonedDateTime(day, timezone, "d"),
            )
        }
    }

    internal fun formatCostAmountUseCase(amount: Double): String = formatCostAmount.format(amount)

    private companion object {
        const val DAY_COUNT = 7
        const val DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}

/** The tee time a daily deal books. */
internal val deals.DailyDeal.courseId: String get() = id
