// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.models

import java.util.Date

/** A chat user. The unread counts and mutes are the server's view for the connected user. */
data class User(
    val id: String = "",
    val role: String = "user",
    val name: String = "",
    val image: String = "",
    val invisible: Boolean = false,
    val online: Boolean = false,
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val lastActive: Date? = null,
    val totalUnreadCount: Int = 0,
    val unreadChannels: Int = 0,
    val channelMutes: List<ChannelMute> = emptyList(),
    val extraData: Map<String, Any> = emptyMap(),
)

/** The user's mute of a channel. */
data class ChannelMute(
    val user: User?,
    val channel: Channel?,
    val createdAt: Date,
    val updatedAt: Date? = null,
    val expires: Date? = null,
)

/** What connecting a user gives back. */
data class ConnectionData(
    val user: User,
    val connectionId: String,
)
