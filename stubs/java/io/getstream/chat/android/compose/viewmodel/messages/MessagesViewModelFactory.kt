// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.compose.viewmodel.messages

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.ui.common.state.messages.list.DeletedMessageVisibility
import io.getstream.chat.android.ui.common.state.messages.list.MessageFooterVisibility

/**
 * Makes the view models of one channel's messages screen. [channelId] is the full "type:id";
 * [messageId] names a message to scroll to when the list opens. The stand-in's server makes no
 * system messages, so [showSystemMessages] changes nothing.
 */
class MessagesViewModelFactory(
    private val context: Context,
    private val channelId: String,
    private val messageId: String? = null,
    private val chatClient: ChatClient = ChatClient.instance(),
    private val messageLimit: Int = 30,
    private val enforceUniqueReactions: Boolean = true,
    private val showSystemMessages: Boolean = true,
    private val deletedMessageVisibility: DeletedMessageVisibility = DeletedMessageVisibility.ALWAYS_VISIBLE,
    private val messageFooterVisibility: MessageFooterVisibility = MessageFooterVisibility.WithTimeDiff(),
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (modelClass) {
            MessageListViewModel::class.java ->
                MessageListViewModel(
                    chatClient, channelId, messageId, messageLimit, enforceUniqueReactions,
                    deletedMessageVisibility, messageFooterVisibility,
                )
            MessageComposerViewModel::class.java -> MessageComposerViewModel(chatClient, channelId)
            AttachmentsPickerViewModel::class.java -> AttachmentsPickerViewModel()
            else -> throw IllegalArgumentException("MessagesViewModelFactory can't make $modelClass")
        } as T
}
