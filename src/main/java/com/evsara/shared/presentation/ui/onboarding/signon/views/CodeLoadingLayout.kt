/*
 * Shows a progress spinner beside a localized loading message for the sign-on code, in one row
 * with both items centered vertically. It takes no parameters and reads all sizes, colors and text
 * styles from the app theme.
 */
package com.evsara.shared.presentation.ui.onboarding.signon.views

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator

@Composable
fun CodeLoadingLayout() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spinner reuses the secondary button's indicator color, size and stroke width, so it
        // matches the spinner shown on those buttons.
        LoadingIndicator(
            color = MaterialTheme.appColors.secondaryButtonIndicator,
            size = MaterialTheme.appDimens.secondaryButton.indicatorSize,
            strokeWidth = MaterialTheme.appDimens.secondaryButton.indicatorStrokeWidth,
        )
        // A medium-sized gap from the shared spacing scale separates the spinner from the text.
        Spacer(Modifier.width(MaterialTheme.sharedSpacing.medium))
        // The message comes from the SignOnCode_Loading string resource, so it follows the device
        // language.
        Text(
            text = stringResource(R.string.SignOnCode_Loading),
            color = MaterialTheme.appColors.contentColor,
            style = MaterialTheme.sharedTypography.body,
        )
    }
}
