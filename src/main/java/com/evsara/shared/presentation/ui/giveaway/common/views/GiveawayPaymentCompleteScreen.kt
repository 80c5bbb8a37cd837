/*
 * Shows a bottom sheet confirming a successful giveaway entry, fills its text from a
 * GiveawayEntryData, and picks its buttons by whether the entry is eligible for a subscription. A
 * remembered visibility flag is shared between the sheet and the Close buttons: the buttons set it
 * to false, while onDismiss goes to the sheet separately. The preview builds a sample entry and
 * renders the screen with no-op callbacks.
 */
package com.evsara.shared.presentation.ui.giveaway.common.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.theme.colorGrayOne
import com.evsara.shared.presentation.ui.common.theme.colorGrayTwo
import com.evsara.shared.presentation.ui.common.theme.colorWhite
import com.evsara.shared.presentation.ui.common.views.buttons.SecondaryButton
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.screens.BottomSheetScreenWithTitle
import com.evsara.shared.presentation.ui.common.views.screens.BottomSheetScreen
import model.GiveawayEntryData

/**
 * With onRedeem left null, an eligible entry still shows the redemption button, but tapping it
 * does nothing because the call goes through ?.invoke.
 */
@Composable
fun GiveawayPaymentCompleteScreen(
    onRedeem: (() -> Unit)? = null,
    data: GiveawayEntryData,
    onDismiss: () -> Unit,
) {
    // The Close buttons only set this to false and never call onDismiss themselves; onDismiss is
    // handed only to BottomSheetScreen, so closing relies on the sheet reacting to this
    // state.
    val showState = remember { mutableStateOf(true) }

    // The sheet gets the MutableState object rather than its current Boolean, so writes made by
    // buttons inside the content lambda reach the same state the sheet was given.
    BottomSheetScreenWithTitle(
        title = stringResource(id = R.string.Giveaway_EntrySuccessful_Title),
        visible = showState,
        onDismiss = onDismiss,
    ) {
        // Children are stacked from the top and centred; the screenPadding inset here adds to each
        // child's own horizontal padding, so the texts end up narrower than the buttons.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.sharedSpacing.screenPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Theme spacing and typography are read into locals once per composition and reused by
            // every spacer and text below.
            val appSizes = MaterialTheme.sharedSpacing
            val appTypography = MaterialTheme.sharedTypography

            Spacer(modifier = Modifier.height(appSizes.large))
            Image(
                painter = painterResource(id = R.drawable.ic_checked_big),
                contentDescription = null,
                modifier = Modifier.size(MaterialTheme.appDimens.iconSizeLarge),
                colorFilter = ColorFilter.tint(color = colorGrayOne),
            )
            Spacer(modifier = Modifier.height(appSizes.large))
            // data.title fills the placeholder of the description string.
            Text(
                text = stringResource(id = R.string.Giveaway_EntrySuccessful_Description, data.title),
                modifier = Modifier.padding(horizontal = appSizes.small),
                color = MaterialTheme.appColors.colorWhite,
                style = appTypography.bodyLarge,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(appSizes.small))
            // data.endInfo fills the end-note placeholder, so the preview's "3 days" is inserted
            // into that sentence.
            Text(
                text = stringResource(id = R.string.Giveaway_EntrySuccessful_EndNote, data.endInfo),
                modifier = Modifier.padding(horizontal = appSizes.sectionSpacing),
                color = MaterialTheme.appColors.colorGrayTwo,
                style = appTypography.bodyMedium,
                textAlign = TextAlign.Center
            )

            // EntryInfo receives only the description and hero icon from data, not the whole
            // entry.
            Spacer(modifier = Modifier.height(appSizes.sectionSpacing))

            // Giveaway entry information
            EntryInfo(entryData = data.description, heroIcon = data.heroIcon)

            // Eligible entries get an order note, a primary redemption button and a secondary
            // Close. Others get only a primary Close, so the primary style belongs to whichever
            // button is the main action.
            if (data.isEligibleForSubscription) {
                // This gap is a fixed 48.dp, unlike the themed spacers elsewhere, so it does not
                // follow changes to sharedSpacing.
                Spacer(modifier = Modifier.height(48.dp))
                Text(
                    text = stringResource(id = R.string.Giveaway_EntrySuccessful_OrderNote),
                    modifier = Modifier.padding(horizontal = appSizes.screenPadding),
                    color = MaterialTheme.appColors.colorWhite,
                    style = appTypography.bodySmall,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(appSizes.screenPadding))
                // Redeeming calls onRedeem but does not clear showState, so the sheet stays open
                // unless the caller closes it.
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onRedeem?.invoke() },
                    text = stringResource(id = R.string.Giveaway_EntrySuccessful_RedemptionsBtn),
                    buttonStyle = MaterialTheme.sharedButtonColors.primary
                )

                Spacer(modifier = Modifier.height(appSizes.sectionSpacing))
                // This Close does the same as the single Close in the other branch: it only hides
                // the sheet through showState.
                SecondaryButton(
                    text = stringResource(id = R.string.General_Close),
                    onClick = { showState.value = false }
                )
            } else {
                Spacer(modifier = Modifier.height(appSizes.large))
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { showState.value = false },
                    text = stringResource(id = R.string.General_Close),
                    buttonStyle = MaterialTheme.sharedButtonColors.primary
                )
            }

            // This bottom gap follows both branches, so either layout ends with the same
            // sectionSpacing.
            Spacer(modifier = Modifier.height(appSizes.sectionSpacing))
        }
    }
}

@Preview
@Composable
private fun GiveawayPaymentCompletePreview() {
    // With isEligibleForSubscription set to false, the preview renders only the single-Close
    // layout; set it to true to see the order note and redemption button.
    val previewState =
        GiveawayEntryData(
            title = "100 giveaway entries + 1 x Sleeve of balls",
            description = "Win a TaylorMade Stealth 2 Golf",
            heroIcon = "",
            endInfo = "3 days",
            isEligibleForSubscription = false
        )
    GiveawayPaymentCompleteScreen(
        onRedeem = {},
        data = previewState,
        onDismiss = {}
    )
}
