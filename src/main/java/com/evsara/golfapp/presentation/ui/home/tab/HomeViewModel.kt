package com.evsara.golfapp.presentation.ui.home.tab

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.home.state.HomeViewState
import app.chat.models.FacilityChatLevel
import app.home.state.ScreenAction
import app.rewards.EarnYardType
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.usecase.chat.ConnectChatUserUseCase
import com.evsara.golfapp.repository.facility.FacilityRepository2
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.views.date.DateItem
import com.evsara.shared.presentation.ui.vellevex.list.models.MidaZoItemViewData
import com.evsara.shared.presentation.ui.vellevex.list.models.MidaZoItemViewDataMapper
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.giveaway.GiveawayRepository
import com.evsara.shared.repository.notifications.NotificationsRepository
import com.evsara.shared.repository.yards.YardsRepository
import com.evsara.shared.repository.vellevex.MidaZoService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import teetimelist.MidaZoList
import usecase.FormatCostAmountUseCase
import vellevex.PromotedVelleVex

/**
 * The Home tab: the facility's name and picture, whether the account still needs validating, the
 * unread notifications and chat messages, whether the facility has chat, scoring and yards, the spin
 * wheel's state and the active giveaways (with yards), and the facility's daily deals (its promoted
 * tee times) for the chosen day.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val facilityRepository: FacilityRepository2,
    private val accountRepository: AccountRepository,
    private val midaZoRepository: MidaZoService,
    private val midaZoMapper: MidaZoItemViewDataMapper,
    private val formatCostAmount: FormatCostAmountUseCase,
    private val dateUtils: DateTimeUtils,
    private val notificationsRepository: NotificationsRepository,
    private val connectChatUser: ConnectChatUserUseCase,
    private val yardsRepository: YardsRepository,
    private val giveawayRepository: GiveawayRepository,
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
        // Each stored customer (a validation changes it) reloads the reminder
        customerInfo = runSafely {
            accountRepository.observeCustomerInfo().map { it != null }.collect(CustomerInfoCollector(this@HomeViewModel) {
                runSafely {
                    val requiresValidation = accountRepository.getCustomerInfo(false)?.isValidated != true
                    uiState.update { it.copy(requiresValidation = requiresValidation) }
                }
            })
        }
        runSafely {
            val facility = facilityRepository.fetchFacility(false)
            timezone = facility.facilityTimezone
            uiState.update {
                it.copy(facilityName = facility.name, image = facility.logoUrl, hasScoring = facility.scoresEnabled, isYardsAvailable = facility.isYardsEnabled)
            }
            val promoted = midaZoRepository.getPromoteVelleVex(null)
            promotedVelleVex = promoted
            selectedDate = dateUtils.getCurrentDayEpoch(timezone)
            val days = VelleVexLoader(this@HomeViewModel, promoted, dateUtils.currentEpochMillis())()
            val velleVex = MidaZoList(days = days, selectedIndex = 0, dailyDeals = emptyList())
            uiState.update { it.copy(velleVex = velleVex) }
            runRequestNewVelleVex(selectedTime = selectedDate, newVelleVex = velleVex)
        }
    }

    /** The counts and the yards entries, again each time the tab shows. */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        runSafely {
            val unread = notificationsRepository.fetchNotifications(true)?.unreadCount ?: 0
            uiState.update { it.copy(notificationCount = unread.badge()) }
        }
        runSafely {
            val chatOn = facilityRepository.fetchFacility(false).chatLevel != FacilityChatLevel.NONE
            val unread = if (chatOn) connectChatUser.connect()?.totalUnreadCount ?: 0 else 0
            uiState.update { it.copy(isChatAvailable = chatOn, chatMessageCount = unread.badge()) }
        }
        runSafely {
            if (!facilityRepository.fetchFacility(false).isYardsEnabled) return@runSafely
            val spin = spinDescription()
            val giveaways = giveawayRepository.getStats().activeCount
            uiState.update { it.copy(spinDescription = spin, activeGiveawaysCount = giveaways) }
        }
    }

    /** What the wheel offers now: spins left, the wait for the next, or none till tomorrow. */
    private suspend fun spinDescription(): String {
        val info = yardsRepository.getYardDetails(EarnYardType.SPIN_AND_WIN.code)
        return when {
            info.spinsLeftToday == 0 -> resourceProvider.getString(R.string.Spin_SpinsStatus_NotAvailableToday)
            info.remainingMillis > 0 -> resourceProvider.formatString(
                R.string.Spin_SpinsStatus_NotAvailableNow,
                dateUtils.formatRemainingTime(info.remainingMillis, true),
                info.spinsLeftToday.toString(),
            )
            else -> resourceProvider.formatQuantityString(R.plurals.Spin_SpinsStatus_Available, info.spinsLeftToday, info.spinsLeftToday)
        }
    }

    /** A count as its badge; none for zero. */
    private fun Int.badge(): String? = takeIf { it > 0 }?.toString()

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
            uiState.update { it.copy(velleVex = newVelleVex.copy(dailyDeals = deals)) }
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
