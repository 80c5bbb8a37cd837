// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.compose.ui.channels.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.state.channels.list.ChannelItemState
import io.getstream.chat.android.compose.ui.components.avatar.UserAvatar
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.viewmodel.channels.ChannelListViewModel
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

/**
 * The view model's channels as a column of rows (name, last message, unread count), [divider]
 * between them; [loadingContent] while the first page loads, [emptyContent] when there are none and
 * [emptySearchContent] (given the query) when a search matches none.
 */
@Composable
fun ChannelList(
    viewModel: ChannelListViewModel,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    onChannelClick: (Channel) -> Unit = {},
    onChannelLongClick: (Channel) -> Unit = {},
    loadingContent: @Composable () -> Unit = {},
    emptyContent: @Composable () -> Unit = {},
    emptySearchContent: @Composable (String) -> Unit = {},
    loadingMoreContent: @Composable () -> Unit = {},
    divider: @Composable () -> Unit = {},
) {
    val state = viewModel.channelsState
    when {
        // With the default lambdas this stub draws nothing while loading, when the list is empty
        // or between rows, unlike the SDK, whose defaults show a loading indicator, empty-state
        // content and a divider.
        state.isLoading -> Box(modifier) { loadingContent() }
        state.channelItems.isEmpty() && state.searchQuery.isNotBlank() -> Box(modifier) { emptySearchContent(state.searchQuery) }
        state.channelItems.isEmpty() -> Box(modifier) { emptyContent() }
        else -> {
            val currentUser = viewModel.currentUser
            LazyColumn(modifier = modifier, contentPadding = contentPadding) {
                itemsIndexed(state.channelItems, key = { _, item -> item.channel.cid }) { index, item ->
                    if (index == state.channelItems.lastIndex) LaunchedEffect(state.channelItems.size) { viewModel.loadMore() }
                    ChannelRow(item, currentUser, onChannelClick, onChannelLongClick)
                    if (index < state.channelItems.lastIndex) divider()
                }
                if (state.isLoadingMore) item { loadingMoreContent() }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ChannelRow(
    item: ChannelItemState,
    currentUser: User?,
    onChannelClick: (Channel) -> Unit,
    onChannelLongClick: (Channel) -> Unit,
) {
    val channel = item.channel
    // Rows in this stub show no time for the last message, unlike the SDK's default channel item,
    // which shows one.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .combinedClickable(onClick = { onChannelClick(channel) }, onLongClick = { onChannelLongClick(channel) })
                .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val others = channel.members.map { it.user }.filter { it.id != currentUser?.id }
        UserAvatar(user = others.singleOrNull() ?: User(id = channel.id, name = channel.name), modifier = Modifier.size(48.dp))
        Spacer(Modifier.width(8.dp))
        Column(Modifier.weight(1f)) {
            Text(
                text = ChannelListViewModel.displayName(channel, currentUser?.id),
                style = ChatTheme.typography.bodyBold,
                color = ChatTheme.colors.textHighEmphasis,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            channel.messages.lastOrNull()?.let { last ->
                Text(
                    text = last.text,
                    style = ChatTheme.typography.footnote,
                    color = ChatTheme.colors.textLowEmphasis,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        if (channel.unreadCount > 0 && !item.isMuted) {
            Text(
                text = channel.unreadCount.toString(),
                style = ChatTheme.typography.captionBold,
                color = ChatTheme.colors.errorAccent,
            )
        }
    }
}
