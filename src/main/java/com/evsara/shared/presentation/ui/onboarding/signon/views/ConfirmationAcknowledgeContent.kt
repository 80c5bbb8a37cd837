/*
 * Fills a bottom sheet from a note content: the title goes to the sheet, and the message and
 * button label are laid out centered in a column. It holds no state. Both callbacks are passed
 * straight through, so the caller decides what the button and the dismissal do.
 */
package com.evsara.shared.presentation.ui.onboarding.signon.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.screens.OnTopBottomSheetScreen
import signonstate.SignOnCodeState

/**
 * A note in a bottom sheet: the content's title, message and one button. The button runs
 * onResendClick; dismissing the sheet runs onDismissClick.
 */
@Composable
fun ConfirmationAcknowledgeContent(
    content: SignOnCodeState.NoteContent,
    onResendClick: () -> Unit,
    onDismissClick: () -> Unit,
) {
    // The sheet shows content.title and runs onDismissClick when it is dismissed; the column below
    // is its body.
    OnTopBottomSheetScreen(content.title, onDismiss = onDismissClick) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.sharedSpacing.small),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The spacers set the vertical rhythm: medium above the message, large between the
            // message and the button, and medium below the button.
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.medium))
            Text(
                text = content.message,
                style = MaterialTheme.sharedTypography.body,
                color = MaterialTheme.appColors.textPrimary,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.large))
            // The label comes from content.button, but the click always runs onResendClick,
            // whatever the label says.
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                text = content.button,
                buttonStyle = MaterialTheme.sharedButtonColors.primary,
                dimensions = MaterialTheme.appDimens.button,
                onClick = onResendClick
            )
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.medium))
        }
    }
}
