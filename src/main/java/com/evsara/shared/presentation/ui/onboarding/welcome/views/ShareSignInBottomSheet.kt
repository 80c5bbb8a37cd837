/*
 * Shows a bottom sheet whose localized title, description and note ask the user to share sign-in
 * for the given facility, ending with a full-width Continue button. The sheet's visibility lives
 * in a remembered state object handed to the sheet container; the button runs the caller's
 * callback and then sets that state to false. onDismiss goes to the container unchanged. A private
 * function renders the sheet with a sample name and empty callbacks.
 */
package com.evsara.shared.presentation.ui.onboarding.welcome.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.getSharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.getSharedColors
import com.evsara.shared.presentation.ui.common.styles.getSharedDimens
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.screens.OnTopBottomSheetScreen
import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText
import com.evsara.shared.presentation.ui.common.views.texts.StyledText


@Composable
fun ShareSignInBottomSheet(
    facilityName: String,
    onButtonClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // remember keeps one state object across recompositions, starting at true so the sheet is
    // visible when first composed. The state object itself, not its value, is passed on, so the
    // container can see the change the button makes.
    val showSheet = remember { mutableStateOf(true) }
    // The first argument is the sheet title. Content is laid out in the trailing lambda.
    OnTopBottomSheetScreen(
        stringResource(R.string.Welcome_ShareSignIn_Title),
        visible = showSheet,
        onDismiss = onDismiss
    ) {
        // Only horizontal padding is set here. Vertical gaps come from the spacers, and every
        // child is centered across the full width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.getSharedSpacing().small()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Gaps run medium above the description, small between the two texts, large before the
            // button and medium below it.
            Spacer(Modifier.height(MaterialTheme.getSharedSpacing().medium()))

            // facilityName is used twice: it fills the format argument of the description string
            // and is passed again to HighlightedText as the text to set apart. With "Riverview",
            // that word both fills the slot and becomes the highlighted part.
            StyledText(
                text = HighlightedText(
                    stringResource(R.string.Welcome_ShareSignIn_Description, facilityName),
                    facilityName
                ),
                style = MaterialTheme.getSharedTypography().body(),
                color = MaterialTheme.getSharedColors().textPrimary(),
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(MaterialTheme.getSharedSpacing().small()))

            // The note is plain text with no format arguments, set in the smaller caption style
            // and secondary color.
            Text(
                text = stringResource(R.string.Welcome_ShareSignIn_Note),
                style = MaterialTheme.getSharedTypography().caption(),
                color = MaterialTheme.getSharedColors().textSecondary(),
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(MaterialTheme.getSharedSpacing().large()))

            // Continue closes the sheet after notifying the caller
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.General_Continue),
                buttonStyle = MaterialTheme.sharedButtonColors.primary,
                dimensions = MaterialTheme.appDimens.button,
                onClick = {
                    onButtonClick()
                    showSheet.value = false
                }
            )

            Spacer(Modifier.height(MaterialTheme.getSharedSpacing().medium()))
        }

    }
}

@Composable
private fun ShareSignInPreview() {
    // Sample call with the facility name "Riverview" and callbacks that do nothing.
    ShareSignInBottomSheet(
        "Riverview",
        onButtonClick = {},
        onDismiss = {}
    )
}
