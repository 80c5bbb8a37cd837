/*
 * Renders the screen for entering a numeric sign-on code. A toolbar screen holds a scrolling body
 * with the header subtitle, a note, the code field and a resend control. A continue button is
 * pinned in the bottom bar. All displayed data comes in through viewState and the two flags, and
 * every user action leaves through the three callbacks. The composable keeps only focus and scroll
 * state of its own. On entry it focuses the code field, and it scrolls the body to its end
 * whenever the keyboard shows or hides.
 */
package com.evsara.shared.presentation.ui.onboarding.signon.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.sp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appTypography
import com.evsara.shared.presentation.ui.common.styles.dimens
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.utils.isKeyboardVisible
import com.evsara.shared.presentation.ui.common.views.screens.DefaultScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText
import com.evsara.shared.presentation.ui.common.views.buttons.SecondaryButton
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.textfields.UnderlinedTextField
import com.evsara.shared.presentation.ui.common.views.texts.StyledText
import kotlinx.coroutines.delay
import viewstate.ConfirmEmailUpdateViewState

@Composable
fun SignOnCodeLayout(
    viewState: ConfirmEmailUpdateViewState,
    isLoading: Boolean,
    isContinueEnabled: Boolean,
    onCodeChange: (String) -> Unit,
    onContinueClick: () -> Unit,
    onResendCodeClick: () -> Unit,
    content: (@Composable ColumnScope.() -> Unit)? = null
) {
    // Remembered so the same requester survives recomposition. It is attached to the code field
    // further down, and the delayed effect below calls it only after that field has been composed.
    val focusRequester = remember { FocusRequester() }

    // Request focus for the code field after a short delay
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once when the screen enters composition, not on
        // recomposition; the focus request follows 300 ms later.
        delay(300)
        focusRequester.requestFocus()
    }

    // Read on every recomposition; a change in its value cancels and restarts the effect keyed on
    // it below.
    val keyboardVisible = isKeyboardVisible()
    val scrollState = rememberScrollState()

    // Scroll to the bottom whenever the keyboard visibility changes
    LaunchedEffect(keyboardVisible) {
        // Scrolling is limited to the state's maximum, so Int.MAX_VALUE lands on the bottom
        // whatever the content height. This also runs once on first composition.
        scrollState.animateScrollTo(Int.MAX_VALUE)
    }

    DefaultScrollableToolbarScreen(
        title = viewState.header.title,
        backgroundColor = MaterialTheme.appColors.background,
        bottomBar = {
            Column(Modifier.padding(MaterialTheme.sharedSpacing.medium)) {
                // Optional caller content goes above the continue button in the same column; when
                // it is null, only the button is shown.
                content?.invoke(this)
                // Enablement comes from the caller's isContinueEnabled, while the selected state
                // reads viewState.isLoading.
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onContinueClick,
                    text = stringResource(R.string.General_Continue),
                    buttonStyle = MaterialTheme.sharedButtonColors.primary,
                    selected = viewState.isLoading,
                    enabled = isContinueEnabled,
                )
            }
        },
    ) { paddingValues ->
      Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(
                start = MaterialTheme.sharedSpacing.horizontal,
                end = MaterialTheme.sharedSpacing.horizontal,
                bottom = paddingValues.calculateBottomPadding()
            )
      ) {
        // The body applies only horizontal and bottom padding. The bottom value comes from the
        // screen's padding values and keeps the end of the scroll clear of the bottom bar.
        Spacer(Modifier.height(MaterialTheme.sharedSpacing.small))
        StyledText(
            text = viewState.header.subtitle,
            style = MaterialTheme.sharedTypography.body,
            color = MaterialTheme.appColors.textPrimary,
            highlightColor = MaterialTheme.appColors.textSecondary
        )
        Spacer(Modifier.height(MaterialTheme.dimens.spacingSmall))
        // The explicit fontSize and fontStyle take precedence over the values in the caption style
        // passed with them.
        Text(
            text = stringResource(R.string.SignOnCode_Note),
            color = MaterialTheme.appColors.textSecondary,
            fontSize = 11.sp,
            fontStyle = FontStyle.Italic,
            style = MaterialTheme.appTypography.caption
        )
        Spacer(Modifier.height(MaterialTheme.dimens.spacingLarge))
        // Controlled field: it shows viewState.code, so typed digits appear only after the caller
        // updates viewState through onCodeChange. NumberPassword requests a numeric keyboard.
        UnderlinedTextField(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .focusRequester(focusRequester),
            errorText = viewState.error,
            value = viewState.code,
            onValueChange = onCodeChange,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
        )
        Spacer(Modifier.height(MaterialTheme.dimens.spacingMedium))
        Box(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            contentAlignment = Alignment.Center
        ) {
            // The centred Box shows the loading layout in place of the resend button, so the user
            // cannot request another code while isLoading is true.
            if (isLoading) {
                CodeLoadingLayout()
            } else {
                SecondaryButton(
                    onClick = onResendCodeClick,
                    text = stringResource(R.string.SignOnCode_ResendCodeBtn)
                )
            }
        }
      }
    }
}
