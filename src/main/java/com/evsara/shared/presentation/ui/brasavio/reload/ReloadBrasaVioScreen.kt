/*
 * Draws a BrasaVio reload screen from an AddCashState. It has a scrollable body under a toolbar
 * and a bottom pay bar, and each of them switches on whether the state is Idle or Data. Idle shows
 * shimmer placeholders in both places. Data shows a horizontal row of selectable amount tiles and
 * a description, then, once an order exists, promo codes, payment methods and adjustment rows,
 * with a receive row and a pay button in the bar. The screen keeps no state of its own apart from
 * one remembered scroll position: every tap goes back through a callback, and the caller's next
 * viewState redraws the result.
 */
package com.evsara.shared.presentation.ui.brasavio.reload

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.subtitle
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.custom.TitleValueRow
import com.evsara.shared.presentation.ui.common.views.custom.payment.PaymentMethodsSectionLayout
import com.evsara.shared.presentation.ui.common.views.custom.promocodes.section.PromoCodesSection
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.indicators.shimmer
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.texts.AppText

import app.cash.state.AddCashState
import app.cash.state.BrasaVioAmountViewData

import payment.CardDetails

/**
 * Draws one amount tile with a fixed size of 81 by 71 dp, showing the amount text above a caption.
 * Its colors invert with selection. Selected gives a primary fill and border with surface-colored
 * amount text. Unselected gives a surface fill, an onSurfaceVariant border and primary amount
 * text.
 */
@Composable
private fun AmountItemLayout(modifier: Modifier = Modifier, amount: BrasaVioAmountViewData, selected: Boolean) {
    // The three colors are chosen together from the one selected flag. When selected, the fill and
    // the border are both primary, so the 2 dp border blends into the fill and only an unselected
    // tile shows a visible outline.
    val backgroundColor = if (selected) MaterialTheme.appColors.primary else MaterialTheme.appColors.surface
    val borderColor = if (selected) MaterialTheme.appColors.primary else MaterialTheme.appColors.onSurfaceVariant
    val contentColor = if (selected) MaterialTheme.appColors.surface else MaterialTheme.appColors.primary
    // One shape is shared by background and border, so the outline follows the same rounded
    // corners as the fill.
    val shape = RoundedCornerShape(MaterialTheme.appDimens.cornerRadius)
    // The caller's modifier comes first in the chain, before the size. A clickable passed in from
    // DataLayout therefore covers the whole 81 by 71 dp tile, including its border.
    Box(
        modifier = modifier
            .width(81.dp)
            .height(71.dp)
            .background(backgroundColor, shape)
            .border(2.dp, borderColor, shape),
        contentAlignment = Alignment.Center,
    ) {
        // The small horizontal padding keeps long amount or caption text away from the tile edges,
        // inside the fixed 81 dp width.
        Column(
            modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.small),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppText(
                text = amount.reloadAmount,
                color = contentColor,
                style = MaterialTheme.sharedTypography.title
            )
            Spacer(Modifier.height(4.dp))
            // The caption uses textSecondary in both states, unlike the amount text above it. Its
            // string resource takes extraAmount as its one format argument.
            AppText(
                text = stringResource(R.string.BrasaVioReload_GetAmountLabel, amount.extraAmount),
                color = MaterialTheme.appColors.textSecondary,
                style = MaterialTheme.sharedTypography.caption
            )
        }
    }
}

/**
 * Lays out the body of a Data state from top to bottom: title, amount row, description, then
 * either order placeholders or the order sections. It never changes the state itself. Each tap
 * goes to one of the caller's callbacks, and the new selection only appears once a new
 * AddCashState.Data arrives.
 */
@Composable
private fun DataLayout(
    contentPadding: PaddingValues,
    scrollState: ScrollState,
    addCashData: AddCashState.Data,
    isLoading: Boolean,
    onAmountSelected: (BrasaVioAmountViewData) -> Unit,
    onAddPromoCodeClick: () -> Unit,
    onRemovePromoCodeClick: (Int) -> Unit,
    onAddCardClick: () -> Unit,
    onPaymentMethodCheckChange: (CardDetails) -> Unit,
) {
    // verticalScroll comes before padding in this chain. As a result, contentPadding is applied
    // inside the scrolled content and moves with it instead of staying fixed at the edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(contentPadding)
    ) {
        AppText(
            text = stringResource(R.string.BrasaVioReload_SelectAmountLabel),
            modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.medium),
            color = MaterialTheme.appColors.primary,
            style = MaterialTheme.sharedTypography.title
        )
        Spacer(Modifier.height(MaterialTheme.sharedSpacing.medium))
        val amounts = addCashData.amounts
        // A tile counts as selected when selectedAmountPosition equals its index, which indexOf
        // gives as the first equal element. With two equal amounts at positions 0 and 2, both
        // compare against 0, so a position of 2 highlights neither of them. A position outside the
        // list, such as -1, leaves every tile unselected.
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.medium),
            contentPadding = PaddingValues(horizontal = MaterialTheme.sharedSpacing.medium),
            content = {
                items(amounts) { amount ->
                    AmountItemLayout(
                        modifier = Modifier.clickable { onAmountSelected(amount) },
                        amount = amount,
                        selected = addCashData.selectedAmountPosition == amounts.indexOf(amount)
                    )
                }
            }
        )
        Spacer(Modifier.height(MaterialTheme.sharedSpacing.medium))
        AppText(
            text = addCashData.description,
            modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.medium),
            color = MaterialTheme.appColors.textSecondary,
            style = MaterialTheme.sharedTypography.caption
        )
        Spacer(Modifier.height(MaterialTheme.sharedSpacing.large))
        // isLoading takes priority over order. While it is true, the placeholders are drawn even
        // if order already holds data. The promo, payment and adjustment sections appear only once
        // isLoading is false and order is non-null.
        if (isLoading) {
            OrderLoadingLayout(Modifier.padding(horizontal = MaterialTheme.sharedSpacing.medium))
        } else {
            // If order is null and nothing is loading, nothing is drawn below the description.
            addCashData.order?.let {
                // The promo section gets the order's promoCodeInput and passes add and remove taps
                // straight to the caller.
                PromoCodesSection(
                    modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.medium),
                    promoCodes = it.promoCodeInput,
                    onAddPromoCodeClick = onAddPromoCodeClick,
                    onRemovePromoCodeClick = onRemovePromoCodeClick
                )
                Spacer(Modifier.height(MaterialTheme.sharedSpacing.large))
                // selectedIndex comes from the order, not from local state. Picking a method
                // reports its CardDetails through onCheckChange, and the change-card action reuses
                // onAddCardClick.
                PaymentMethodsSectionLayout(
                    modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.medium),
                    paymentMethods = it.paymentMethods,
                    selectedIndex = it.selectedPaymentMethodPosition,
                    onCheckChange = onPaymentMethodCheckChange,
                    onChangeCardClick = onAddCardClick,
                    onReloadBrasaVioClick = {}
                )
                Spacer(Modifier.height(MaterialTheme.sharedSpacing.large))
                LoadingIndicator()
                // Every adjustment is preceded by its own spacer, so the first row is also offset
                // from the indicator above. An empty adjustments list leaves an empty column.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.sharedSpacing.medium),
                    content = {
                        it.adjustments.forEach { adjustment ->
                            Spacer(Modifier.height(MaterialTheme.sharedSpacing.medium))
                            TitleValueRow(
                                title = adjustment.title,
                                value = adjustment.value,
                                valueStyle = MaterialTheme.sharedTypography.body
                            )
                        }
                    }
                )
                Spacer(Modifier.height(MaterialTheme.sharedSpacing.large))
            }
        }
    }
}

// Shimmer placeholders shown while the screen data loads
@Composable
private fun LoadingLayout(contentPadding: PaddingValues) {
    // Only the top and bottom of contentPadding are used; the start and end sides are replaced by
    // medium spacing. The 71 dp middle bar has the same height as an amount tile.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = MaterialTheme.sharedSpacing.medium,
                top = contentPadding.calculateTopPadding(),
                end = MaterialTheme.sharedSpacing.medium,
                bottom = contentPadding.calculateBottomPadding()
            ),
        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .height(20.dp)
                    .shimmer()
            )
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.medium))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(71.dp)
                    .shimmer()
            )
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.medium))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp)
                    .shimmer()
            )
        }
    )
}

// Shimmer placeholders shown while the order details load
@Composable
private fun OrderLoadingLayout(modifier: Modifier = Modifier) {
    // The caller's modifier is applied only to the column. The horizontal padding that DataLayout
    // passes in therefore insets all three bars together.
    Column(
        modifier = modifier,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(81.dp)
                    .shimmer()
            )
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.large))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(74.dp)
                    .shimmer()
            )
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.large))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(71.dp)
                    .shimmer()
            )
        }
    )
}

/**
 * Renders the screen once for each state from ReloadBrasaVioPreviewProvider. isLoading is false,
 * so any order in a Data state is drawn in full, and isPayButtonEnabled is false, so any pay
 * button shown is disabled.
 */
@Preview
@Composable
private fun ReloadBrasaVioPreview(
    @PreviewParameter(ReloadBrasaVioPreviewProvider::class) viewState: AddCashState
) {
    ReloadBrasaVioScreen(
        viewState = viewState,
        isLoading = false,
        isPayButtonEnabled = false,
        onAmountSelected = {},
        onAddPromoCodeClick = {},
        onRemovePromoCodeClick = {},
        onAddCardClick = {},
        onPaymentMethodCheckChange = {},
        onPayClick = {}
    )
}

/**
 * The caller supplies viewState along with two separate flags. isLoading only affects the order
 * block in the body, and isPayButtonEnabled only affects the pay button in the bar. Only Data and
 * Idle draw anything; any other AddCashState leaves both the bar and the body empty.
 */
@Composable
fun ReloadBrasaVioScreen(
    viewState: AddCashState,
    isLoading: Boolean,
    isPayButtonEnabled: Boolean,
    onAmountSelected: (BrasaVioAmountViewData) -> Unit,
    onAddPromoCodeClick: () -> Unit,
    onRemovePromoCodeClick: (Int) -> Unit,
    onAddCardClick: () -> Unit,
    onPaymentMethodCheckChange: (CardDetails) -> Unit,
    onPayClick: () -> Unit
) {
    // One ScrollState is remembered across recompositions. It goes to ScrollableToolbarScreen and,
    // through DataLayout, to the body's verticalScroll, so both work from the same scroll
    // position. In Idle, LoadingLayout does not attach it to anything.
    val scrollState = rememberScrollState()
    ScrollableToolbarScreen(
        title = stringResource(R.string.BrasaVioReload_Title),
        scrollState = scrollState,
        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.appColors.surface)
                    .padding(bottom = MaterialTheme.sharedSpacing.large)
            ) {
                // The bar switches on the same viewState as the body, so both always reflect one
                // state.
                when (viewState) {
                    is AddCashState.Data -> {
                        Column {
                            LoadingIndicator()
                            // The receive row needs order to be
                            // non-null. Otherwise the pay button sits directly under the
                            // indicator.
                            viewState.order?.amountToReceive?.let {
                                Spacer(Modifier.height(MaterialTheme.sharedSpacing.medium))
                                TitleValueRow(
                                    modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.medium),
                                    title = stringResource(R.string.BrasaVioReload_ReceiveLabel),
                                    titleStyle = MaterialTheme.sharedTypography.subtitle,
                                    value = it,
                                    valueStyle = MaterialTheme.sharedTypography.subtitle
                                )
                            }
                            // An empty amounts list leaves out the pay button together with its
                            // extra-large spacer, so the bar shows only the indicator and any
                            // receive row.
                            if (viewState.amounts.isNotEmpty()) {
                                Spacer(Modifier.height(MaterialTheme.sharedSpacing.extraLarge))
                                // The button's label embeds amountToPay. Whether it is enabled
                                // comes from the caller, while its spinner shows until the state
                                // enables the button (the order is built), so the two can disagree.
                                TextButton(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = MaterialTheme.sharedSpacing.medium),
                                    onClick = onPayClick,
                                    text = stringResource(R.string.BrasaVioReload_PayBtn, viewState.amountToPay),
                                    buttonStyle = MaterialTheme.sharedButtonColors.primary,
                                    selected = !viewState.isBtnEnabled,
                                    enabled = isPayButtonEnabled
                                )
                            }
                        }
                    }

                    // The Idle placeholder takes its height from appDimens.button.height, so it
                    // matches the space the pay button will take once data arrives.
                    AddCashState.Idle -> {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = MaterialTheme.sharedSpacing.medium)
                                .height(MaterialTheme.appDimens.button.height)
                                .shimmer()
                        )
                    }

                    else -> {}
                }
            }
        },
        content = { contentPadding ->
            Box(
                modifier = Modifier.padding(top = MaterialTheme.sharedSpacing.medium)
            ) {
                when (viewState) {
                    is AddCashState.Data -> {
                        DataLayout(
                            contentPadding = contentPadding,
                            scrollState = scrollState,
                            addCashData = viewState,
                            isLoading = isLoading,
                            onAmountSelected = onAmountSelected,
                            onAddPromoCodeClick = onAddPromoCodeClick,
                            onRemovePromoCodeClick = onRemovePromoCodeClick,
                            onAddCardClick = onAddCardClick,
                            onPaymentMethodCheckChange = onPaymentMethodCheckChange
                        )
                    }
                    // Idle uses LoadingLayout, which is passed the same contentPadding as
                    // DataLayout but not the scroll state.
                    AddCashState.Idle -> {
                        LoadingLayout(contentPadding)
                    }
                    else -> {}
                }
            }
        }
    )
}
