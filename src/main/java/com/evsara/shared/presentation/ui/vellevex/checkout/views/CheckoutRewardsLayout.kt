/*
 * Renders the checkout rewards section as a titled block that shows either a tappable prompt to
 * pick a reward or the applied reward with a remove action. CheckoutRewardsLayout chooses the
 * branch by whether data.applied is null and only forwards the two callbacks, so the caller owns
 * the reward state. NotAppliedLayout builds the prompt row, and the two previews render one state
 * each.
 */
package com.evsara.shared.presentation.ui.vellevex.checkout.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import checkout.ReservationRewardsViewData
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.subtitle
import com.evsara.shared.presentation.ui.common.utils.noRippleClickable
import com.evsara.shared.presentation.ui.common.views.custom.TitledSection
import com.evsara.shared.presentation.ui.common.views.custom.promocodes.section.AppliedCodeLayout
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import model.AppliedCode

@Composable
fun CheckoutRewardsLayout(
    data: ReservationRewardsViewData,
    onChooseRewardClick: () -> Unit,
    onRemoveRewardClick: (hashCode: Int) -> Unit
) {
    TitledSection(
        title = stringResource(id = R.string.MidaZoCheckout_RewardsTitle),
        content = {
            if (data.applied == null) {
                // Shown only while no reward is applied; tapping the row is the one way to reach
                // onChooseRewardClick.
                NotAppliedLayout(onChooseRewardClick)
            } else {
                // The applied branch hands onRemoveRewardClick on unchanged, so the Int it gets is
                // whatever AppliedCodeLayout passes to onRemoveClick.
                AppliedCodeLayout(
                    data = data.applied,
                    appliedText = stringResource(id = R.string.MidaZoCheckout_RewardAppliedLabel),
                    onRemoveClick = onRemoveRewardClick
                )
            }
        }
    )
}

@Composable
private fun NotAppliedLayout(
    onChooseRewardClick: () -> Unit
) {
    // The whole full-width row is clickable with no ripple, so a tap on the text, the gap or the
    // arrow all fire the same callback.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable { onChooseRewardClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppText(
            text = stringResource(id = R.string.MidaZoCheckout_RewardsSubtitle),
            color = MaterialTheme.appColors.textSecondary,
            style = MaterialTheme.sharedTypography.subtitle
        )

        // The weighted spacer takes all leftover width and pushes the arrow to the right edge; it
        // can shrink to zero when the text is long.
        Spacer(modifier = Modifier.weight(1f))

        // This fixed spacer keeps at least the small gap between text and arrow even when the
        // weighted spacer above has no width left.
        Spacer(modifier = Modifier.width(MaterialTheme.sharedSpacing.small))

        // The arrow has no content description, so accessibility services skip it and rely on the
        // subtitle text.
        Image(
            painter = painterResource(id = R.drawable.ic_right_arrow_small),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.appColors.iconTint)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun CheckoutRewardsLayoutAppliedPreview() {
    // Previews the applied state by giving a sample AppliedCode, which routes rendering into
    // AppliedCodeLayout.
    CheckoutRewardsLayout(
        data = ReservationRewardsViewData(
            AppliedCode(
                id = 0,
                code = "REWARD100",
                description = "10% discount on this booking"
            )
        ),
        onChooseRewardClick = {},
        onRemoveRewardClick = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun CheckoutRewardsLayoutPreview() {
    // Previews the empty state, where applied is null and the prompt row is shown.
    CheckoutRewardsLayout(
        data = ReservationRewardsViewData(
            applied = null
        ),
        onChooseRewardClick = {},
        onRemoveRewardClick = {}
    )
}
