/*
 * Shows a full-screen error state: a column on the app background, centred both ways, holding the
 * error text above a retry text button in the primary button colours. The retry button only calls
 * onTryAgain. The caller decides what to reload and when to stop showing this screen.
 */
package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.texts.AppText

/**
 * Fills the screen with an error message and a retry button that runs onTryAgain.
 */
@Composable
fun ErrorScreen(
    error: String,
    onTryAgain: () -> Unit,
) {
    // fillMaxSize with Arrangement.Center keeps the message and button in the middle of the screen
    // whatever the message length. The horizontal padding stops long messages from touching the
    // edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.appColors.background)
            .padding(horizontal = MaterialTheme.sharedSpacing.horizontalPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The message is centred so that wrapped lines line up under each other.
        AppText(
            text = error,
            color = MaterialTheme.appColors.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.sharedTypography.body,
        )
        // A gap of the theme's large spacing between the message and the button.
        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.large))
        // The retry label comes from the shared string resources, so it follows the device
        // language.
        TextButton(
            onClick = onTryAgain,
            text = stringResource(R.string.General_InternetError_RetryBtn),
            buttonStyle = MaterialTheme.sharedButtonColors.primary,
        )
    }
}
