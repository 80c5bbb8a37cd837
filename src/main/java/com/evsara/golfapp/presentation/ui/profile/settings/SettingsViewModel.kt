/*
 * Keeps the settings state in two state flows: the formatted next reminder time and a Sentinel
 * that tells the screen whether to show the daily reminder screen. On creation it reads the next
 * reminder timestamp from the repository and formats it with "h:mm a", and a null timestamp yields
 * ReminderTime(null). A click sets the sentinel to Absent, and dismissal re-reads the time before
 * setting it back to Empty. Both flows are exposed only as read-only StateFlow.
 */
package com.evsara.golfapp.presentation.ui.profile.settings

import androidx.lifecycle.viewModelScope
import reminders.ReminderTime
import app.commons.sentinel.Sentinel
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.repository.reminders.ReminderRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val remindersRepository: ReminderRepository,
    private val dateUtils: DateTimeUtils
) : BaseSharedViewModel() {

    /**
     * Holds the default ReminderTime() until initData emits the repository value.
     */
    private val reminderTime: MutableStateFlow<ReminderTime> = MutableStateFlow(ReminderTime())
    /**
     * Starts as Empty, so the reminder screen is hidden when the page first opens.
     */
    private val reminderEvents: MutableStateFlow<Sentinel> = MutableStateFlow(Sentinel.Empty.instance)

    init {
        initData()
    }

    private fun initData() {
        runSafely {
            val reminderTime = remindersRepository.getNextReminderTime()?.let { dateUtils.formatTimestamp(it, "h:mm a") }
            this@SettingsViewModel.reminderTime.emit(ReminderTime(reminderTime))
        }
    }

    fun onYardsReminderClick(){
        viewModelScope.launch {
            reminderEvents.emit(Sentinel.Absent.instance)
        }
    }

    fun onYardsReminderDismissed(){
        runSafely {
            try {
                // Re-reads the time after the reminder screen closes, so the content shows the
                // repository's current next time instead of the one read at init.
                val reminderTime = remindersRepository.getNextReminderTime()?.let { dateUtils.formatTimestamp(it, "h:mm a") }
                this@SettingsViewModel.reminderTime.emit(ReminderTime(reminderTime))
            } finally {
                // Reset afterwards, even when the read fails, so the reminder screen stays up until
                // the refreshed time has been emitted.
                reminderEvents.emit(Sentinel.Empty.instance)
            }
        }
    }

    /**
     * The getters return the mutable flows typed as StateFlow, so callers can only read them.
     */
    fun getReminderTime(): StateFlow<ReminderTime> = reminderTime
    fun getReminderEvents(): StateFlow<Sentinel> = reminderEvents
    /**
     * Resets the sentinel to Empty, which hides the reminder screen without refreshing the
     * displayed time.
     */
    fun acknowledgeEvent(){
        viewModelScope.launch {
            reminderEvents.emit(Sentinel.Empty.instance)
        }
    }
}
