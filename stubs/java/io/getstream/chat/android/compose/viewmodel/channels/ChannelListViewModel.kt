// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.compose.viewmodel.channels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.client.extensions.isMutedFor
import io.getstream.chat.android.compose.state.channels.list.ChannelItemState
import io.getstream.chat.android.compose.state.channels.list.ChannelsState
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.querysort.QuerySorter
import io.getstream.result.Result
import kotlinx.coroutines.launch

/**
 * The connected user's channels, [channelLimit] a page, reloaded whenever the chat data changes.
 * A search query keeps the channels whose name or other members' names contain it.
 */
class ChannelListViewModel(
    private val chatClient: ChatClient,
    private val querySort: QuerySorter<Channel>,
    private val filters: FilterObject?,
    private val channelLimit: Int,
    private val memberLimit: Int,
    private val messageLimit: Int,
) : ViewModel() {

    var channelsState by mutableStateOf(ChannelsState())
        private set

    /** The connected user, whose channels these are. */
    internal var currentUser by mutableStateOf<User?>(null)
        private set

    /** The channel the user long-pressed, or null. */
    val selectedChannel: MutableState<Channel?> = mutableStateOf(null)

    private var pages = 1

    init {
        viewModelScope.launch { chatClient.server.changes.collect { load() } }
    }

    fun setSearchQuery(query: String) {
        channelsState = channelsState.copy(searchQuery = query)
        viewModelScope.launch { load() }
    }

    fun selectChannel(channel: Channel?) {
        selectedChannel.value = channel
    }

    /** Loads the next page when there is one. */
    internal fun loadMore() {
        if (channelsState.endOfChannels || channelsState.isLoadingMore || channelsState.isLoading) return
        pages++
        channelsState = channelsState.copy(isLoadingMore = true)
        viewModelScope.launch { load() }
    }

    private suspend fun load() {
        val user = chatClient.getCurrentUser()
        currentUser = user
        if (user == null) {
            channelsState = channelsState.copy(isLoading = false, isLoadingMore = false, channelItems = emptyList(), endOfChannels = true)
            return
        }
        val request =
            QueryChannelsRequest(
                filter = filters ?: Filters.`in`("members", listOf(user.id)),
                offset = 0,
                limit = pages * channelLimit,
                querySort = querySort,
                messageLimit = messageLimit,
                memberLimit = memberLimit,
            )
        val channels = (chatClient.queryChannels(request).await() as? Result.Success)?.value.orEmpty()
        val query = channelsState.searchQuery.trim()
        val current = chatClient.getCurrentUser() ?: user
        currentUser = current
        // The search only filters the channels already fetched, matching any part of a name, so
        // channels beyond the loaded pages never match. Stream's view model instead adds the query
        // to the channel filter it sends to the server.
        channelsState =
            channelsState.copy(
                isLoading = false,
                isLoadingMore = false,
                endOfChannels = channels.size < pages * channelLimit,
                channelItems =
                    channels
                        .filter { query.isEmpty() || displayName(it, current.id).contains(query, ignoreCase = true) }
                        .map { ChannelItemState(it, it.isMutedFor(current)) },
            )
    }

    companion object {
        /** The channel's name, or else its other members' names. */
        internal fun displayName(channel: Channel, currentUserId: String?): String =
            channel.name.ifBlank {
                channel.members.map { it.user }.filter { it.id != currentUserId }.joinToString { it.name.ifBlank { it.id } }
            }
    }
}

/** Makes [ChannelListViewModel]s over [chatClient] with these query settings. */
class ChannelViewModelFactory(
    private val chatClient: ChatClient,
    private val querySort: QuerySorter<Channel>,
    private val filters: FilterObject?,
    private val channelLimit: Int,
    private val memberLimit: Int,
    private val messageLimit: Int,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass == ChannelListViewModel::class.java) { "ChannelViewModelFactory makes only ChannelListViewModel" }
        return ChannelListViewModel(chatClient, querySort, filters, channelLimit, memberLimit, messageLimit) as T
    }
}
