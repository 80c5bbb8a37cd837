// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.ui.common.state.messages

import io.getstream.chat.android.models.Message

/** Whether the message list and composer show the channel or one thread. */
sealed class MessageMode {
    data object Normal : MessageMode()

    /** The thread started by [parentMessage]. */
    data class MessageThread(val parentMessage: Message) : MessageMode()
}

/** What the user chose to do with [message] from its menu. */
sealed class MessageAction {
    abstract val message: Message
}

/** Quote [message] in the next message. */
data class Reply(override val message: Message) : MessageAction()

/** Open the thread of [message]. */
data class ThreadReply(override val message: Message) : MessageAction()

/** Add (or, when the user has it, remove) their reaction of [type]. */
data class React(override val message: Message, val type: String) : MessageAction()

/** Delete the user's own message, once confirmed. */
data class Delete(override val message: Message) : MessageAction()

/** Report the message to the moderators, once confirmed. */
data class Flag(override val message: Message) : MessageAction()
