package feedmodel

import access.AccessType

/**
 * Who posted an item or a comment. id is the customer's guid; a facility, aggregator or generic
 * feed shows as a badge instead.
 */
data class FeedUser(
    val firstName: String,
    val lastName: String,
    val photoUrl: String?,
    val badge: PostedByBadge?,
    val id: String?,
) {
    val name: String get() = "$firstName $lastName".trim()

    data class PostedByBadge(
        val id: Int,
        val type: AccessType,
    )
}
