// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.compose.ui.messages.composer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.Reply
import io.getstream.chat.android.ui.common.state.messages.composer.MessageComposerState

/**
 * A text field and a send button over the view model's state: the quoted message (with a cancel
 * that calls [onCancelAction]), picked attachments (tap one to drop it), [integrations] before the
 * field, and the last send's error. Send calls [onSendMessage] with the message built from it all.
 */
@Composable
fun MessageComposer(
    viewModel: MessageComposerViewModel,
    modifier: Modifier = Modifier,
    onSendMessage: (Message) -> Unit = { viewModel.sendMessage(it) },
    onAttachmentsClick: () -> Unit = {},
    onCancelAction: () -> Unit = { viewModel.dismissMessageActions() },
    integrations: @Composable RowScope.(MessageComposerState) -> Unit = {},
) {
    val state = viewModel.state
    val colors = ChatTheme.colors
    val typography = ChatTheme.typography
    Column(modifier = modifier.background(colors.barsBackground)) {
        (state.action as? Reply)?.let { reply ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = reply.message.text,
                    style = typography.footnoteItalic,
                    color = colors.textLowEmphasis,
                    maxLines = 1,
                    modifier = Modifier.weight(1f),
                )
                TextButton(onClick = onCancelAction) { Text("✕", color = colors.textLowEmphasis) }
            }
        }
        state.attachments.forEach { attachment ->
            Text(
                text = attachment.name ?: attachment.url.orEmpty(),
                style = typography.footnote,
                color = colors.primaryAccent,
                modifier = Modifier.padding(horizontal = 8.dp).clickable { viewModel.removeAttachment(attachment) },
            )
        }
        viewModel.error?.let { Text(text = it, style = typography.footnote, color = colors.errorAccent, modifier = Modifier.padding(horizontal = 8.dp)) }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onAttachmentsClick) { Text("+", color = colors.textLowEmphasis) }
            integrations(state)
            TextField(
                value = state.inputValue,
                onValueChange = viewModel::setInput,
                textStyle = typography.body,
                modifier = Modifier.weight(1f),
            )
            TextButton(
                onClick = { onSendMessage(viewModel.buildNewMessage()) },
                enabled = state.inputValue.isNotBlank() || state.attachments.isNotEmpty(),
            ) {
                Text("Send", color = colors.primaryAccent)
            }
        }
    }
}
