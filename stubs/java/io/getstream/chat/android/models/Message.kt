// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.models

import java.util.Date

/**
 * A chat message. [parentId] names the thread's first message for a thread reply; [replyTo] is the
 * quoted message; [latestReactions] holds every reaction, at most one per user and type.
 */
data class Message(
    val id: String = "",
    val cid: String = "",
    val text: String = "",
    val user: User = User(),
    val createdAt: Date? = null,
    val parentId: String? = null,
    val replyTo: Message? = null,
    val replyCount: Int = 0,
    val latestReactions: List<Reaction> = emptyList(),
    val attachments: List<Attachment> = emptyList(),
    val deletedAt: Date? = null,
)

/** A reaction of [user] of one [type] to a message. */
data class Reaction(
    val messageId: String = "",
    val type: String = "",
    val user: User? = null,
    val createdAt: Date? = null,
)

/** A file or link attached to a message. */
data class Attachment(
    val type: String? = null,
    val name: String? = null,
    val url: String? = null,
    val mimeType: String? = null,
)

/** A report of a message ([targetMessageId]) or of a user ([targetUser]) to the moderators. */
data class Flag(
    val user: User,
    val targetMessageId: String,
    val createdAt: Date,
    val targetUser: User? = null,
)

/** The state of the client's connection to the chat server. */
sealed class ConnectionState {
    data object Connected : ConnectionState()

    data object Connecting : ConnectionState()

    data object Offline : ConnectionState()
}
