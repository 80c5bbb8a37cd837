package com.evsara.golfapp.presentation.ui.home.yards

import alert.AlertState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsEvent
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.reminders.ReminderRepository
import com.evsara.shared.repository.yards.YardsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model.YardsClaimedData
import streak.WeeklyYardsEvent
import streak.WeeklyYardsState

/**
 * The weekly yards streak on Home: the week's claimed days (loaded on every start), the daily
 * claim and its claimed sheet, the daily reminder, and the ways into the store and the ways to
 * earn.
 */
@HiltViewModel
class WeeklyYardsStreakViewModel @Inject constructor(
    private val yardsRepository: YardsRepository,
    private val remindersRepository: ReminderRepository,
    private val accountRepository: AccountRepository,
    private val dateUtils: DateTimeUtils,
) : BaseSharedViewModel() {

    private val weeklyYards = MutableStateFlow(WeeklyYardsState())
    private val events = MutableStateFlow<WeeklyYardsEvent>(WeeklyYardsEvent.None)

    fun observeWeeklyYards(): StateFlow<WeeklyYardsState> = weeklyYards

    fun observeEvents(): StateFlow<WeeklyYardsEvent> = events

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        runSafely { loadWeek(false) }
    }

    /** Claims today's yards, then shows the claimed sheet with the week as it now stands. */
    fun onClaimClick() {
        runSafely {
            mutableState.emit(AlertState.Loading)
            val yards = yardsRepository.getYardTotal()
            loadWeek(true)
            mutableState.emit(AlertState.None)
            if (yards > 0) {
                trackEvent(AnalyticsEvent.Yards.DailyClaimed(weeklyYards.value.days.count { it.isCompleted }))
                events.emit(WeeklyYardsEvent.Claimed(claimedData()))
            }
        }
    }

    /** The store, from the streak (fromClaimed false) or from the claimed sheet. */
    fun onPrivacyClick(fromClaimed: Boolean) = emit(WeeklyYardsEvent.NavigateToHome)

    /** The ways to earn, from the streak (fromClaimed false) or from the claimed sheet. */
    fun onPictureClick(fromClaimed: Boolean) = emit(WeeklyYardsEvent.NavigateToYards)

    fun onSetReminderClick() = emit(WeeklyYardsEvent.ShowReminder)

    /** Back to the claimed sheet, with the reminder as it was set. */
    fun onSetReminderDismissed() {
        runSafely { events.emit(WeeklyYardsEvent.Claimed(claimedData())) }
    }

    fun acknowledgeEvent() = emit(progress())

    private fun emit(event: WeeklyYardsEvent) {
        viewModelScope.launch { events.emit(event) }
    }

    private suspend fun loadWeek(refresh: Boolean) {
        val days = yardsRepository.listYardEvents(refresh)
        weeklyYards.emit(WeeklyYardsState(days, LocalDateTime.now().dayOfWeek.value, resourceProvider.getString(R.string.YardsStore_Title)))
        if (events.value == WeeklyYardsEvent.None || events.value is WeeklyYardsEvent.Progress) events.emit(progress())
    }

    /** With today's yards claimed, the hours until the next claim (the next day). */
    private fun progress(): WeeklyYardsEvent =
        if (weeklyYards.value.claimedToday) WeeklyYardsEvent.Progress(24 - LocalDateTime.now().hour) else WeeklyYardsEvent.None

    private suspend fun claimedData() = YardsClaimedData(
        ownerName = accountRepository.getCustomerInfo(false)?.firstName.orEmpty(),
        reminderTime = remindersRepository.getNextReminderTime()?.let { dateUtils.formatTimestamp(it, "h:mm a") },
        storeName = weeklyYards.value.storeName,
    )
}

/** The alert of a dialog state, by the name the streak's layout reads it. */
internal val AlertState.AlertDialogState.message: AlertDefaults get() = alert
