package reminder

/**
 * A local reminder to schedule: when it fires, and the notification's title and message.
 */
data class ReminderInput(
    val time: Schedule,
    val title: String,
    val message: String,
) {
    sealed interface Schedule {
        /**
         * Fires once at epochMillis.
         */
        data class Time(val epochMillis: Long) : Schedule
    }
}
