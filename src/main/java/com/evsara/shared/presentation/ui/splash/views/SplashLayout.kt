/*
 * Fills the screen with a centred column on the app background and picks its content from
 * errorMessage first and from state second. With no error it shows the loading indicator and, for
 * a Message state, that message below it. With an error, the message and a full-width retry button
 * replace everything else. A private preview draws the layout for each state SplashPreviewProvider
 * supplies.
 */
package com.evsara.shared.presentation.ui.splash.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import model.SplashState

/**
 * Each preview passes a null errorMessage, so only the loading branch is previewed.
 */
@Preview
@Composable
private fun SplashPreview(@PreviewParameter(SplashPreviewProvider::class) state: SplashState) {
    SplashLayout(state, errorMessage = null, onRetry = {})
}

/**
 * The splash screen: a spinner and the current loading message while the app's data loads, or the
 * error and a retry button once loading failed.
 */
@Composable
fun SplashLayout(
    state: SplashState,
    errorMessage: String?,
    onRetry: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.appColors.background)
            .padding(MaterialTheme.sharedSpacing.large),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A non-null errorMessage wins: state is then ignored entirely.
        if (errorMessage == null) {
            LoadingIndicator()
            // Any other SplashState shows the indicator alone.
            if (state is SplashState.Message) {
                Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))
                Text(
                    text = state.text,
                    color = MaterialTheme.appColors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.sharedTypography.body
                )
            }
        } else {
            Text(
                text = errorMessage,
                color = MaterialTheme.appColors.textColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.sharedTypography.body
            )
            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.large))
            // The layout never clears errorMessage itself; to get back to the loading branch, the
            // caller must pass null again after onRetry.
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onRetry,
                text = stringResource(R.string.General_InternetError_RetryBtn),
                buttonStyle = MaterialTheme.sharedButtonColors.primary
            )
        }
    }
}
