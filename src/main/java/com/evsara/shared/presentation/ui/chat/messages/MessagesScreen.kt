/*
 * Builds a chat conversation screen from Stream's Compose chat components. MessagesScreen creates
 * one MessagesViewModelFactory and uses it to get the list, composer and attachments-picker view
 * models. It keeps those three in step: thread mode, back presses, cancelled actions and gallery
 * results are passed between them. MessagesLayout puts a header, a scrolling body and a bottom
 * composer into ScrollableToolbarScreen and passes the screen's padding to the body. Taps on
 * avatars and on the header title leave the screen only as IDs given to the optional callbacks.
 */
package com.evsara.shared.presentation.ui.chat.messages

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evsara.shared.presentation.ui.chat.common.views.ChatThemeWrapper
import com.evsara.shared.presentation.ui.chat.messages.views.AttachmentsPickerMenu
import com.evsara.shared.presentation.ui.chat.messages.views.MessageUserAvatar
import com.evsara.shared.presentation.ui.common.styles.spacing
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResultType
import io.getstream.chat.android.compose.ui.messages.MessageDialogs
import io.getstream.chat.android.compose.ui.messages.MessageMenus
import io.getstream.chat.android.compose.ui.messages.MessageModerationDialog
import io.getstream.chat.android.compose.ui.messages.composer.MessageComposer
import io.getstream.chat.android.compose.ui.messages.header.MessageListHeader
import io.getstream.chat.android.compose.ui.messages.list.MessageContainer
import io.getstream.chat.android.compose.ui.messages.list.MessageItem
import io.getstream.chat.android.compose.ui.messages.list.MessageList
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.util.rememberMessageListState
import io.getstream.chat.android.compose.viewmodel.messages.AttachmentsPickerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessagesViewModelFactory
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.common.state.messages.Reply
import io.getstream.chat.android.ui.common.state.messages.list.DeletedMessageVisibility
import io.getstream.chat.android.ui.common.state.messages.list.MessageFooterVisibility

private const val MessageMaxLines = 30

private const val DebugPreviewEnabled = false

/**
 * The Messages Screen that has all of the previous components/layouts.
 *
 * It acts as the owner of the [MessageListViewModel], [MessageComposerViewModel] and
 * [AttachmentsPickerViewModel], which are responsible for handling the data logic.
 *
 * @param channelId The ID of the channel selected. Used to initialize the view models.
 * @param onUserClick Handler when the user taps the avatar of a message author, called with the author's ID.
 * @param onChannelClick Handler when the user taps the channel name in the header, called with the channel ID.
 * @param onBack Handler when the user leaves the screen.
 */
@Composable
public fun MessagesScreen(
    channelId: String,
    onUserClick: ((userId: String) -> Unit)? = null,
    onChannelClick: ((channelId: String) -> Unit)? = null,
    onBack: () -> Unit,
) {
    ChatThemeWrapper {
        val context = LocalContext.current
        // The factory object is built again on every recomposition, but viewModel() returns the
        // instance already held by the current ViewModelStoreOwner for each class, so the factory
        // only matters the first time each view model is created. The bare channel ID gets the
        // "messaging:" type prefix to form the full channel ID: "general" becomes
        // "messaging:general". Messages load in pages of 30, deleted messages stay visible and
        // footers show time differences.
        val factory = MessagesViewModelFactory(
            context = context,
            channelId = "messaging:$channelId",
            messageId = null,
            chatClient = ChatClient.instance(),
            messageLimit = 30,
            enforceUniqueReactions = true,
            showSystemMessages = true,
            deletedMessageVisibility = DeletedMessageVisibility.ALWAYS_VISIBLE,
            messageFooterVisibility = MessageFooterVisibility.WithTimeDiff(),
        )
        // All three view models come from the same factory and owner, so they share one channel
        // configuration and survive recomposition.
        val listViewModel = viewModel(MessageListViewModel::class.java, factory = factory)
        val composerViewModel = viewModel(MessageComposerViewModel::class.java, factory = factory)
        val attachmentsPickerViewModel = viewModel(AttachmentsPickerViewModel::class.java, factory = factory)

        // Whenever this body runs while the list is in a thread, the composer gets the same mode
        // so that sent messages go to that thread. Leaving the thread is handled in the back
        // handler below, where both view models are told.
        val messageMode = listViewModel.messageMode
        if (messageMode is MessageMode.MessageThread) {
            composerViewModel.setMessageMode(messageMode)
        }

        // Back presses close one layer at a time, in fixed priority order, and leave the screen
        // only when nothing is open. Example: with the attachments picker open inside a thread,
        // the first press hides the picker, the second leaves the thread and the third calls
        // onBack. The flags are read at press time, so they reflect the current state.
        BackHandler(enabled = true) {
            // Close the attachments picker, the message overlay or the thread before leaving the screen
            val isInThread = listViewModel.isInThread
            val isShowingOverlay = listViewModel.isShowingOverlay
            when {
                attachmentsPickerViewModel.isShowingAttachments ->
                    attachmentsPickerViewModel.changeAttachmentPickerVisibility(false)
                // Clearing the selected message dismisses the message overlay that a long press
                // opened.
                isShowingOverlay -> listViewModel.selectMessage(null)
                // Both view models leave the thread so that the list and the composer do not
                // disagree about the current mode.
                isInThread -> {
                    listViewModel.leaveThread()
                    composerViewModel.leaveThread()
                }
                else -> onBack()
            }
        }

        // Collecting these flows as state recomposes the header when the connection status or the
        // current user changes.
        val connectionState by listViewModel.connectionState.collectAsState()
        val user by listViewModel.user.collectAsState()

        // The composer is passed as the bottom slot. The message list and its overlays are passed
        // as the body, which receives the layout's padding.
        MessagesLayout(
            connectionState = connectionState,
            user = user,
            channel = listViewModel.channel,
            typingUsers = listViewModel.typingUsers,
            messageMode = messageMode,
            onBackClick = onBack,
            onChannelClick = { channel ->
                onChannelClick?.invoke(channel.id)
            },
            bottomSlot = {
                MessageComposer(
                    viewModel = composerViewModel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(Alignment.BottomCenter)
                        .systemBarsPadding(),
                    onSendMessage = { message -> composerViewModel.sendMessage(message) },
                    onAttachmentsClick = { },
                    onCancelAction = {
                        listViewModel.dismissAllMessageActions()
                        composerViewModel.dismissMessageActions()
                    },
                    integrations = {
                        Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
                    },
                )
            },
            bodySlot = { paddingValues ->
                val currentState = listViewModel.currentMessagesState

                MessageList(
                    viewModel = listViewModel,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(ChatTheme.colors.appBackground)
                        .padding(paddingValues),
                    messagesLazyListState = rememberMessageListState(parentMessageId = currentState.parentMessageId),
                    onMediaGalleryPreviewResult = { result ->
                        when (result?.resultType) {
                            // Quote: the message is looked up among the list's loaded messages. If
                            // the lookup returns null, nothing happens. Otherwise the composer
                            // switches into reply mode for it.
                            MediaGalleryPreviewResultType.QUOTE -> {
                                val message = listViewModel.getMessageById(result.messageId)
                                if (message != null) {
                                    composerViewModel.performMessageAction(Reply(message))
                                }
                            }
                            // Show in chat scrolls the list to the message. The parent ID is
                            // passed as well, so that a reply inside a thread can be found. A null
                            // result, or any other result type, falls to the no-op branch below.
                            MediaGalleryPreviewResultType.SHOW_IN_CHAT -> {
                                listViewModel.scrollToMessage(result.messageId, result.parentMessageId)
                            }
                            else -> Unit
                        }
                    },
                    itemContent = { messageListItem ->
                        val onLongItemClick: (Message) -> Unit = { message -> listViewModel.selectMessage(message) }
                        val onReactionsClick: (Message) -> Unit = { message -> listViewModel.selectReactions(message) }
                        val onQuotedMessageClick: (Message) -> Unit = { message ->
                            listViewModel.scrollToMessage(message.id, message.parentId)
                        }

                        MessageContainer(
                            messageListItemState = messageListItem,
                            onLongItemClick = onLongItemClick,
                            onReactionsClick = onReactionsClick,
                            onQuotedMessageClick = onQuotedMessageClick,
                            dateSeparatorContent = { },
                            messageItemContent = { messageItem ->
                                MessageItem(
                                    messageItem = messageItem,
                                    onLongItemClick = onLongItemClick,
                                    onReactionsClick = onReactionsClick,
                                    onQuotedMessageClick = onQuotedMessageClick,
                                    leadingContent = {
                                        MessageUserAvatar(it) {
                                            // The callback gets the ID of the message's author,
                                            // taken from the message, not the ID of the signed-in
                                            // user.
                                            onUserClick?.invoke(it.message.user.id)
                                        }
                                    },
                                )
                            },
                        )
                    },
                )

                Box(modifier = Modifier.padding(paddingValues)) {
                    // These are composed after MessageList in the same box scope, so they are
                    // drawn on top of it. They use the same padding, which keeps them inside the
                    // area between the toolbar and the bottom bar. Each one reads the shared view
                    // models to decide whether it has anything to show.
                    MessageMenus(listViewModel, composerViewModel)
                    AttachmentsPickerMenu(attachmentsPickerViewModel, composerViewModel)
                    MessageModerationDialog(listViewModel, composerViewModel)
                    MessageDialogs(listViewModel)
                }
            },
        )
    }
}

/**
 * A stateless layout that takes all data and callbacks from MessagesScreen. The header's height is
 * fixed at 56 dp. The value that ScrollableToolbarScreen passes to topBar is ignored. The content
 * padding is passed straight to bodySlot, so the body decides how to apply it.
 */
@Composable
private fun MessagesLayout(
    connectionState: ConnectionState,
    user: User?,
    channel: Channel,
    typingUsers: List<User>,
    messageMode: MessageMode,
    onBackClick: () -> Unit,
    onChannelClick: (Channel) -> Unit,
    bottomSlot: @Composable BoxScope.() -> Unit,
    bodySlot: @Composable BoxScope.(PaddingValues) -> Unit,
) {
    ScrollableToolbarScreen(
        modifier = Modifier.systemBarsPadding(),
        topBar = { _ ->
            MessageListHeader(
                channel = channel,
                currentUser = user,
                connectionState = connectionState,
                modifier = Modifier.height(56.dp),
                typingUsers = typingUsers,
                messageMode = messageMode,
                onBackPressed = onBackClick,
                onHeaderTitleClick = onChannelClick,
            )
        },
        bottomBar = bottomSlot,
        content = { paddingValues ->
            bodySlot(paddingValues)
        },
    )
}

/**
 * The preview composes only the theme wrapper with an empty body, so it needs no view models and
 * no chat client.
 */
@Preview
@Composable
private fun MessagesPreview() {
    ChatThemeWrapper {
    }
}
