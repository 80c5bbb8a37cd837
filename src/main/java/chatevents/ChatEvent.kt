package chatevents

/** One-off events of the messages screen; Acknowledged means none is pending. */
sealed interface ChatEvent {
    data object Acknowledged : ChatEvent

    /** A member's avatar was tapped (not the facility admin's). */
    data class UserAvatarClick(val chatUserId: String) : ChatEvent

    /** A link in a message is to be opened. */
    data class ShowUrl(val url: String) : ChatEvent
}
