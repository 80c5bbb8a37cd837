/*
 * Turns a stored daily reminder time into the UI state for a time picker. map reads the hour and
 * minute of the epoch-millis reminder through DateTimeUtils and falls back to the clock in
 * Input.now when there is no reminder. The resulting state is always marked enabled. formatTime
 * places the chosen hour and minute onto now's date and zone and formats the result as a 12-hour
 * time string.
 */
package yards.reminder.mappers

import app.models.Mapper
import com.evsara.shared.common.utils.DateTimeUtils
import reminder.ReminderTimeUiState
import java.time.ZonedDateTime
import javax.inject.Inject

class DailyYardsReminderViewStateMapper @Inject constructor(
    private val dateUtils: DateTimeUtils,
) : Mapper<DailyYardsReminderViewStateMapper.Input, ReminderTimeUiState> {
    override fun map(input: Input): ReminderTimeUiState {
        val nowTime = input.now
        val reminderTime = input.reminderTime
        // The reminder time is epoch millis, read in the device's zone like formatTime's. Missing
        // or non-numeric output falls back to the current hour or minute.
        val hour = reminderTime?.let { dateUtils.formatTimestamp(it, "H")?.toIntOrNull() } ?: nowTime.hour
        val minute = reminderTime?.let { dateUtils.formatTimestamp(it, "mm")?.toIntOrNull() } ?: nowTime.minute

        return ReminderTimeUiState(
            hour = hour,
            minute = minute,
            isEnabled = true,
            formattedTime = formatTime(nowTime, hour, minute),
        )
    }

    /**
     * withHour and withMinute throw DateTimeException outside 0–23 and 0–59, and the seconds and
     * nanos of now are kept. For example, hour 14 and minute 5 format as 2:05 PM.
     */
    fun formatTime(now: ZonedDateTime, newHour: Int, newMinute: Int): String {
        val newTime = now.withHour(newHour).withMinute(newMinute)
        return dateUtils.formatTimestamp(newTime.toInstant().toEpochMilli(), "h:mm a")
    }

    data class Input(
        val now: ZonedDateTime,
        val reminderTime: Long?,
    )
}
