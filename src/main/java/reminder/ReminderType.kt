package reminder

/**
 * Local reminders. The code is the request code of the reminder's alarm and the ID of the
 * notification it shows, so a tapped notification names its reminder by that ID.
 */
enum class ReminderType(val code: Int) {
    YARDS_CLAIM(1001),
    SPIN_THE_WHEEL(1002);

    companion object {
        /**
         * Null when no reminder has this code.
         */
        fun fromValue(code: Int): ReminderType? = entries.find { it.code == code }
    }
}
