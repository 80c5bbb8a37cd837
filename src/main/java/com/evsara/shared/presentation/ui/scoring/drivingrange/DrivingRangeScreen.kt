/*
 * Renders a driving range screen: a toolbar with a centred title and, when the view state has a
 * condition status, a signal strength indicator at its start edge. Below the toolbar come the
 * caller's location settings content, a scrolling list of item cards and a full-width end button.
 * DrivingRangeScreen handles layout only and hands the end click back to the caller. Each list
 * entry is drawn by DrivingRangeItemLayout from one DrivingRangeItemUiState. The preview feeds
 * states from DrivingRangeSampleProvider into the same screen with empty callbacks.
 */
package com.evsara.shared.presentation.ui.scoring.drivingrange

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import viewstate.DrivingRangeItemUiState
import viewstate.DrivingRangeViewState
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appButtonColors
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.screens.ScreenScaffold
import com.evsara.shared.presentation.ui.common.views.screens.ToolbarTitleLayout
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.scoring.round.views.SignalStrengthView

/**
 * Holds no state of its own: what it shows comes from viewState and the locationSettingsContent
 * slot, so the caller must pass a new viewState for the screen to change.
 */
@Composable
fun DrivingRangeScreen(
    locationSettingsContent: @Composable () -> Unit,
    viewState: DrivingRangeViewState,
    onEndClick: () -> Unit,
) {
    ScreenScaffold(
        toolbarContent = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(MaterialTheme.appDimens.toolbarHeight),
                contentAlignment = Alignment.Center,
            ) {
                // Signal strength is only shown once a condition status is known
                val conditionStatus = viewState.conditionStatus
                // Testing the local copy instead of viewState.conditionStatus lets the compiler
                // smart-cast it to non-null inside the block, as SignalStrengthView needs.
                if (conditionStatus != null) {
                    // CenterStart pins the indicator to the toolbar's left edge while the title
                    // below stays centred, and the leading spacer insets it by the medium spacing.
                    Row(modifier = Modifier.align(Alignment.CenterStart)) {
                        Spacer(modifier = Modifier.width(MaterialTheme.sharedSpacing.medium))
                        SignalStrengthView(
                            conditionStatus = conditionStatus,
                            label = stringResource(R.string.Scoring_Round_SignalStrengthLabel),
                        )
                    }
                }
                // Drawn after the indicator in the same Box, so where the two overlap the title is
                // painted on top; the padding insets it by the toolbar spacing on both sides.
                ToolbarTitleLayout(
                    text = stringResource(R.string.DrivingRange_Title),
                    modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.toolbarHorizontal),
                )
            }
        },
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The slot takes only the height its content needs, so an empty slot, as in the
                // preview, leaves just the spacer above the list.
                locationSettingsContent()

                Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.large))

                // weight(1f) gives the list all the height left after the slot, the spacers and
                // the button box, so the button stays at the bottom and only the list scrolls. An
                // empty items list leaves this area blank.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.large),
                    contentPadding = PaddingValues(
                        horizontal = MaterialTheme.sharedSpacing.medium,
                        vertical = MaterialTheme.sharedSpacing.large,
                    ),
                ) {
                    // No key is given, so cards are matched to items by list position across
                    // updates.
                    items(
                        items = viewState.items,
                    ) { item ->
                        DrivingRangeItemLayout(item = item)
                    }
                }

                Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.large))

                // The footer paints the screen background so list cards scrolling behind it stay
                // hidden; its bottom padding is small while the other sides use medium.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.appColors.screenBackground)
                        .padding(
                            start = MaterialTheme.sharedSpacing.medium,
                            top = MaterialTheme.sharedSpacing.medium,
                            end = MaterialTheme.sharedSpacing.medium,
                            bottom = MaterialTheme.sharedSpacing.small,
                        ),
                ) {
                    // The click goes straight to onEndClick; nothing on this screen reacts to it
                    // first.
                    TextButton(
                        text = stringResource(R.string.DrivingRange_EndBtn),
                        onClick = onEndClick,
                        modifier = Modifier.fillMaxWidth(),
                        buttonStyle = MaterialTheme.appButtonColors.primary,
                    )
                }
            }
        },
    )
}

@Composable
private fun DrivingRangeItemLayout(item: DrivingRangeItemUiState) {
    // The clip comes after the 5 dp padding, so the rounded corners sit on the inset card. Because
    // it clips the outer Box, the accent bar at the bottom is rounded too.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 5.dp)
            .clip(RoundedCornerShape(MaterialTheme.appDimens.cornerRadius)),
    ) {
        // The card colour is set here, inside the clip, so it follows the rounded shape rather
        // than square corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.appColors.cardBackground),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))
            // Title, subtitle and detail step down in typography, and the last two use the
            // secondary text colour.
            AppText(
                text = item.title,
                color = MaterialTheme.appColors.primaryText,
                style = MaterialTheme.sharedTypography.title,
                modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.medium),
            )
            Spacer(modifier = Modifier.height(5.dp))
            AppText(
                text = item.subtitle,
                color = MaterialTheme.appColors.secondaryText,
                style = MaterialTheme.sharedTypography.body,
                modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.medium),
            )
            Spacer(modifier = Modifier.height(5.dp))
            AppText(
                text = item.detail,
                color = MaterialTheme.appColors.secondaryText,
                style = MaterialTheme.sharedTypography.caption,
                modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.medium),
            )
            // A fixed 14 dp gap sits before the accent bar; when there is no bar, the card ends
            // with this gap.
            Spacer(modifier = Modifier.height(14.dp))
            // A null accentColor draws no bar. A non-null value is passed to Color(), so it is a
            // packed colour number, not a Color object.
            item.accentColor?.let { accentColor ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                        .background(Color(accentColor)),
                )
            }
        }
    }
}

/**
 * The preview draws once for each state the provider yields, with a no-op end click and an empty
 * location slot.
 */
@Preview(showBackground = true)
@Composable
private fun DrivingRangePreview(
    @PreviewParameter(DrivingRangeSampleProvider::class) viewState: DrivingRangeViewState,
) {
    DrivingRangeScreen(
        viewState = viewState,
        onEndClick = {},
        locationSettingsContent = {},
    )
}
