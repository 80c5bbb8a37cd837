// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.compose.ui.util

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

/** Whether the channel is a distinct (member-keyed) channel between [currentUser] and one other user. */
fun Channel.isOneToOne(currentUser: User?): Boolean =
    id.startsWith("!members") &&
        members.size == 2 &&
        members.any { it.user.id == currentUser?.id }
