package facility

/**
 * Who may keep scores at a facility or on a course; code is the number the backend sends.
 */
enum class ScoringAvailability(val code: Int) {
    NONE(0),
    AVAILABLE(1),
    ADMIN_ONLY(2);

    companion object {
        /**
         * Returns null for any code that matches no entry.
         */
        fun fromCode(code: Int?): ScoringAvailability? = entries.find { it.code == code }
    }
}
