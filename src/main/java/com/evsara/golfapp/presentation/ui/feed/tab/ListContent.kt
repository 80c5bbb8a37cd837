/*
 * Builds the top part of the feed tab as one top-aligned column: a header, then up to three
 * optional sections chosen from FeedViewState and the view model's category. Each optional section
 * brings its own leading spacer inside its condition, so a hidden section leaves no gap. The
 * constructor callbacks are forwarded unchanged: onRetry to the account reminder, onFilterSelected
 * to the filter pills and onGiveawayAction to the giveaway counter.
 */
package com.evsara.golfapp.presentation.ui.feed.tab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.commons.views.account.AccountReminderCard
import com.evsara.shared.presentation.ui.common.styles.getSharedColors
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.getSharedTextStyles
import com.evsara.shared.presentation.ui.feed.list.views.FeedFiltersLayout
import com.evsara.shared.presentation.ui.giveaway.common.views.GiveawayCounter
import feedstate.FeedViewState
import feedmodel.FeedViewModel

/**
 * Holds no state of its own; renderContent reads these properties afresh each time it composes.
 */
internal class ListContent(
    val state: FeedViewState,
    val onRetry: () -> Unit,
    val onFilterSelected: (Int) -> Unit,
    val viewModel: FeedViewModel,
    val onGiveawayAction: () -> Unit,
) {
    @Composable
    fun renderContent() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header is drawn first on every composition, whatever the state holds.
            FeedHeader()

            // Reminder Card
            if (state.showAccountReminder) {
                Spacer(
                    modifier = Modifier
                        .height(MaterialTheme.getSharedSpacing().contentSpacing)
                )
                // Verification is routed to onRetry rather than to a callback of its own.
                AccountReminderCard(
                    message = stringResource(R.string.AccountValidation_Reminder),
                    onVerify = onRetry
                )
            }

            // Filter pills
            if (state.filters.isNotEmpty()) {
                // An empty filter list draws neither pills nor the spacer above them.
                Spacer(
                    modifier = Modifier
                        .height(MaterialTheme.getSharedSpacing().contentSpacing)
                )
                // The highlighted pill comes from state.selectedFilterIndex and this class keeps
                // no selection of its own, so a choice reported through onFilterSelected shows
                // only once it returns as new state.
                FeedFiltersLayout(
                    modifier = Modifier.fillMaxWidth(),
                    values = state.filters,
                    padding = PaddingValues(
                        horizontal = MaterialTheme.getSharedSpacing().contentSpacing,
                        vertical = MaterialTheme.getSharedSpacing().compactSpacing
                    ),
                    selectedIndex = state.selectedFilterIndex,
                    onSelect = onFilterSelected
                )
            }

            // Giveaway Counter
            // Only attempt to render if
            // - Current category is Giveaways
            // - the state has a non-null balance
            if (viewModel.category.equals(FeedViewModel.Category.GIVEAWAYS)) {
                // A null balance skips the whole block, spacer included, even in the GIVEAWAYS
                // category; the balance is narrowed with toInt() before it reaches the counter.
                state.giveawayBalance?.let { balance ->
                    Column {
                        // Uses sectionSpacing, not the contentSpacing of the sections above, and
                        // the wrapping Column keeps spacer and counter together as one unit.
                        Spacer(
                            modifier = Modifier
                                .height(MaterialTheme.getSharedSpacing().sectionSpacing)
                        )
                        // Balance Card
                        GiveawayCounter(
                            balance.toInt(),
                            MaterialTheme.getSharedColors().counterPrimary,
                            MaterialTheme.getSharedColors().counterSecondary,
                            MaterialTheme.getSharedTextStyles().counterLabel,
                            onGiveawayAction
                        )
                    }
                }
            }
        }
    }
}
