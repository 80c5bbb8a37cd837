package state

/** One-off events of the new-chat screen; Acknowledge means none is pending. */
sealed interface NewChannelEvent {
    data object Acknowledge : NewChannelEvent

    data object AddBuddy : NewChannelEvent

    /** The buddy (by name) has no chat user yet. */
    data class StartChatForUser(val name: String) : NewChannelEvent

    /** The facility (by name) has no chat user yet. */
    data class StartChatForFacility(val name: String) : NewChannelEvent

    data class OpenChat(val channelId: String) : NewChannelEvent
}
