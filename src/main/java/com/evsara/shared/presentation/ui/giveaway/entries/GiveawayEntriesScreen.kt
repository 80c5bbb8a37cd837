/*
 * Renders a giveaway entries screen inside a scrollable toolbar screen, choosing its content from
 * the ProductState it is given. While the state is EmptyGiveaway it draws a shimmer skeleton. Once
 * Loaded it draws a header, one card per entry, an optional terms button and a pay button.
 * GiveawayEntriesScreen passes each entry's index and its checked flag into EntryLayout, and a tap
 * on a card reports that index back through onEntrySelect. Selection is not stored here: the
 * caller owns it and recomposes with a new ProductState, and any other ProductState variant leaves
 * the column empty.
 */
package com.evsara.shared.presentation.ui.giveaway.entries

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.getAppColors
import com.evsara.shared.presentation.ui.common.styles.getAppDimens
import com.evsara.shared.presentation.ui.common.styles.getButtonColors
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import androidx.compose.material3.Checkbox
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.theme.colorAccentThree
import com.evsara.shared.presentation.ui.common.utils.appClickable
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.images.NetworkImage
import com.evsara.shared.presentation.ui.common.views.images.NetworkImageWithPlaceholder
import com.evsara.shared.presentation.ui.common.views.indicators.shimmer
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.giveaway.common.views.GiveawayHeader
import com.evsara.shared.presentation.ui.giveaway.common.views.TermsButton
import giveaway.state.GiveawayEntryViewData
import giveaway.state.ProductState

/**
 * Draws one entry card: checkbox, optional image and title on the left, price and optional warning
 * on the right, with a sold-out badge laid over the top-end corner.
 */
@Composable
private fun EntryLayout(index: Int, entry: GiveawayEntryViewData, selected: Boolean, onSelect: (Int) -> Unit) {
    // The outer Box lets the sold-out badge overlap the card instead of taking space inside the
    // row.
    Box {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 66.dp)
                .background(
                    MaterialTheme.getAppColors().cardBackground,
                    RoundedCornerShape(MaterialTheme.getAppDimens().cornerRadius)
                )
                .padding(MaterialTheme.getSharedSpacing().medium)
                // Disabled entries are dimmed and not selectable
                .then(if (entry.isDisabled) Modifier.alpha(0.5f) else Modifier.appClickable { onSelect(index) }),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights 1.5f and 1f split the width left after the fixed spacer 60/40, so the
            // title side always gets more room than the price side.
            Row(
                modifier = Modifier.weight(1.5f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Passing a null onCheckedChange makes the checkbox display only. Taps are handled
                // by the row's clickable, so a disabled entry's checkbox cannot be toggled either.
                Checkbox(checked = selected, onCheckedChange = null)
                Spacer(modifier = Modifier.width(MaterialTheme.getSharedSpacing().medium))
                Column {
                    // Without an image, the small spacer is skipped too, so the title sits at the
                    // top of the column.
                    entry.image?.let { url ->
                        NetworkImageWithPlaceholder(
                            modifier = Modifier.size(72.dp),
                            url = url,
                            shape = RoundedCornerShape(9.dp)
                        )
                        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.small))
                    }
                    AppText(
                        text = entry.title,
                        color = MaterialTheme.getAppColors().textPrimary,
                        minFontSize = 11.sp,
                        maxLines = 3,
                        style = MaterialTheme.getSharedTypography().body
                    )
                }
            }
            Spacer(modifier = Modifier.width(MaterialTheme.getSharedSpacing().medium))
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AppText(
                    text = entry.price,
                    color = MaterialTheme.getAppColors().textPrimary,
                    fontSize = 13.sp,
                    style = MaterialTheme.getSharedTypography().body
                )
                // The warning and its 4dp gap are added only when warning is non-null.
                entry.warning?.let {
                    Spacer(modifier = Modifier.height(4.dp))
                    AppText(
                        text = it,
                        color = colorAccentThree,
                        fontSize = 13.sp,
                        minFontSize = 11.sp,
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        style = MaterialTheme.sharedTypography.body
                    )
                }
            }
        }
        // isSoldOut is checked separately from isDisabled. A sold-out entry still accepts taps
        // unless isDisabled is also true, because the badge only draws on top of the card.
        if (entry.isSoldOut) {
            // Modifier order matters here. The first padding insets the badge from the card's
            // corner, the background then fills only the badge, and the second padding spaces the
            // label inside that colored pill.
            Box(
                modifier = Modifier
                    .padding(
                        top = MaterialTheme.getSharedSpacing().medium,
                        end = MaterialTheme.getSharedSpacing().medium
                    )
                    .background(colorAccentThree, RoundedCornerShape(MaterialTheme.appDimens.button.cornerRadius))
                    .padding(horizontal = 12.dp, vertical = 4.dp)
                    .align(Alignment.TopEnd)
            ) {
                Text(
                    text = stringResource(R.string.GiveawayEntries_SoldOutLabel),
                    color = MaterialTheme.getAppColors().textOnAccent,
                    fontSize = 11.sp,
                    style = MaterialTheme.getSharedTypography().body
                )
            }
        }
    }
}

/**
 * Renders each ProductState that GiveawayEntriesSource supplies, with isEnabled false so the pay
 * button shows its disabled style.
 */
@Preview
@Composable
private fun GiveawayEntriesPreview(
    @PreviewParameter(GiveawayEntriesSource::class) viewState: ProductState
) {
    GiveawayEntriesScreen(
        viewState = viewState,
        isEnabled = false,
        onEntrySelect = {},
        onTermsClick = {},
        onPayClick = {}
    )
}

/**
 * Stateless screen: it keeps no selection or loading state of its own and forwards every user
 * action to the caller's lambdas.
 */
@Composable
fun GiveawayEntriesScreen(viewState: ProductState, isEnabled: Boolean, onEntrySelect: (Int) -> Unit, onTermsClick: () ->
Unit, onPayClick: () -> Unit) {
    // The toolbar's inset padding is added to the theme spacing, so content starts below the
    // toolbar and ends above any bottom inset.
    ScrollableToolbarScreen(title = stringResource(R.string.GiveawayEntries_Title)) { paddingValues ->
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    start = MaterialTheme.getSharedSpacing().medium,
                    top = paddingValues.calculateTopPadding() + MaterialTheme.getSharedSpacing().medium,
                    end = MaterialTheme.getSharedSpacing().medium,
                    bottom = paddingValues.calculateBottomPadding() + MaterialTheme.getSharedSpacing().extraLarge
                )
        ) {
            when (viewState) {
                // LoadingLayout is handed this ColumnScope so its weight spacer and shimmer boxes
                // are laid out as children of this same Column.
                ProductState.EmptyGiveaway -> {
                    LoadingLayout(this)
                }
                is ProductState.Loaded -> {
                    GiveawayHeader(viewState.productName, "")
                    Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().large))
                    // A card is checked only when its index equals selectedEntryPosition. For
                    // example, position 2 checks just the third entry, while null or an
                    // out-of-range position checks none.
                    viewState.entries.forEachIndexed { index, giveaway ->
                        EntryLayout(
                            index,
                            giveaway,
                            viewState.selectedEntryPosition?.let { position ->
                                index == position
                            } ?: false,
                            onSelect = onEntrySelect
                        )
                        // A medium gap follows every card, including the last one, before the
                        // terms or pay button.
                        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    // The terms button and its gap appear only when displayTerms is true;
                    // otherwise the pay button follows directly.
                    if (viewState.displayTerms) {
                        TermsButton(onClick = onTermsClick)
                        Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().medium))
                    }
                    // The button's enabled state comes only from isEnabled, not from whether an
                    // entry is selected; while it is off (a payment in progress) it shows loading.
                    TextButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onPayClick,
                        text = viewState.buttonTitle,
                        buttonStyle = MaterialTheme.sharedButtonColors.primary,
                        selected = !isEnabled,
                        enabled = isEnabled,
                        dimensions = MaterialTheme.appDimens.button
                    )
                }
                else -> {}
            }
        }
    }
}


/**
 * Skeleton shown while the giveaway is empty: a 48dp bar, three 66dp cards, then a button-height
 * bar. The cards match the 66dp minimum height of a real entry card.
 */
@Composable
private fun LoadingLayout(columnScope: ColumnScope) {
    // The ColumnScope receiver is needed so Modifier.weight resolves against the caller's Column.
    with(columnScope) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .shimmer(shape = RoundedCornerShape(MaterialTheme.appDimens.button.cornerRadius))
        )
        Spacer(Modifier.height(MaterialTheme.getSharedSpacing().large))
        // The placeholder always shows three cards, whatever number of entries later loads.
        repeat(3) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(66.dp)
                    .shimmer(shape = RoundedCornerShape(MaterialTheme.appDimens.button.cornerRadius))
            )
            Spacer(Modifier.height(MaterialTheme.getSharedSpacing().medium))
        }
        // Uses the same weight spacer as the loaded layout, so the placeholder button lands where
        // the real pay button is placed.
        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(MaterialTheme.appDimens.button.height)
                .shimmer(shape = RoundedCornerShape(MaterialTheme.appDimens.button.cornerRadius))
        )
    }
}
