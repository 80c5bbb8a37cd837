/*
 * Channel list UI state; it starts in a loading state with no items and an empty search query.
 */
package channels

data class ChannelsState(
    val isLoading: Boolean = true,
    val isLoadingMore: Boolean = false,
    val endOfChannels: Boolean = false,
    val channelItems: List<ChannelItemState> = listOf(),
    val searchQuery: String = "",
)
