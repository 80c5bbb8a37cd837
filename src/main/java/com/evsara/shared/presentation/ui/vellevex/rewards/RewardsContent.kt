/*
 * The sheet for choosing a reward to apply to a reservation. RewardsContent shows the points
 * balance from RewardsUiState, an optional loading indicator, and one RewardRow per reward. A tap
 * sends the reward's id through applyReward. The sheet's visibility is a MutableState shared with
 * the caller, so either side can open or close it by writing that state.
 */
package com.evsara.shared.presentation.ui.vellevex.rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.screens.BottomSheetScreen
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import rewards.RewardsItem
import rewards.RewardsUiState

/**
 * The rewards sheet: the balance, then each reward with its price and a button to use it. While
 * loading, the buttons give way to an indicator.
 */
@Composable
fun RewardsContent(
    state: RewardsUiState,
    loading: Boolean,
    applyReward: (Int) -> Unit,
    applyRewardsIsShown: MutableState<Boolean>,
    onDismiss: () -> Unit,
) {
    // visible takes the caller's MutableState itself rather than a plain Boolean, so the sheet and
    // its caller read and write the same flag.
    BottomSheetScreen(
        title = stringResource(R.string.ReservationReward_ChooseTitle),
        visible = applyRewardsIsShown,
        onDismiss = onDismiss,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.medium),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.medium),
        ) {
            // The label and the balance are joined with ": ", so a balance of 120 reads as the
            // label followed by ": 120".
            AppText(
                text = "${stringResource(R.string.ReservationReward_PointsLabel)}: ${state.balance}",
                color = MaterialTheme.appColors.textSecondary,
                style = MaterialTheme.sharedTypography.body,
            )
            // The indicator is added above the rows. It does not replace them: the rows stay
            // visible, and only their buttons are turned off.
            if (loading) {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { LoadingIndicator() }
            }
            // Passing !loading disables every button while an apply is in flight, so a second tap
            // cannot start another one.
            state.rewards.forEach { reward -> RewardRow(reward, enabled = !loading, applyReward = applyReward) }
        }
    }
}

/**
 * One reward's title, description and cost, with a button to choose it.
 */
@Composable
private fun RewardRow(reward: RewardsItem, enabled: Boolean, applyReward: (Int) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) lets the text take the remaining width so the button keeps its size at the
        // end.
        Column(modifier = Modifier.weight(1f)) {
            AppText(text = reward.title, color = MaterialTheme.appColors.textPrimary, style = MaterialTheme.sharedTypography.body)
            AppText(text = reward.description, color = MaterialTheme.appColors.textSecondary, style = MaterialTheme.sharedTypography.caption)
            // The cost line uses the same "label: value" form as the balance.
            AppText(
                text = "${stringResource(R.string.ReservationReward_CostLabel)}: ${reward.price}",
                color = MaterialTheme.appColors.textSecondary,
                style = MaterialTheme.sharedTypography.caption,
            )
        }
        // The button needs both conditions: nothing is loading and the reward reports it can be
        // applied. It sends only reward.id to applyReward.
        TextButton(
            onClick = { applyReward(reward.id) },
            text = stringResource(R.string.ReservationReward_ChooseBtn),
            buttonStyle = MaterialTheme.sharedButtonColors.primary,
            enabled = enabled && reward.canBeApplied,
            dimensions = MaterialTheme.appDimens.secondaryButton,
        )
    }
}
