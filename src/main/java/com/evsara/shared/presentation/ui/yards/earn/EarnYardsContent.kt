/*
 * The earn-yards screen, inside a scrolling toolbar screen with a fixed bottom button. The body
 * switches on EarnYardsUiState. Loading shows a centred indicator. Content shows a description
 * followed by one EarnYardEventRow per YardEvent. Each row's tap is routed by event type: the
 * spin-and-win type goes to onHowToWinClick, and every other type goes to onEventClick with the
 * event.
 */
package com.evsara.shared.presentation.ui.yards.earn

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.yards.earn.models.EarnYardsUiState
import app.rewards.EarnYardType
import de.YardEvent

/**
 * The ways to earn yards, one row per event with its amount and limit. A tap on the spin event
 * opens the wheel (onHowToWinClick), on any other event reports it (onEventClick); the bottom
 * button opens the store (onHowToEarnClick).
 */
@Composable
fun EarnYardsContent(
    uiState: EarnYardsUiState,
    onHowToEarnClick: () -> Unit,
    onEventClick: (YardEvent) -> Unit,
    onHowToWinClick: () -> Unit,
) {
    // The bottom bar sits outside the state switch, so its button stays visible and usable while
    // loading.
    ScrollableToolbarScreen(
        title = stringResource(R.string.EarnYards_Title),
        bottomBar = {
            TextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(MaterialTheme.sharedSpacing.medium),
                onClick = onHowToEarnClick,
                text = stringResource(R.string.EarnYards_ViewStoreBtn),
                buttonStyle = MaterialTheme.sharedButtonColors.primary,
            )
        },
    ) { innerPadding ->
        when (uiState) {
            // innerPadding from the screen keeps the indicator clear of the toolbar and the bottom
            // bar.
            EarnYardsUiState.Loading -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentAlignment = Alignment.Center,
            ) {
                LoadingIndicator()
            }

            is EarnYardsUiState.Content -> LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.medium),
            ) {
                // The description is the first lazy item, so it scrolls away together with the
                // rows.
                item {
                    Text(
                        text = stringResource(R.string.EarnYards_Description),
                        style = MaterialTheme.sharedTypography.body,
                        color = MaterialTheme.appColors.textSecondary,
                        modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.horizontalPadding),
                    )
                }
                // No key is given, so rows are identified by their position in the list.
                items(uiState.events) { event ->
                    EarnYardEventRow(
                        event = event,
                        onClick = {
                            if (event.typeValue == EarnYardType.SPIN_AND_WIN) onHowToWinClick() else onEventClick(event)
                        },
                    )
                }
            }
        }
    }
}

/**
 * One earn event: its name, description, an optional daily limit, and the amount on the right.
 */
@Composable
private fun EarnYardEventRow(event: YardEvent, onClick: () -> Unit) {
    // The whole row, including its horizontal padding, is the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = MaterialTheme.sharedSpacing.horizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // weight(1f) keeps the amount at the end however long the texts get.
        Column(modifier = Modifier.weight(1f)) {
            // A completed event is dimmed to secondary colour; the row stays tappable regardless.
            Text(
                text = event.nameValue,
                style = MaterialTheme.sharedTypography.body,
                color = if (event.isCompletedValue) MaterialTheme.appColors.textSecondary else MaterialTheme.appColors.textPrimary,
            )
            Text(
                text = event.descriptionValue,
                style = MaterialTheme.sharedTypography.caption,
                color = MaterialTheme.appColors.textSecondary,
            )
            // The limit line appears for every limit except NoLimit, and it shows limitValue.value
            // after the label and ": ".
            if (event.limitValue !is YardEvent.EventLimit.NoLimit) {
                Text(
                    text = stringResource(R.string.EarnYards_LimitPerDay) + ": " + event.limitValue.value,
                    style = MaterialTheme.sharedTypography.caption,
                    color = MaterialTheme.appColors.textSecondary,
                )
            }
        }
        // The amount is converted with toInt before the "+" is added. A fractional amount such as
        // 12.9 shows as "+12".
        Text(
            text = "+" + event.amountValue.toInt(),
            style = MaterialTheme.sharedTypography.body,
            color = MaterialTheme.appColors.primary,
        )
    }
}
