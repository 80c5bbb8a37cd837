/*
 * Draws one screen from a view state: a shimmering skeleton while loading, or a scrolling list of
 * balance header, optional extra sections and dated transaction groups once data exists.
 * BrasaVioScreen only routes on the state type and passes its padding, colors, callbacks and
 * optional header slot down to DataLayout. DataLayout then builds the list from the state's
 * fields. Each private composable draws one list item, and the user's taps flow back out through
 * the callbacks with no state kept here.
 */
package com.evsara.shared.presentation.ui.brasavio.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.buttonColors
import com.evsara.shared.presentation.ui.common.styles.colors
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.spacing
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.utils.appClickable
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.indicators.shimmer
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.common.views.custom.transactions.TransactionItem
import golfcashstate.BrasaVioViewState
import com.evsara.shared.presentation.ui.common.views.custom.transactions.TransactionGroup
import com.evsara.shared.presentation.ui.common.styles.subtitle

/**
 * Golf cash screen: a loading skeleton, or the balance, actions and transaction history.
 */
@Composable
fun BrasaVioScreen(
    contentPadding: PaddingValues = PaddingValues(
        horizontal = MaterialTheme.spacing.medium,
        vertical = MaterialTheme.spacing.large
    ),
    containerColor: Color = MaterialTheme.colors.background,
    contentColor: Color = MaterialTheme.colors.onBackground,
    viewState: BrasaVioViewState,
    onPayClick: () -> Unit,
    onReloadClick: () -> Unit,
    onExpiringBalanceClick: () -> Unit,
    onTransactionClick: (TransactionItem) -> Unit,
    headerContent: (@Composable () -> Unit)? = null
) {
    // Loading is matched by equality as a single value, while Data is matched by type so its
    // fields can be read in the branch.
    when (viewState) {
        // The skeleton takes only the padding; the colors, callbacks and header slot are unused
        // while loading.
        BrasaVioViewState.Loading -> LoadingLayout(contentPadding)
        is BrasaVioViewState.Data -> DataLayout(
            contentPadding = contentPadding,
            containerColor = containerColor,
            contentColor = contentColor,
            viewState = viewState,
            onPayClick = onPayClick,
            onReloadClick = onReloadClick,
            onExpiringBalanceClick = onExpiringBalanceClick,
            onTransactionClick = onTransactionClick,
            headerContent = headerContent
        )
        // Any other state renders nothing.
        else -> {
        }
    }
}

/**
 * Builds the loaded list in a fixed order: header, optional extra header content, optional
 * expiring amount, summary line, spacer, then one item per transaction group. For example, two
 * groups with both optional parts present yield seven list items.
 */
@Composable
private fun DataLayout(
    contentPadding: PaddingValues,
    containerColor: Color = MaterialTheme.colors.background,
    contentColor: Color = MaterialTheme.colors.onBackground,
    viewState: BrasaVioViewState.Data,
    onPayClick: () -> Unit,
    onReloadClick: () -> Unit,
    onExpiringBalanceClick: () -> Unit,
    onTransactionClick: (TransactionItem) -> Unit,
    headerContent: (@Composable () -> Unit)? = null
) {
    // navigationBarsPadding keeps the last rows clear of the system navigation bar, and
    // contentPadding is applied inside the list so it scrolls with the content.
    LazyColumn(
        modifier = Modifier.fillMaxSize().navigationBarsPadding(),
        contentPadding = contentPadding
    ) {
        item {
            DataHeaderLayout(
                balance = viewState.balance,
                title = viewState.title,
                showReload = viewState.showReload,
                onPayClick = onPayClick,
                onReloadClick = onReloadClick
            )
        }
        // Both the state flag and a supplied slot are needed; a true flag with a null
        // headerContent adds no item.
        if (viewState.showHeaderContent && headerContent != null) {
            item { headerContent() }
        }
        // A null expiringAmount skips the whole section, so no label, arrow or bottom spacing
        // appears.
        viewState.expiringAmount?.let { expiringAmount ->
            item {
                ExpiringAmountLayout(expiringAmount, onExpiringBalanceClick)
            }
        }
        item { DataLayoutSummary(viewState) }
        item { DataLayoutSpacer() }
        // Items carry no key, so Compose tracks each group by its position in the list.
        items(viewState.transactionGroups) { transactionGroup ->
            DataLayoutGroup(
                transactionGroup = transactionGroup,
                onTransactionClick = onTransactionClick,
                containerColor = containerColor,
                contentColor = contentColor
            )
        }
    }
}

/**
 * Shows the title, the balance and the action buttons. Pay is always shown, and Reload only when
 * showReload is true.
 */
@Composable
private fun DataHeaderLayout(
    balance: String,
    title: String,
    showReload: Boolean,
    onPayClick: () -> Unit,
    onReloadClick: () -> Unit
) {
    // This horizontal padding adds to the list's own contentPadding rather than replacing it.
    Column(
        modifier = Modifier.padding(horizontal = MaterialTheme.spacing.regular),
        verticalArrangement = Arrangement.Top
    ) {
        AppText(
            text = title,
            color = MaterialTheme.colors.textSecondary,
            style = MaterialTheme.sharedTypography.subtitle
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.regular))
        // The balance arrives already as text and is inserted as the format argument of the label
        // string resource.
        Text(
            text = stringResource(R.string.BrasaVio_BalanceLabel, balance),
            color = MaterialTheme.colors.textPrimary,
            style = MaterialTheme.sharedTypography.headlineSmall
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        Row {
            TextButton(
                onClick = onPayClick,
                text = stringResource(R.string.BrasaVio_PayBtn),
                buttonStyle = MaterialTheme.sharedButtonColors.primary,
                contentPadding = PaddingValues(horizontal = MaterialTheme.sharedSpacing.small)
            )
            // The gap sits inside the condition, so Pay has no trailing space when it stands
            // alone.
            if (showReload) {
                Spacer(modifier = Modifier.width(MaterialTheme.spacing.medium))
                TextButton(
                    onClick = onReloadClick,
                    text = stringResource(R.string.BrasaVio_ReloadBtn),
                    buttonStyle = MaterialTheme.sharedButtonColors.primary,
                    contentPadding = PaddingValues(horizontal = MaterialTheme.sharedSpacing.small)
                )
            }
        }
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.sectionBottom))
    }
}

/**
 * The whole column, label and bottom spacer included, is one tap target that calls onClick.
 */
@Composable
private fun ExpiringAmountLayout(
    title: String,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.appClickable { onClick() }
    ) {
        AppText(
            text = stringResource(R.string.BrasaVio_ExpiringAmountLabel),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.textSecondary,
            style = MaterialTheme.sharedTypography.labelMedium
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the amount all width the arrow leaves, so long text wraps instead of
            // pushing the arrow off screen.
            AppText(
                text = title,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.textSecondary,
                style = MaterialTheme.sharedTypography.headlineSmall
            )
            // The arrow is decorative, so it has no content description; its tint follows the
            // theme's primary text color.
            Image(
                painter = painterResource(R.drawable.ic_right_arrow_small),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.colors.textPrimary)
            )
        }
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.sectionBottom))
    }
}

/**
 * Placeholder blocks stand in for the header (40% and 60% wide) and three full-width 72dp rows.
 * The row count stays at three whatever the real number of transactions.
 */
@Composable
private fun LoadingLayout(contentPadding: PaddingValues) {
    // Padding comes after verticalScroll, so it pads the scrolling content and moves with it
    // instead of framing the viewport.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(contentPadding)
    ) {
        Box(modifier = Modifier.fillMaxWidth(0.4f).height(68.dp).shimmer())
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        Box(modifier = Modifier.fillMaxWidth(0.6f).height(44.dp).shimmer())
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.sectionBottom))
        for (i in 0 until 3) {
            Box(modifier = Modifier.fillMaxWidth().height(72.dp).shimmer())
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.regular))
        }
    }
}

/**
 * The preview renders BrasaVioScreen once for each state the provider supplies, with no-op
 * callbacks.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun BrasaVioPreview(
    @PreviewParameter(BrasaVioViewModelProvider::class) viewState: BrasaVioViewState
) {
    // Padding and colors fall back to the theme defaults of BrasaVioScreen.
    BrasaVioScreen(
        viewState = viewState,
        onPayClick = {},
        onReloadClick = {},
        onExpiringBalanceClick = {},
        onTransactionClick = {}
    )
}

/**
 * The line under the header: the transactions title, or the empty note when there are none.
 */
@Composable
private fun DataLayoutSummary(viewState: BrasaVioViewState.Data) {
    // The choice looks only at the group count: a single group with no items still shows the
    // regular title.
    AppText(
        modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.medium),
        text = stringResource(
            if (viewState.transactionGroups.isEmpty()) R.string.BrasaVio_TransactionsEmptyTitle
            else R.string.BrasaVio_TransactionsTitle
        ),
        color = MaterialTheme.appColors.textPrimary,
        style = MaterialTheme.sharedTypography.titleMedium
    )
}

/**
 * Keeps a small fixed gap between the summary line and the first group, as its own list item.
 */
@Composable
private fun DataLayoutSpacer() {
    Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.small))
}

/**
 * One day's transactions under the day's title; tapping a row reports it.
 */
@Composable
private fun DataLayoutGroup(
    transactionGroup: TransactionGroup,
    onTransactionClick: (TransactionItem) -> Unit,
    containerColor: Color,
    contentColor: Color
) {
    // The whole group is a single lazy item, so every row in it is composed together even when
    // only part of it is on screen.
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = MaterialTheme.sharedSpacing.small)) {
        AppText(
            modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.medium),
            text = transactionGroup.title,
            color = MaterialTheme.appColors.textSecondary,
            style = MaterialTheme.sharedTypography.labelMedium
        )
        // Rows appear in the order of transactionGroup.items, with no sorting here.
        transactionGroup.items.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .appClickable { onTransactionClick(item) }
                    .padding(horizontal = MaterialTheme.sharedSpacing.medium, vertical = MaterialTheme.sharedSpacing.small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon comes from the item's type and takes the content color; it has no
                // content description.
                Image(
                    painter = painterResource(item.type.drawableRes),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(contentColor)
                )
                Spacer(modifier = Modifier.width(MaterialTheme.sharedSpacing.small))
                // The weighted column takes the leftover width, which pins the amount to the row's
                // end.
                Column(modifier = Modifier.weight(1f)) {
                    AppText(text = item.title, color = contentColor, style = MaterialTheme.sharedTypography.bodyMedium)
                    // The date uses the secondary text color rather than contentColor, so it stays
                    // muted under any container colors passed in.
                    AppText(text = item.date, color = MaterialTheme.appColors.textSecondary, style = MaterialTheme.sharedTypography.bodySmall)
                }
                AppText(text = item.amount, color = contentColor, style = MaterialTheme.sharedTypography.bodyMedium)
            }
        }
    }
}
