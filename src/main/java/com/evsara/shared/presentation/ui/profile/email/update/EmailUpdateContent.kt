/*
 * Renders the new-email step only from EmailUpdateUiState and keeps no state of its own. Each
 * keystroke goes up through onEmailChange, and the field's text, its error and whether Continue is
 * enabled all come back in the next state. The caller must feed the updated state back, or the
 * field keeps showing the old text.
 */
package com.evsara.shared.presentation.ui.profile.email.update

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.textfields.UnderlinedTextField
import emailupdate.EmailUpdateUiState

/**
 * The new-email form: a note, the email field and Continue, enabled by the state.
 */
@Composable
fun EmailUpdateContent(
    state: EmailUpdateUiState,
    onEmailChange: (String) -> Unit,
    onContinueClick: () -> Unit,
) {
    // The toolbar screen's contentPadding is applied first and the side padding after it, so the
    // form starts below the toolbar and is inset from both edges.
    ScrollableToolbarScreen(
        title = stringResource(R.string.UpdateEmail_Title),
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .padding(horizontal = MaterialTheme.sharedSpacing.medium)
        ) {
            Text(
                text = stringResource(R.string.UpdateEmail_NewEmail_Title),
                style = MaterialTheme.sharedTypography.titleMedium,
                color = MaterialTheme.appColors.textPrimary,
            )
            // Small spacing keeps the note close to its title, while the larger gaps below
            // separate the note, the field and the button.
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.small))
            Text(
                text = stringResource(R.string.UpdateEmail_NewEmail_Note),
                style = MaterialTheme.sharedTypography.bodyMedium,
                color = MaterialTheme.appColors.textSecondary,
            )
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.large))
            // The field shows state.emailField.text, so typed text appears only once the caller's
            // state reflects onEmailChange; errorText comes from the same field state. The Email
            // keyboard type and the Done action affect only the on-screen keyboard.
            UnderlinedTextField(
                value = state.emailField.text,
                onValueChange = onEmailChange,
                modifier = Modifier.fillMaxWidth(),
                errorText = state.emailField.errorText,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            )
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.large))
            // Continue is enabled only through state.isContinueEnabled, because the form doesn't
            // check the text itself. The rule for a valid email lives wherever that state is
            // built.
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onContinueClick,
                text = stringResource(R.string.General_Continue),
                buttonStyle = MaterialTheme.sharedButtonColors.primary,
                enabled = state.isContinueEnabled,
            )
        }
    }
}
