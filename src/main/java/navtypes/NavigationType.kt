package navtypes

/**
 * The app sections a navigation link can name; UNKNOWN is a link naming none of them.
 */
enum class NavigationType {
    TEE_TIMES,
    DAILY_DEALS,
    BRASAVIO_RELOAD,
    ADD_BUDDY,
    POST_SCORE,
    HOW_TO_EARN_YARDS,
    YARDS_STORE,
    SPIN_THE_WHEEL,
    UNKNOWN,
}
