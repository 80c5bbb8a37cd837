// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.ui.common.state.messages.composer

import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.MessageMode

/** What the composer holds: the typed text, picked attachments, the reply being written and the mode. */
data class MessageComposerState(
    val inputValue: String = "",
    val attachments: List<Attachment> = emptyList(),
    val action: MessageAction? = null,
    val messageMode: MessageMode = MessageMode.Normal,
)
