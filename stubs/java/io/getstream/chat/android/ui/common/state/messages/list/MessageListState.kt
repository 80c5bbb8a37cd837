// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.ui.common.state.messages.list

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import java.util.Date

/** Which deleted messages the list shows. */
enum class DeletedMessageVisibility {
    ALWAYS_VISIBLE,
    VISIBLE_FOR_CURRENT_USER,
    ALWAYS_HIDDEN,
}

/** Under which messages the list shows the author and time. */
sealed class MessageFooterVisibility {
    data object Always : MessageFooterVisibility()

    data object Never : MessageFooterVisibility()

    /** Under a message only when the next one is by someone else or over [timeDifferenceMillis] later. */
    data class WithTimeDiff(val timeDifferenceMillis: Long = 60_000L) : MessageFooterVisibility()
}

/** One row of the message list. */
sealed class MessageListItemState

/** A message; [isMine] when the connected user sent it, [showFooter] with its author and time under it. */
data class MessageItemState(
    val message: Message,
    val currentUser: User?,
    val isMine: Boolean,
    val parentMessageId: String? = null,
    val showFooter: Boolean = true,
) : MessageListItemState()

/** The date heading before the first message of a day. */
data class DateSeparatorItemState(val date: Date) : MessageListItemState()

/** The messages the list shows, oldest first; [parentMessageId] is the open thread's, null for the channel. */
data class MessageListState(
    val messageItems: List<MessageListItemState> = emptyList(),
    val isLoading: Boolean = true,
    val parentMessageId: String? = null,
    val currentUser: User? = null,
)
