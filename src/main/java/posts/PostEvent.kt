package posts

/**
 * What a notification leads to: nothing to open, a link to follow, or a buddy request to answer.
 */
sealed interface PostEvent {
    object Action : PostEvent

    data class Link(val url: String) : PostEvent

    data class BuddyRequest(
        val requestId: Int,
        val buddyId: Int,
        val name: String,
    ) : PostEvent
}
