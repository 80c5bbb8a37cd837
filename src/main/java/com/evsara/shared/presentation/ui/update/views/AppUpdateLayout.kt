/*
 * Shows an app-update prompt inside a bottom sheet whose visibility comes from the caller's shared
 * MutableState. The sheet holds an illustration, a title, a description and a download button,
 * plus a "later" button when the update is not forced. Nothing here keeps state of its own: the
 * download, later and dismiss actions all go straight to the caller's lambdas.
 */
package com.evsara.shared.presentation.ui.update.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.views.buttons.SecondaryButton
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.screens.BottomSheetScreen

@Composable
fun AppUpdateLayout(
    show: MutableState<Boolean>,
    isForceUpdate: Boolean,
    onDownloadClick: () -> Unit,
    onLaterClick: () -> Unit,
    onDismiss: () -> Unit
) {

    // The sheet's bottom spacing is set to zero because the inner column already pads all of its
    // edges.
    BottomSheetScreen(
        visible = show,
        onDismiss = onDismiss,
        bottomSpacing = 0.dp,
    ) {
        // SpaceBetween puts equal gaps between the five children, and the first child sits at the
        // top and the last at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.95f)
                .padding(MaterialTheme.sharedSpacing.medium),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // These two zero-size spacers count as children, so the text block ends up two gaps
            // below the top. That places it roughly midway above the buttons.
            Spacer(Modifier)

            Spacer(Modifier)

            Column(
                modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.medium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null content description marks the image as decorative for accessibility
                // services.
                Image(
                    painter = painterResource(R.drawable.bulb),
                    contentDescription = null
                )

                Spacer(modifier = Modifier.height(32.dp))

                // The explicit 24.sp size takes precedence over the size in the title style.
                Text(
                    text = stringResource(R.string.Update_Title),
                    color = MaterialTheme.appColors.textColor,
                    fontSize = 24.sp,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.sharedTypography.title
                )

                Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))

                Text(
                    text = stringResource(R.string.Update_Description),
                    color = MaterialTheme.appColors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.sharedTypography.body,
                )
            }

            // This spacer adds a second gap between the text block and the buttons, which balances
            // the two gaps above the text.
            Spacer(Modifier)

            Column {
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onDownloadClick,
                    text = stringResource(R.string.Update_DownloadBtn),
                    buttonStyle = MaterialTheme.sharedButtonColors.primary
                )

                // For a forced update only the download button is shown, so there is no "later"
                // option in the layout.
                if (!isForceUpdate) {
                    Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.large))

                    SecondaryButton(
                        modifier = Modifier.fillMaxWidth()
                            .padding(vertical = 12.dp),
                        onClick = onLaterClick,
                        text = stringResource(R.string.Update_LaterBtn),
                        fontSize = 17.sp,
                    )
                }
            }
        }
    }
}
