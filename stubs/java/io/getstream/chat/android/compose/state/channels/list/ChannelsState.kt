// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.compose.state.channels.list

import io.getstream.chat.android.models.Channel

/** One channel of the list; [isMuted] when the connected user muted it. */
data class ChannelItemState(
    val channel: Channel,
    val isMuted: Boolean = false,
)

/** The channel list: loading, its items, whether more can be loaded, and the search it shows. */
data class ChannelsState(
    val isLoading: Boolean = true,
    val isLoadingMore: Boolean = false,
    val endOfChannels: Boolean = false,
    val channelItems: List<ChannelItemState> = emptyList(),
    val searchQuery: String = "",
)
