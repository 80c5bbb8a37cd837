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
import com.evsara.shared.presentation.ui.common.styles.getAppColors
import com.evsara.shared.presentation.ui.common.styles.getButtonColors
import com.evsara.shared.presentation.ui.common.styles.getDimens
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.styles.getSizes
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.custom.LabelValueRow
import com.evsara.shared.presentation.ui.common.views.custom.payment.PaymentMethodsSectionLayout
import com.evsara.shared.presentation.ui.common.views.custom.promocodes.section.PromoCodesSection
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.indicators.shimmer
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.texts.AppText

import app.cash.state.AddCashState
import app.cash.state.BrasaVioAmountViewData

import cards.CardDetails

@Composable
private fun AmountItemLayout(modifier: Modifier = Modifier, amount: BrasaVioAmountViewData, selected: Boolean) {
    // A selected item swaps its colors. The fill and border become primary, and the amount text
    // uses surface so it stays readable on the primary fill.
    val backgroundColor = if (selected) MaterialTheme.getAppColors().primary else MaterialTheme.getAppColors().surface
    val borderColor = if (selected) MaterialTheme.getAppColors().primary else MaterialTheme.getAppColors().outline
    val contentColor = if (selected) MaterialTheme.getAppColors().surface else MaterialTheme.getAppColors().primary
    val shape = RoundedCornerShape(MaterialTheme.getDimens().cornerRadius)
    // Each item has a fixed 81 by 71 size regardless of text length. The 71 matches the middle
    // placeholder bar in LoadingLayout.
    Box(
        modifier = modifier
            .width(81.dp)
            .height(71.dp)
            .background(backgroundColor, shape)
            .border(2.dp, borderColor, shape),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = MaterialTheme.getSharedSpacing().small),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppText(
                text = amount.reloadAmountText,
                color = contentColor,
                style = MaterialTheme.getSharedTypography().title
            )
            Spacer(Modifier.height(4.dp))
            // The caption uses textSecondary in both states, unlike the amount text above it. Its
            // string resource takes extraAmountText as its one format argument.
            AppText(
                text = stringResource(R.string.BrasaVioReload_GetAmountLabel, amount.extraAmountText),
                color = MaterialTheme.getAppColors().textSecondary,
                style = MaterialTheme.getSharedTypography().caption
            )
        }
    }
}

@Composable
private fun DataLayout(
    contentPadding: PaddingValues,
    scrollState: ScrollState,
    addCashData: AddCashState.AddCashData,
    isLoading: Boolean,
    onAmountSelected: (BrasaVioAmountViewData) -> Unit,
    onAddPromoCodeClick: () -> Unit,
    onRemovePromoCodeClick: (Int) -> Unit,
    onAddCardClick: () -> Unit,
    onPaymentMethodCheckChange: (CardDetails) -> Unit,
) {
    // verticalScroll comes before padding, so the padding is inside the scrolled content and moves
    // with it instead of staying pinned at the edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(contentPadding)
    ) {
        AppText(
            text = stringResource(R.string.BrasaVioReload_SelectAmountLabel),
            modifier = Modifier.padding(horizontal = MaterialTheme.getSharedSpacing().medium),
            color = MaterialTheme.getAppColors().primary,
            style = MaterialTheme.getSharedTypography().title
        )
        Spacer(Modifier.height(MaterialTheme.getSharedSpacing().medium))
        val amounts = addCashData.amounts
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.getSharedSpacing().medium),
            contentPadding = PaddingValues(horizontal = MaterialTheme.getSharedSpacing().medium),
            content = {
                items(amounts) { amount ->
                    AmountItemLayout(
                        modifier = Modifier.clickable { onAmountSelected(amount) },
                        amount = amount,
                        selected = addCashData.selectedAmount == amount
                    )
                }
            }
        )
        Spacer(Modifier.height(MaterialTheme.getSharedSpacing().medium))
        AppText(
            text = addCashData.descriptionText,
            modifier = Modifier.padding(horizontal = MaterialTheme.getSharedSpacing().medium),
            color = MaterialTheme.getAppColors().textSecondary,
            style = MaterialTheme.getSharedTypography().caption
        )
        Spacer(Modifier.height(MaterialTheme.getSharedSpacing().large))
        // While isLoading is true, the promo, payment and adjustment sections are swapped for
        // placeholders. The amount row and description stay visible and stay clickable.
        if (isLoading) {
            OrderLoadingLayout(Modifier.padding(horizontal = MaterialTheme.getSharedSpacing().medium))
        } else {
            // If orderData is null and nothing is loading, nothing is drawn below the description.
            addCashData.orderData?.let {
                PromoCodesSection(
                    modifier = Modifier.padding(horizontal = MaterialTheme.getSharedSpacing().medium),
                    promoCodes = it.promoCodeInput,
                    onAddPromoCodeClick = onAddPromoCodeClick,
                    onRemovePromoCodeClick = onRemovePromoCodeClick
                )
                Spacer(Modifier.height(MaterialTheme.getSharedSpacing().large))
                PaymentMethodsSectionLayout(
                    modifier = Modifier.padding(horizontal = MaterialTheme.getSharedSpacing().medium),
                    paymentMethods = it.paymentMethodList,
                    selectedPosition = it.selectedPaymentPosition,
                    onPaymentMethodCheckChange = onPaymentMethodCheckChange,
                    onAddCardClick = onAddCardClick,
                    onPayClick = {}
                )
                Spacer(Modifier.height(MaterialTheme.getSharedSpacing().large))
                LoadingIndicator()
                // Every adjustment is preceded by its own spacer, so the first row is also offset
                // from the indicator above. An empty adjustmentList leaves an empty column.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.getSharedSpacing().medium),
                    content = {
                        it.adjustmentList.forEach { adjustment ->
                            Spacer(Modifier.height(MaterialTheme.getSharedSpacing().medium))
                            LabelValueRow(
                                label = adjustment.title,
                                value = adjustment.value,
                                valueStyle = MaterialTheme.getSharedTypography().body
                            )
                        }
                    }
                )
                Spacer(Modifier.height(MaterialTheme.getSharedSpacing().large))
            }
        }
    }
}

// Shimmer placeholders shown while the screen data loads
@Composable
private fun LoadingLayout(contentPadding: PaddingValues) {
    // Only the top and bottom of contentPadding are used. The horizontal insets are replaced with
    // medium spacing, so these placeholders line up with DataLayout's padded text.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = MaterialTheme.getSharedSpacing().medium,
                top = contentPadding.calculateTopPadding(),
                end = MaterialTheme.getSharedSpacing().medium,
                bottom = contentPadding.calculateBottomPadding()
            ),
        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .height(20.dp)
                    .shimmer()
            )
            Spacer(Modifier.height(MaterialTheme.getSharedSpacing().medium))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(71.dp)
                    .shimmer()
            )
            Spacer(Modifier.height(MaterialTheme.getSharedSpacing().medium))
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
    Column(
        modifier = modifier,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(81.dp)
                    .shimmer()
            )
            Spacer(Modifier.height(MaterialTheme.getSharedSpacing().large))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(74.dp)
                    .shimmer()
            )
            Spacer(Modifier.height(MaterialTheme.getSharedSpacing().large))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(71.dp)
                    .shimmer()
            )
        }
    )
}

@Preview
@Composable
private fun ReloadBrasaVioPreview(
    @PreviewParameter(AddCashStatePreviewProvider::class) viewState: AddCashState
) {
    // Each state from the provider is previewed with loading off and the pay button disabled. All
    // callbacks are no-ops, so nothing reacts to clicks.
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
    // The same scroll state drives ScrollableToolbarScreen and the verticalScroll in DataLayout,
    // so the toolbar follows the content's scroll position. Passing separate states would split
    // them.
    val scrollState = rememberScrollState()
    ScrollableToolbarScreen(
        title = stringResource(R.string.BrasaVioReload_Title),
        scrollState = scrollState,
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.getAppColors().surface)
                    .padding(bottom = MaterialTheme.getSharedSpacing().large)
            ) {
                when (viewState) {
                    is AddCashState.AddCashData -> {
                        Column {
                            LoadingIndicator()
                            // The receive row needs both orderData and receiveAmountText to be
                            // non-null. Otherwise the pay button sits directly under the
                            // indicator.
                            viewState.orderData?.receiveAmountText?.let {
                                Spacer(Modifier.height(MaterialTheme.getSharedSpacing().medium))
                                LabelValueRow(
                                    modifier = Modifier.padding(horizontal = MaterialTheme.getSharedSpacing().medium),
                                    label = stringResource(R.string.BrasaVioReload_ReceiveLabel),
                                    labelStyle = MaterialTheme.getSharedTypography().subtitle,
                                    value = it,
                                    valueStyle = MaterialTheme.getSharedTypography().subtitle
                                )
                            }
                            // The pay button appears only when at least one amount exists. An
                            // empty list leaves the bar with just the receive row, or nothing at
                            // all.
                            if (viewState.amounts.isNotEmpty()) {
                                Spacer(Modifier.height(MaterialTheme.getSharedSpacing().extraLarge))
                                // The button's label embeds amountToPayText. Whether it is enabled
                                // comes from the caller, while its spinner comes from
                                // isPaymentInProgress in the state, so the two can disagree.
                                TextButton(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = MaterialTheme.getSharedSpacing().medium),
                                    onClick = onPayClick,
                                    text = stringResource(R.string.BrasaVioReload_PayBtn, viewState.amountToPayText),
                                    colors = MaterialTheme.getButtonColors().primary,
                                    isLoading = viewState.isPaymentInProgress,
                                    enabled = isPayButtonEnabled
                                )
                            }
                        }
                    }

                    // Idle stands for the first load. Here, and in the content below, it gets a
                    // shimmer bar the height of a button. Any other state leaves the bar empty.
                    AddCashState.Idle -> {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = MaterialTheme.getSharedSpacing().medium)
                                .height(MaterialTheme.getSizes().button.height)
                                .shimmer()
                        )
                    }

                    else -> {}
                }
            }
        },
        showBackButton = true,
        showDivider = true,
        content = { contentPadding ->
            Box(
                modifier = Modifier.padding(top = MaterialTheme.getSharedSpacing().medium)
            ) {
                when (viewState) {
                    is AddCashState.AddCashData -> {
                        // contentPadding is handed down rather than applied to this Box. This lets
                        // DataLayout put it inside its scrolling column.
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
                    // Idle shows full-screen placeholders. Any state other than Idle or
                    // AddCashData leaves the content area blank.
                    AddCashState.Idle -> {
                        LoadingLayout(contentPadding)
                    }
                    else -> {}
                }
            }
        }
    )
}
