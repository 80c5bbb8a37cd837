// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.compose.ui.messages.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResult
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.util.MessagesLazyListState
import io.getstream.chat.android.compose.ui.util.rememberMessageListState
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.list.DateSeparatorItemState
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState
import io.getstream.chat.android.ui.common.state.messages.list.MessageListItemState
import java.text.DateFormat

/**
 * The view model's current messages (the channel's or the open thread's), newest at the bottom,
 * each row drawn by [itemContent]. Scrolling to the oldest loads older ones; the list scrolls to
 * the view model's scroll target. The stand-in has no media gallery, so
 * [onMediaGalleryPreviewResult] is never called.
 */
@Composable
fun MessageList(
    viewModel: MessageListViewModel,
    modifier: Modifier = Modifier,
    messagesLazyListState: MessagesLazyListState = rememberMessageListState(viewModel.currentMessagesState.parentMessageId),
    onMediaGalleryPreviewResult: (MediaGalleryPreviewResult) -> Unit = {},
    itemContent: @Composable (MessageListItemState) -> Unit,
) {
    // Loading and an empty channel get no content of their own in this stub, whereas the SDK's
    // list shows a loading indicator and empty content for them.
    val items = viewModel.currentMessagesState.messageItems
    // Laid out bottom-up: index 0 is the newest row.
    val reversed = items.asReversed()
    val listState = messagesLazyListState.lazyListState
    LaunchedEffect(viewModel.scrollTarget, items) {
        val target = viewModel.scrollTarget ?: return@LaunchedEffect
        val index = reversed.indexOfFirst { (it as? MessageItemState)?.message?.id == target }
        if (index >= 0) {
            listState.animateScrollToItem(index)
            viewModel.onScrolledToTarget()
        }
    }
    // No indicator appears while older pages load in this stub, unlike the SDK's list, whose
    // default loading-more content shows one.
    LazyColumn(modifier = modifier, state = listState, reverseLayout = true) {
        itemsIndexed(reversed) { index, item ->
            if (index == reversed.lastIndex) LaunchedEffect(reversed.size) { viewModel.loadOlderMessages() }
            itemContent(item)
        }
    }
}

/** Draws a date heading with [dateSeparatorContent] and a message with [messageItemContent]. */
@Composable
fun MessageContainer(
    messageListItemState: MessageListItemState,
    onLongItemClick: (Message) -> Unit = {},
    onReactionsClick: (Message) -> Unit = {},
    onQuotedMessageClick: (Message) -> Unit = {},
    dateSeparatorContent: @Composable (DateSeparatorItemState) -> Unit = { DefaultDateSeparator(it) },
    messageItemContent: @Composable (MessageItemState) -> Unit = {
        MessageItem(it, onLongItemClick, onReactionsClick, onQuotedMessageClick)
    },
) {
    when (messageListItemState) {
        is DateSeparatorItemState -> dateSeparatorContent(messageListItemState)
        is MessageItemState -> messageItemContent(messageListItemState)
    }
}

@Composable
private fun DefaultDateSeparator(state: DateSeparatorItemState) {
    // Formats with the locale's default date style, unlike the SDK's separator, which shows
    // relative labels such as Today and Yesterday.
    Text(
        text = DateFormat.getDateInstance().format(state.date),
        style = ChatTheme.typography.footnote,
        color = ChatTheme.colors.textLowEmphasis,
        modifier = Modifier.fillMaxWidth().padding(8.dp),
    )
}

/**
 * One message: [leadingContent] (e.g. the author's avatar), then a bubble with the quoted message,
 * the text, attachments' names, reactions, reply count and the footer. Own messages sit at the end.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessageItem(
    messageItem: MessageItemState,
    onLongItemClick: (Message) -> Unit = {},
    onReactionsClick: (Message) -> Unit = {},
    onQuotedMessageClick: (Message) -> Unit = {},
    leadingContent: @Composable RowScope.(MessageItemState) -> Unit = {},
) {
    val message = messageItem.message
    val colors = ChatTheme.colors
    val typography = ChatTheme.typography
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 2.dp),
        horizontalArrangement = if (messageItem.isMine) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        leadingContent(messageItem)
        Column(horizontalAlignment = if (messageItem.isMine) Alignment.End else Alignment.Start) {
            Column(
                modifier =
                    Modifier
                        .widthIn(max = 280.dp)
                        .background(
                            when {
                                message.deletedAt != null -> colors.deletedMessagesBackground
                                messageItem.isMine -> colors.ownMessagesBackground
                                else -> colors.otherMessagesBackground
                            },
                            RoundedCornerShape(12.dp),
                        )
                        .combinedClickable(onClick = {}, onLongClick = { if (message.deletedAt == null) onLongItemClick(message) })
                        .padding(8.dp),
            ) {
                message.replyTo?.let { quoted ->
                    Text(
                        text = quoted.text,
                        style = typography.footnoteItalic,
                        color = colors.textLowEmphasis,
                        maxLines = 2,
                        modifier =
                            Modifier
                                .background(
                                    if (messageItem.isMine) colors.ownMessageQuotedBackground else colors.otherMessageQuotedBackground,
                                    RoundedCornerShape(8.dp),
                                )
                                .clickable { onQuotedMessageClick(quoted) }
                                .padding(6.dp),
                    )
                }
                if (message.deletedAt != null) {
                    Text(text = "Message deleted", style = typography.bodyItalic, color = colors.textLowEmphasis)
                } else {
                    if (message.text.isNotEmpty()) Text(text = message.text, style = typography.body, color = colors.textHighEmphasis)
                    message.attachments.forEach { attachment ->
                        Text(
                            text = attachment.name ?: attachment.url.orEmpty(),
                            style = typography.footnote,
                            color = colors.primaryAccent,
                        )
                    }
                }
            }
            val reactions = message.latestReactions.groupingBy { it.type }.eachCount()
            if (reactions.isNotEmpty()) {
                // Reactions are plain text of type and count in this stub, unlike the SDK, which
                // draws reaction icons.
                Text(
                    text = reactions.entries.joinToString("  ") { (type, count) -> "$type $count" },
                    style = typography.footnote,
                    color = colors.textLowEmphasis,
                    modifier = Modifier.clickable { onReactionsClick(message) }.padding(2.dp),
                )
            }
            if (message.replyCount > 0 && messageItem.parentMessageId == null) {
                Text(
                    text = "${message.replyCount} " + if (message.replyCount == 1) "reply" else "replies",
                    style = typography.footnoteBold,
                    color = colors.primaryAccent,
                    modifier = Modifier.padding(2.dp),
                )
            }
            if (messageItem.showFooter) {
                Box(Modifier.padding(2.dp)) {
                    Text(
                        text =
                            listOfNotNull(
                                message.user.name.ifBlank { message.user.id }.takeUnless { messageItem.isMine },
                                message.createdAt?.let { DateFormat.getTimeInstance(DateFormat.SHORT).format(it) },
                            ).joinToString(" · "),
                        style = typography.footnote,
                        color = colors.textLowEmphasis,
                    )
                }
            }
        }
    }
}
