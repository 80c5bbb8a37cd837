// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.client.extensions

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

/** Whether [user] has muted this channel. */
fun Channel.isMutedFor(user: User): Boolean = user.channelMutes.any { it.channel?.cid == cid }
