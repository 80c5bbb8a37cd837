/*
 * Shows the attachments picker as an overlay at the bottom of an enclosing Box whenever the picker
 * view model reports that attachments are showing. Picking attachments hides the picker and hands
 * them to the composer view model. Dismissing hides the picker and then clears its attachment
 * state. It fades in and slides up from below, and on exit both the fade and the slide wait 150 ms
 * before running, so they start together.
 */
package com.evsara.shared.presentation.ui.chat.messages.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.messages.attachments.AttachmentsPicker
import io.getstream.chat.android.compose.viewmodel.messages.AttachmentsPickerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel

/**
 * The BoxScope receiver is needed for the align modifier that pins the picker to the bottom
 * center.
 */
@Composable
fun BoxScope.AttachmentsPickerMenu(
    attachmentsPickerViewModel: AttachmentsPickerViewModel,
    composerViewModel: MessageComposerViewModel,
) {
    // The 150 ms delay on the fade-out matches the slide-out delay set on the picker below.
    AnimatedVisibility(
        visible = attachmentsPickerViewModel.isShowingAttachments, enter =
            fadeIn(), exit = fadeOut(animationSpec = tween(delayMillis = 150))
    )
    {
        // The picker is fixed at 350 dp tall, and an offset of { it } equals its full height. On
        // enter it starts 350 dp down, just below its resting place, and slides up; on exit it
        // moves the same distance back down.
        AttachmentsPicker(
            attachmentsPickerViewModel = attachmentsPickerViewModel,
            onAttachmentsSelected = { attachments ->
                // Hide the picker and hand the picked attachments to the composer
                attachmentsPickerViewModel.changeAttachmentPickerVisibility(false)
                composerViewModel.addSelectedAttachments(attachments)
            },
            onDismiss = {
                attachmentsPickerViewModel.changeAttachmentPickerVisibility(false)
                attachmentsPickerViewModel.dismissAttachments()
            },
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .height(350.dp)
                    .animateEnterExit(
                        enter = slideInVertically(
                            animationSpec = tween(),
                            initialOffsetY = { it },
                        ),
                        exit = slideOutVertically(
                            animationSpec = tween(delayMillis = 150),
                            targetOffsetY = { it },
                        ),
                    ),
        )
    }
}
