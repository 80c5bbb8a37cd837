// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.compose.ui.messages.header

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.viewmodel.channels.ChannelListViewModel
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.MessageMode

/**
 * A back button, the channel's name (tapping it calls [onHeaderTitleClick]) and under it the state:
 * offline, who is typing, the thread, or the member count.
 */
@Composable
fun MessageListHeader(
    channel: Channel,
    currentUser: User?,
    modifier: Modifier = Modifier,
    typingUsers: List<User> = emptyList(),
    messageMode: MessageMode = MessageMode.Normal,
    connectionState: ConnectionState = ConnectionState.Connected,
    onBackPressed: () -> Unit = {},
    onHeaderTitleClick: (Channel) -> Unit = {},
) {
    val colors = ChatTheme.colors
    val typography = ChatTheme.typography
    // This stub draws no channel avatar at the end of the row, unlike the SDK's header, which
    // shows one by default.
    Row(
        modifier = modifier.fillMaxWidth().background(colors.barsBackground),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextButton(onClick = onBackPressed) { Text("←", color = colors.textHighEmphasis) }
        Column(Modifier.weight(1f).clickable { onHeaderTitleClick(channel) }.padding(end = 8.dp)) {
            Text(
                text = ChannelListViewModel.displayName(channel, currentUser?.id),
                style = typography.title3Bold,
                color = colors.textHighEmphasis,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The member count here leaves out how many members are online, which the SDK's
            // subtitle also shows.
            val subtitle =
                when {
                    connectionState != ConnectionState.Connected -> "Waiting for network…"
                    typingUsers.isNotEmpty() -> typingUsers.joinToString { it.name.ifBlank { it.id } } + " typing"
                    messageMode is MessageMode.MessageThread -> "Thread"
                    else -> "${channel.memberCount} members"
                }
            Text(text = subtitle, style = typography.footnote, color = colors.textLowEmphasis, maxLines = 1)
        }
    }
}
