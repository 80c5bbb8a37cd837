// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.compose.ui.messages

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.ui.common.state.messages.Delete
import io.getstream.chat.android.ui.common.state.messages.Flag
import io.getstream.chat.android.ui.common.state.messages.React
import io.getstream.chat.android.ui.common.state.messages.Reply
import io.getstream.chat.android.ui.common.state.messages.ThreadReply

/**
 * Over the list while a message is selected: the theme's reactions (the user's own drawn selected)
 * and, unless only reactions were asked for, reply, thread reply, flag (others' messages) and
 * delete (own messages). Tapping outside closes it.
 */
@Composable
fun MessageMenus(
    listViewModel: MessageListViewModel,
    composerViewModel: MessageComposerViewModel,
) {
    val message = listViewModel.selectedMessage ?: return
    val colors = ChatTheme.colors
    val userId = listViewModel.user.value?.id
    val isMine = message.user.id == userId
    val reactionIcons = ChatTheme.reactionIconFactory?.createReactionIcons().orEmpty()
    Box(
        modifier = Modifier.fillMaxSize().background(colors.overlay).clickable { listViewModel.selectMessage(null) },
        contentAlignment = Alignment.BottomCenter,
    ) {
        Column(Modifier.fillMaxWidth().background(colors.barsBackground).padding(8.dp)) {
            Row {
                reactionIcons.forEach { (type, icon) ->
                    val own = message.latestReactions.any { it.type == type && it.user?.id == userId }
                    Image(
                        painter = if (own) icon.selectedPainter else icon.painter,
                        contentDescription = type,
                        modifier = Modifier.size(40.dp).padding(4.dp).clickable { listViewModel.performMessageAction(React(message, type)) },
                    )
                }
            }
            if (!listViewModel.isShowingReactions) {
                MenuItem("Reply") {
                    composerViewModel.performMessageAction(Reply(message))
                    listViewModel.selectMessage(null)
                }
                if (!listViewModel.isInThread) MenuItem("Thread reply") { listViewModel.performMessageAction(ThreadReply(message)) }
                if (!isMine) MenuItem("Flag message") { listViewModel.performMessageAction(Flag(message)) }
                if (isMine) MenuItem("Delete message") { listViewModel.performMessageAction(Delete(message)) }
            }
        }
    }
}

@Composable
private fun MenuItem(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        style = ChatTheme.typography.body,
        color = ChatTheme.colors.textHighEmphasis,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp),
    )
}

/** Asks the user to confirm a delete or flag chosen from the menu. */
@Composable
fun MessageDialogs(listViewModel: MessageListViewModel) {
    val action = listViewModel.pendingAction ?: return
    AlertDialog(
        onDismissRequest = { listViewModel.dismissAllMessageActions() },
        title = { Text(if (action is Delete) "Delete message" else "Flag message") },
        text = {
            Text(
                if (action is Delete) "Are you sure you want to delete this message?"
                else "Do you want to send a copy of this message to a moderator?",
            )
        },
        confirmButton = { TextButton(onClick = { listViewModel.confirmPendingAction() }) { Text(if (action is Delete) "Delete" else "Flag") } },
        dismissButton = { TextButton(onClick = { listViewModel.dismissAllMessageActions() }) { Text("Cancel") } },
    )
}

/**
 * Would offer what to do with a message the server's moderation bounced. The stand-in's server
 * moderates nothing, so there is never one and this draws nothing.
 */
@Composable
fun MessageModerationDialog(
    listViewModel: MessageListViewModel,
    composerViewModel: MessageComposerViewModel,
) = Unit
