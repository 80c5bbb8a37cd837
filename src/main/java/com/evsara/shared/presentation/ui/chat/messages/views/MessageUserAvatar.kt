/*
 * Draws a small clickable avatar of a message's author using the Stream chat Compose UserAvatar.
 */
package com.evsara.shared.presentation.ui.chat.messages.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.components.avatar.UserAvatar
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState

/** The author's avatar beside another member's message; own messages show none. Tapping it calls onClick. */
@Composable
fun MessageUserAvatar(messageItem: MessageItemState, onClick: () -> Unit) {
    // Returning early draws nothing for own messages, not even the padding.
    if (messageItem.isMine) return
    // Padding is applied before size and clickable, so the 8 dp margins sit outside the 24 dp tap
    // area.
    UserAvatar(
        user = messageItem.message.user,
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .size(24.dp)
            .clickable(onClick = onClick),
    )
}
