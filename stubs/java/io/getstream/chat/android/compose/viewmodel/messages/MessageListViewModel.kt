// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.compose.viewmodel.messages

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.api.models.QueryChannelRequest
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.Delete
import io.getstream.chat.android.ui.common.state.messages.Flag
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.common.state.messages.React
import io.getstream.chat.android.ui.common.state.messages.ThreadReply
import io.getstream.chat.android.ui.common.state.messages.list.DateSeparatorItemState
import io.getstream.chat.android.ui.common.state.messages.list.DeletedMessageVisibility
import io.getstream.chat.android.ui.common.state.messages.list.MessageFooterVisibility
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState
import io.getstream.chat.android.ui.common.state.messages.list.MessageListItemState
import io.getstream.chat.android.ui.common.state.messages.list.MessageListState
import io.getstream.result.Result
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The messages of one channel ("type:id"), or of one thread in it, reloaded whenever the chat data
 * changes; the message the user selected (its menu shows over the list) and the action waiting
 * for confirmation.
 */
class MessageListViewModel(
    private val chatClient: ChatClient,
    channelId: String,
    messageId: String?,
    private val messageLimit: Int,
    private val enforceUniqueReactions: Boolean,
    private val deletedMessageVisibility: DeletedMessageVisibility,
    private val messageFooterVisibility: MessageFooterVisibility,
) : ViewModel() {
    private val channelType = channelId.substringBefore(':')
    private val channelId = channelId.substringAfter(':')

    val connectionState: StateFlow<ConnectionState> = chatClient.connectionState

    private val mutableUser = MutableStateFlow(chatClient.getCurrentUser())
    val user: StateFlow<User?> = mutableUser

    var channel by mutableStateOf(Channel(id = this.channelId, type = channelType))
        private set

    /** No typing events reach the stand-in, so nobody is shown typing. */
    val typingUsers: List<User> = emptyList()

    var messageMode by mutableStateOf<MessageMode>(MessageMode.Normal)
        private set

    val isInThread: Boolean get() = messageMode is MessageMode.MessageThread

    private var channelMessages by mutableStateOf(MessageListState())
    private var threadMessages by mutableStateOf(MessageListState())

    /** The channel's messages, or the open thread's (its first message first). */
    val currentMessagesState: MessageListState get() = if (isInThread) threadMessages else channelMessages

    /** The message whose menu shows; [isShowingReactions] when it was opened to pick a reaction. */
    internal var selectedMessage by mutableStateOf<Message?>(null)
        private set
    internal var isShowingReactions by mutableStateOf(false)
        private set

    val isShowingOverlay: Boolean get() = selectedMessage != null

    /** A delete or flag waiting for the user to confirm. */
    internal var pendingAction by mutableStateOf<MessageAction?>(null)
        private set

    /** The message the list should scroll to next, or null. */
    internal var scrollTarget by mutableStateOf(messageId)
        private set

    private var limit = messageLimit

    init {
        viewModelScope.launch { chatClient.server.changes.collect { load() } }
    }

    fun selectMessage(message: Message?) {
        selectedMessage = message
        isShowingReactions = false
    }

    fun selectReactions(message: Message?) {
        selectedMessage = message
        isShowingReactions = message != null
    }

    fun dismissAllMessageActions() {
        selectMessage(null)
        pendingAction = null
    }

    fun leaveThread() {
        messageMode = MessageMode.Normal
        threadMessages = MessageListState()
    }

    fun getMessageById(messageId: String): Message? =
        (channelMessages.messageItems + threadMessages.messageItems)
            .filterIsInstance<MessageItemState>()
            .firstOrNull { it.message.id == messageId }
            ?.message

    /** Scrolls to the message, opening the thread of [parentMessageId] first when it is in one. */
    fun scrollToMessage(messageId: String, parentMessageId: String?) {
        val parent = parentMessageId?.let(::getMessageById)
        if (parent != null && (messageMode as? MessageMode.MessageThread)?.parentMessage?.id != parent.id) {
            openThread(parent)
        } else if (parentMessageId == null && isInThread && channelMessages.messageItems.any { (it as? MessageItemState)?.message?.id == messageId }) {
            leaveThread()
        }
        scrollTarget = messageId
    }

    internal fun onScrolledToTarget() {
        scrollTarget = null
    }

    /** Reactions and threads run at once; a delete or flag waits for [confirmPendingAction]. */
    internal fun performMessageAction(messageAction: MessageAction) {
        selectMessage(null)
        // Any action not handled below is dropped here. Stream's view model also carries out some
        // other actions, such as pinning or copying a message.
        when (messageAction) {
            is React -> react(messageAction.message, messageAction.type)
            is ThreadReply -> openThread(messageAction.message)
            is Delete, is Flag -> pendingAction = messageAction
            else -> Unit
        }
    }

    internal fun confirmPendingAction() {
        val action = pendingAction ?: return
        pendingAction = null
        viewModelScope.launch {
            when (action) {
                is Delete -> chatClient.deleteMessage(action.message.id).await()
                is Flag -> chatClient.flagMessage(action.message.id).await()
                else -> Unit
            }
        }
    }

    /** Loads [messageLimit] more of the older messages when the list reaches its oldest. */
    internal fun loadOlderMessages() {
        // In a thread this returns at once, so older replies are never fetched. Stream's view
        // model also pages a thread's older replies.
        if (isInThread || channelMessages.isLoading || channelMessages.messageItems.count { it is MessageItemState } < limit) return
        limit += messageLimit
        viewModelScope.launch { load() }
    }

    private fun openThread(parent: Message) {
        messageMode = MessageMode.MessageThread(parent)
        threadMessages = MessageListState(parentMessageId = parent.id)
        viewModelScope.launch { load() }
    }

    private fun react(message: Message, type: String) {
        val userId = user.value?.id
        val hasIt = message.latestReactions.any { it.type == type && it.user?.id == userId }
        viewModelScope.launch {
            if (hasIt) {
                chatClient.deleteReaction(message.id, type).await()
            } else {
                chatClient.sendReaction(Reaction(messageId = message.id, type = type), enforceUniqueReactions).await()
            }
        }
    }

    private suspend fun load() {
        val current = chatClient.getCurrentUser()
        mutableUser.value = current
        val result = chatClient.queryChannel(channelType, channelId, QueryChannelRequest(messagesLimit = limit)).await()
        if (result is Result.Success) {
            channel = result.value
            channelMessages = MessageListState(items(result.value.messages, current, null), isLoading = false, currentUser = current)
            // Messages shown are read; marking them reloads the list, then with none unread.
            if (result.value.unreadCount > 0) chatClient.markRead(channelType, channelId).await()
        } else {
            channelMessages = channelMessages.copy(isLoading = false)
        }
        val parent = (messageMode as? MessageMode.MessageThread)?.parentMessage ?: return
        val replies = chatClient.getReplies(parent.id, limit).await()
        if (replies is Result.Success && (messageMode as? MessageMode.MessageThread)?.parentMessage?.id == parent.id) {
            val freshParent = result.let { it as? Result.Success }?.value?.messages?.firstOrNull { it.id == parent.id } ?: parent
            threadMessages = MessageListState(items(listOf(freshParent) + replies.value, current, parent.id), false, parent.id, current)
        }
    }

    /** The list rows: each message with a date heading before a day's first one, hidden deleted messages left out. */
    private fun items(messages: List<Message>, currentUser: User?, parentMessageId: String?): List<MessageListItemState> {
        val shown =
            messages.filter { message ->
                message.deletedAt == null ||
                    when (deletedMessageVisibility) {
                        DeletedMessageVisibility.ALWAYS_VISIBLE -> true
                        DeletedMessageVisibility.VISIBLE_FOR_CURRENT_USER -> message.user.id == currentUser?.id
                        DeletedMessageVisibility.ALWAYS_HIDDEN -> false
                    }
            }
        return buildList {
            shown.forEachIndexed { index, message ->
                val previous = shown.getOrNull(index - 1)
                val date = message.createdAt
                if (date != null && (previous?.createdAt == null || !sameDay(previous.createdAt, date))) add(DateSeparatorItemState(date))
                val next = shown.getOrNull(index + 1)
                val showFooter =
                    when (messageFooterVisibility) {
                        MessageFooterVisibility.Always -> true
                        MessageFooterVisibility.Never -> false
                        is MessageFooterVisibility.WithTimeDiff ->
                            next == null || next.user.id != message.user.id ||
                                (next.createdAt?.time ?: 0L) - (date?.time ?: 0L) > messageFooterVisibility.timeDifferenceMillis
                    }
                add(MessageItemState(message, currentUser, message.user.id == currentUser?.id, parentMessageId, showFooter))
            }
        }
    }

    private fun sameDay(a: java.util.Date, b: java.util.Date): Boolean {
        val ca = Calendar.getInstance().apply { time = a }
        val cb = Calendar.getInstance().apply { time = b }
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR)
    }
}
