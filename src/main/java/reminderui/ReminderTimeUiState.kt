package reminderui

/**
 * The daily yards reminder's time on its screen: the hour (0-23) and minute picked, and the same
 * time formatted for display.
 */
data class ReminderTimeUiState(
    val hour: Int,
    val minute: Int,
    val isEnabled: Boolean,
    val formattedTime: String,
)

/**
 * One-shot events of the reminder screen: Dismiss turns its switch off (the reminder was cleared),
 * ShowConfirmation shows that the reminder is set.
 */
sealed interface ReminderUiEvent {
    data object Dismiss : ReminderUiEvent
    data object ShowConfirmation : ReminderUiEvent
}
