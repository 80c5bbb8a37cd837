// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.compose.viewmodel.messages

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.common.state.messages.Reply
import io.getstream.chat.android.ui.common.state.messages.composer.MessageComposerState
import io.getstream.result.Result
import kotlinx.coroutines.launch

/** The composer of one channel ("type:id"): builds messages from the typed text and sends them. */
class MessageComposerViewModel(
    private val chatClient: ChatClient,
    channelId: String,
) : ViewModel() {
    private val channelType = channelId.substringBefore(':')
    private val channelId = channelId.substringAfter(':')

    internal var state by mutableStateOf(MessageComposerState())
        private set

    /** The last send's failure message, or null. */
    internal var error by mutableStateOf<String?>(null)
        private set

    internal fun setInput(value: String) {
        state = state.copy(inputValue = value)
    }

    /** New messages go to the thread of a [MessageMode.MessageThread], else to the channel. */
    fun setMessageMode(messageMode: MessageMode) {
        if (state.messageMode != messageMode) state = state.copy(messageMode = messageMode, action = null)
    }

    fun leaveThread() = setMessageMode(MessageMode.Normal)

    /** Only a [Reply] concerns the composer: it quotes the message in the next one sent. */
    fun performMessageAction(messageAction: MessageAction) {
        if (messageAction is Reply) state = state.copy(action = messageAction)
    }

    fun dismissMessageActions() {
        state = state.copy(action = null)
    }

    fun addSelectedAttachments(attachments: List<Attachment>) {
        state = state.copy(attachments = state.attachments + attachments)
    }

    internal fun removeAttachment(attachment: Attachment) {
        state = state.copy(attachments = state.attachments - attachment)
    }

    /** The message the composer holds: its text, attachments, the quoted message and the open thread. */
    internal fun buildNewMessage(): Message =
        Message(
            text = state.inputValue.trim(),
            parentId = (state.messageMode as? MessageMode.MessageThread)?.parentMessage?.id,
            replyTo = (state.action as? Reply)?.message,
            attachments = state.attachments,
        )

    /** Sends [message] and empties the composer; on failure the text comes back with the error. */
    fun sendMessage(message: Message) {
        if (message.text.isBlank() && message.attachments.isEmpty()) return
        state = state.copy(inputValue = "", attachments = emptyList(), action = null)
        error = null
        viewModelScope.launch {
            val result = chatClient.sendMessage(channelType, channelId, message).await()
            if (result is Result.Failure) {
                error = result.value.message
                state = state.copy(inputValue = message.text, attachments = message.attachments)
            }
        }
    }
}
