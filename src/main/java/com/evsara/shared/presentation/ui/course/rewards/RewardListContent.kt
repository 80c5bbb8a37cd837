/*
 * Renders the rewards screen inside a scrollable toolbar screen, choosing by RewardsItem between a
 * spinner, an empty message and the balance list. Both non-list states fill the area inside the
 * padding and centre their content. The balance list is one LazyColumn built in order: the points
 * label and total, the transactions header, then for each group its title followed by its
 * transactions.
 */
package com.evsara.shared.presentation.ui.course.rewards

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
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.styles.titleStyle
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import rewardlist.RewardsItem

/** A section's title in the rewards list. */
internal val Typography.sectionTitle: TextStyle get() = titleStyle

/**
 * The rewards list: the points balance, then the transactions under each day's title; a spinner
 * while loading, a line when there are no rewards.
 */
@Composable
fun RewardListContent(state: RewardsItem) {
    // Each branch applies the innerPadding from ScrollableToolbarScreen before its own layout.
    ScrollableToolbarScreen(title = stringResource(R.string.RewardList_Title)) { innerPadding ->
        when (state) {
            RewardsItem.RewardsLoading -> Box(Modifier.fillMaxSize().padding(innerPadding), contentAlignment = Alignment.Center) {
                LoadingIndicator()
            }

            // An empty result shows only the message, not a zero balance.
            RewardsItem.RewardsEmpty -> Box(Modifier.fillMaxSize().padding(innerPadding), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.RewardList_EmptyTitle), color = MaterialTheme.appColors.textSecondary)
            }

            is RewardsItem.RewardsBalance -> LazyColumn(
                modifier = Modifier.fillMaxSize().padding(innerPadding).padding(horizontal = MaterialTheme.sharedSpacing.horizontalPadding),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small),
            ) {
                // The points label and total are one item, so they scroll as a block and take a
                // single spacedBy gap below them.
                item {
                    Column {
                        Text(
                            stringResource(R.string.RewardList_PointsLabel),
                            style = MaterialTheme.sharedTypography.caption,
                            color = MaterialTheme.appColors.textSecondary,
                        )
                        // totalRewards is shown as given, with no formatting here.
                        Text(state.totalRewards, style = MaterialTheme.sharedTypography.title, color = MaterialTheme.appColors.textPrimary)
                    }
                }
                // The transactions header is a single item whose content lambda comes from
                // RewardListHeaderHolder.
                item(content = RewardListHeaderHolder.transactionsHeaderLambda)
                // Items have no keys, so the list tracks them by position. A group with two
                // transactions adds three items: its title and two rows.
                state.transactions.forEach { group ->
                    item { Text(group.title, style = MaterialTheme.sharedTypography.caption, color = MaterialTheme.appColors.textSecondary) }
                    items(group.items) { transaction ->
                        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            // weight(1f) lets the title and date take the free width, which pushes
                            // the amount to the row's end.
                            Column(modifier = Modifier.weight(1f)) {
                                Text(transaction.title, style = MaterialTheme.sharedTypography.body, color = MaterialTheme.appColors.textPrimary)
                                Text(transaction.date, style = MaterialTheme.sharedTypography.caption, color = MaterialTheme.appColors.textSecondary)
                            }
                            // The amount string is shown in the primary colour, unlike the
                            // secondary-coloured date line.
                            Text(transaction.amount, style = MaterialTheme.sharedTypography.body, color = MaterialTheme.appColors.primary)
                        }
                    }
                }
            }
        }
    }
}
