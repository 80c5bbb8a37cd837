package uistate

/** One-off events of the buddies tab; AcknowledgeEvent means none is pending. */
sealed interface BuddiesEvent {
    data object AcknowledgeEvent : BuddiesEvent

    data class BuddyClickEvent(val customer: Int) : BuddiesEvent

    data class RemoveBuddyRequest(
        val buddyId: Int,
        val userId: String,
        val name: String,
        val isRemoving: Boolean,
    ) : BuddiesEvent

    data class BuddyRemovedEvent(val username: String) : BuddiesEvent
}
