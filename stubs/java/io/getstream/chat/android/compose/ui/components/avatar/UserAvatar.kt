// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.compose.ui.components.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.User

/** A circle with the user's initials. */
@Composable
fun UserAvatar(
    user: User,
    modifier: Modifier = Modifier,
) {
    val initials =
        user.name.ifBlank { user.id }.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1).uppercase() }
    Box(
        modifier = modifier.clip(CircleShape).background(ChatTheme.colors.primaryAccent),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = initials, style = ChatTheme.typography.captionBold, color = ChatTheme.colors.barsBackground)
    }
}
