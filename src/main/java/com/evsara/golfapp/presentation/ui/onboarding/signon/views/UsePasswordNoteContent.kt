package com.evsara.golfapp.presentation.ui.onboarding.signon.views

import androidx.compose.runtime.Composable
import com.evsara.shared.presentation.ui.onboarding.signon.views.ConfirmationAcknowledgeContent
import signonstate.SignOnCodeState

/**
 * The use-password note: the same sheet as the resend note, whose button continues to the
 * password path.
 */
@Composable
fun UsePasswordNoteContent(
    content: SignOnCodeState.NoteContent,
    onContinueClick: () -> Unit,
    onDismissClick: () -> Unit,
) {
    ConfirmationAcknowledgeContent(content, onResendClick = onContinueClick, onDismissClick = onDismissClick)
}
