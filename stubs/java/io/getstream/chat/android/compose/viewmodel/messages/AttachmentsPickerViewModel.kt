// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.compose.viewmodel.messages

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import io.getstream.chat.android.models.Attachment

/** Whether the attachments picker shows, and the attachments picked in it so far. */
class AttachmentsPickerViewModel : ViewModel() {
    var isShowingAttachments by mutableStateOf(false)
        private set

    internal var pickedAttachments by mutableStateOf(emptyList<Attachment>())
        private set

    fun changeAttachmentPickerVisibility(showAttachments: Boolean) {
        isShowingAttachments = showAttachments
    }

    internal fun pick(attachment: Attachment) {
        pickedAttachments = pickedAttachments + attachment
    }

    /** Forgets the picked attachments. */
    fun dismissAttachments() {
        pickedAttachments = emptyList()
    }
}
