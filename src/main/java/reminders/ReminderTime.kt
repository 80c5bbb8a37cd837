package reminders

/**
 * The daily yards reminder's next time as the settings row shows it, null when none is set.
 */
data class ReminderTime(val formattedTime: String? = null)
