/*
 * The reminder time lives in one state flow. It starts from the current time, is replaced once
 * init reads the stored reminder, and is edited in place as the time changes. The on/off switch
 * and the opening source are plain fields that are read when saving. onSetReminderCompleted emits
 * a UI event, and the screen clears it with acknowledgeEvent.
 */
package com.evsara.golfapp.presentation.ui.yards.reminder

import analytics.EventParam.EventParams.ToggleState
import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventProperty.StoreItemProperties.DailyReminderLocation.DailyReminderSource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.repository.reminders.ReminderRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import reminder.ReminderInput
import reminderui.ReminderTimeUiState
import reminderui.ReminderUiEvent
import yards.reminder.mappers.DailyYardsReminderViewStateMapper

/**
 * The daily yards reminder: its time (the stored one, else now) and whether it is to be set. Saving
 * schedules it at the next occurrence of that time, or clears it when switched off.
 */
@HiltViewModel
class DailyYardsReminderViewModel @Inject constructor(
    private val remindersRepository: ReminderRepository,
    private val viewStateMapper: DailyYardsReminderViewStateMapper,
) : BaseSharedViewModel() {

    /**
     * Stays SETTINGS until onScreenOpened supplies where the screen was opened from; the save
     * event reports it again.
     */
    private var source = DailyReminderSource.SETTINGS
    /**
     * Starts switched on, so saving without touching the switch schedules a reminder.
     */
    private var isChecked = true

    /**
     * Built from now with no stored time, so the screen has a time to show before the stored one
     * is read.
     */
    private val mutableReminderTimeState =
        MutableStateFlow(viewStateMapper.map(DailyYardsReminderViewStateMapper.Input(ZonedDateTime.now(), null)))
    val reminderTimeState: StateFlow<ReminderTimeUiState> get() = mutableReminderTimeState

    private val mutableUiEvent = MutableStateFlow<ReminderUiEvent?>(null)
    val uiEvent: StateFlow<ReminderUiEvent?> get() = mutableUiEvent

    init {
        runSafely {
            val reminderTime = remindersRepository.getNextReminderTime()
            mutableReminderTimeState.emit(viewStateMapper.map(DailyYardsReminderViewStateMapper.Input(ZonedDateTime.now(), reminderTime)))
        }
    }

    fun onScreenOpened(openedFrom: DailyReminderSource) {
        source = openedFrom
        runSafely {
            // The status reports whether a reminder is stored right now, not the switch on screen.
            val status = ToggleState.fromBoolean(remindersRepository.getNextReminderTime() != null)
            trackEvent(AnalyticsEvent.Yards.DailyReminder(openedFrom, status))
        }
    }

    fun onSetCheckedChange(checked: Boolean) {
        isChecked = checked
    }

    fun onTimeChange(hour: Int, minute: Int) {
        val formattedTime = viewStateMapper.formatTime(ZonedDateTime.now(), hour, minute)
        // Only hour, minute and the formatted text change; copy keeps every other field.
        mutableReminderTimeState.value = mutableReminderTimeState.value.copy(hour = hour, minute = minute, formattedTime = formattedTime)
    }

    fun onSetReminderCompleted() {
        runSafely {
            if (isChecked) {
                val now = ZonedDateTime.now()
                val state = mutableReminderTimeState.value
                // With now at 20:30:15 and 08:00 chosen, today's 08:00:00 is not after now, so it
                // moves to 08:00 tomorrow; 21:00 stays today. Choosing 20:30 also moves a day,
                // because the zeroed seconds make it earlier than now.
                val time = now.withHour(state.hour).withMinute(state.minute).withSecond(0).withNano(0)
                    .let { if (it.isAfter(now)) it else it.plusDays(1) }
                remindersRepository.scheduleReminder(
                    ReminderInput(
                        time = ReminderInput.Schedule.Time(time.toInstant().toEpochMilli()),
                        title = resourceProvider.getString(R.string.YardsReminder_NotificationTitle),
                        message = resourceProvider.getString(R.string.YardsReminder_NotificationMessage),
                    )
                )
            } else {
                // Switching off clears reminders instead of scheduling one; both branches then
                // reach the tracking and the UI event.
                remindersRepository.clearReminders()
            }
            trackEvent(AnalyticsEvent.Yards.DailyReminderSet(source, ToggleState.fromBoolean(isChecked)))
            // ShowConfirmation follows a saved reminder and Dismiss follows clearing; a throw
            // while scheduling or clearing skips both the tracking and this event.
            mutableUiEvent.emit(if (isChecked) ReminderUiEvent.ShowConfirmation else ReminderUiEvent.Dismiss)
        }
    }

    fun acknowledgeEvent() {
        // Going back to null lets a second save emit ShowConfirmation again, which a StateFlow
        // holding the same value would not deliver.
        viewModelScope.launch {
            mutableUiEvent.emit(null)
        }
    }
}
