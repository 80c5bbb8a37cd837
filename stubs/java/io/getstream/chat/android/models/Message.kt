// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.models

import java.util.Date

/** A chat message. */
data class Message(
    val id: String = "",
    val cid: String = "",
    val text: String = "",
    val user: User = User(),
    val createdAt: Date? = null,

)

/** A report of a message to the moderators. */
data class Flag(
    val user: User,
    val targetMessageId: String,
    val createdAt: Date,
)
