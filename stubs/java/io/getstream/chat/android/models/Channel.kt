// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.models

import java.util.Date

/** A channel as one user sees it: ownCapabilities and unreadCount are that user's. */
data class Channel(
    val id: String = "",
    val type: String = "",
    val name: String = "",
    val image: String = "",
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val lastMessageAt: Date? = null,
    val memberCount: Int = 0,
    val messages: List<Message> = emptyList(),
    val members: List<Member> = emptyList(),
    val createdBy: User = User(),
    val unreadCount: Int = 0,
    val ownCapabilities: Set<String> = emptySet(),
    val extraData: Map<String, Any> = emptyMap(),
) {
    /** "type:id", the channel's id across types. */
    val cid: String get() = if (type.isEmpty() || id.isEmpty()) "" else "$type:$id"
}

/** A user's membership of a channel. */
data class Member(
    val user: User,
    val createdAt: Date? = null,
)
