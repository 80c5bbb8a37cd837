/*
 * Maps a numeric chat level to its enum value, or null when none matches.
 */
package app.chat.models

enum class FacilityChatLevel(val level: Int) {
    NONE(0),
    CUSTOMER_ONLY(1),
    ALL(2);

    companion object {
        fun fromLevel(level: Int): FacilityChatLevel? = entries.find { it.level == level }
    }
}
