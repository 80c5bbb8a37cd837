/*
 * Pairs a Stream Chat Channel with its muted flag, which defaults to unmuted.
 */
package channels

import io.getstream.chat.android.models.Channel

data class ChannelItemState(
    val channel: Channel,
    val isMuted: Boolean = false,
)
