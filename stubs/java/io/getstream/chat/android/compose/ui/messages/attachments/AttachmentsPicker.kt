// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.compose.ui.messages.attachments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.viewmodel.messages.AttachmentsPickerViewModel
import io.getstream.chat.android.models.Attachment

/**
 * Picks attachments by their address (the stand-in reads no device storage): a field to add a
 * link, the links picked so far, and buttons that hand them to [onAttachmentsSelected] or cancel.
 */
@Composable
fun AttachmentsPicker(
    attachmentsPickerViewModel: AttachmentsPickerViewModel,
    onAttachmentsSelected: (List<Attachment>) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    var url by remember { mutableStateOf("") }
    val colors = ChatTheme.colors
    Column(modifier = modifier.fillMaxWidth().background(colors.barsBackground).padding(8.dp)) {
        Row {
            TextField(value = url, onValueChange = { url = it }, textStyle = ChatTheme.typography.body, modifier = Modifier.weight(1f))
            TextButton(
                onClick = {
                    attachmentsPickerViewModel.pick(Attachment(type = "file", name = url.trim().substringAfterLast('/'), url = url.trim()))
                    url = ""
                },
                enabled = url.isNotBlank(),
            ) { Text("Add", color = colors.primaryAccent) }
        }
        attachmentsPickerViewModel.pickedAttachments.forEach {
            Text(text = it.name.orEmpty(), style = ChatTheme.typography.footnote, color = colors.textHighEmphasis)
        }
        Row {
            TextButton(onClick = onDismiss) { Text("Cancel", color = colors.textLowEmphasis) }
            TextButton(
                onClick = {
                    onAttachmentsSelected(attachmentsPickerViewModel.pickedAttachments)
                    attachmentsPickerViewModel.dismissAttachments()
                },
                enabled = attachmentsPickerViewModel.pickedAttachments.isNotEmpty(),
            ) { Text("Attach", color = colors.primaryAccent) }
        }
    }
}
