/*
 * Renders a checkout screen from a CheckoutUiState, and only the Data state produces visible
 * content; any other state leaves both the body and the bottom bar empty. MidaZoCheckoutScreen
 * splits the Data state two ways: MidaZoCheckoutData builds the scrolling body, and
 * BottomContentLayout builds the pinned total and confirm button. Every user action is passed
 * straight to the caller's lambdas, so all checkout state lives outside these composables. A
 * single ScrollState is created at the top and used by both the toolbar screen and the scrolling
 * column. The isLoading flag marks the confirm button as selected and also shows an overlay scrim.
 */
package com.evsara.shared.presentation.ui.vellevex.checkout

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.theme.colorOverlayThree
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.custom.TitleValueRow
import com.evsara.shared.presentation.ui.common.views.custom.payment.PaymentMethodsSectionLayout
import com.evsara.shared.presentation.ui.common.views.custom.promocodes.section.PromoCodesSection
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.utils.ScrimBackgroundLayout
import com.evsara.shared.presentation.ui.vellevex.checkout.views.CheckoutRewardsLayout
import com.evsara.shared.presentation.ui.vellevex.checkout.views.CheckoutReservationInfoLayout
import com.evsara.shared.presentation.ui.vellevex.checkout.views.CheckoutPolicyLayout

import payment.CardDetails
import checkout.CheckoutUiState
import giveaway.model.TitleValueEntry

/**
 * Draws each state supplied by CheckoutPreviewProvider with no-op callbacks, and with isLoading
 * false so the scrim never appears in the preview.
 */
@Preview(showBackground = true)
@Composable
private fun MidaZoCheckoutScreenPreview(
    @PreviewParameter(CheckoutPreviewProvider::class)
    viewState: CheckoutUiState
) {
    MidaZoCheckoutScreen(
        viewState = viewState,
        isLoading = false,
        onAddPromoCodeClick = {},
        onBrowsePromoCodesClick = {},
        onConfirmClick = {},
        onChangeCardClick = {},
        onChooseRewardClick = {},
        onPaymentMethodCheckChange = {},
        onPolicyCheckChange = {},
        onReloadBrasaVioClick = {},
        onRemoveRewardClick = {},
        onRemovePromoCodeClick = {},
        onTermsClick = {}
    )
}

/**
 * Holds no checkout state of its own, only the scroll position, so every change the user makes
 * must come back through viewState or isLoading to be shown.
 */
@Composable
fun MidaZoCheckoutScreen(
    viewState: CheckoutUiState,
    isLoading: Boolean,
    onChooseRewardClick: () -> Unit,
    onRemoveRewardClick: (Int) -> Unit,
    onAddPromoCodeClick: () -> Unit,
    onBrowsePromoCodesClick: () -> Unit,
    onRemovePromoCodeClick: (Int) -> Unit,
    onPolicyCheckChange: (Boolean) -> Unit,
    onTermsClick: () -> Unit,
    onPaymentMethodCheckChange: (CardDetails) -> Unit,
    onChangeCardClick: () -> Unit,
    onReloadBrasaVioClick: () -> Unit,
    onConfirmClick: () -> Unit
) {
    // The same instance goes to ScrollableToolbarScreen and to the body's verticalScroll, so both
    // read one scroll position; if the body created its own state, the two would drift apart.
    val scrollState = rememberScrollState()
    // The bottom bar's Box, with its surface background and bottom padding, is emitted for every
    // state, but it only has children when the state is Data.
    ScrollableToolbarScreen(
        title = stringResource(R.string.MidaZoCheckout_Title),
        bottomBar = {
            Box(
                modifier = Modifier
                    .background(MaterialTheme.appColors.surface)
                    .padding(bottom = MaterialTheme.sharedSpacing.medium),
                content = {
                    if (viewState is CheckoutUiState.Data) {
                        // The total is shown exactly as the cost.total string provided; no
                        // formatting or arithmetic happens here.
                        BottomContentLayout(
                            buttonTitle = viewState.buttonTitle,
                            totalAmount = viewState.cost.total,
                            isButtonEnabled = viewState.isButtonEnabled,
                            isLoading = isLoading,
                            onClick = onConfirmClick
                        )
                    }
                }
            )
        },
        scrollState = scrollState
    ) {
        // The content lambda's parameter holds the padding that ScrollableToolbarScreen reserves
        // for its bars; MidaZoCheckoutData uses it so content does not slide under them.
        if (viewState is CheckoutUiState.Data) {
            MidaZoCheckoutData(
                paddingValues = it,
                content = viewState,
                scrollState = scrollState,
                onAddPromoCodeClick = onAddPromoCodeClick,
                onBrowsePromoCodesClick = onBrowsePromoCodesClick,
                onChangeCardClick = onChangeCardClick,
                onPaymentMethodCheckChange = onPaymentMethodCheckChange,
                onChooseRewardClick = onChooseRewardClick,
                onPolicyCheckChange = onPolicyCheckChange,
                onReloadBrasaVioClick = onReloadBrasaVioClick,
                onRemovePromoCodeClick = onRemovePromoCodeClick,
                onRemoveRewardClick = onRemoveRewardClick,
                onTermsClick = onTermsClick
            )
        }
    }
    // The scrim is emitted after the screen and only while loading, so visible can be fixed at
    // true; hiding the scrim means leaving this branch rather than toggling the flag.
    if (isLoading) {
        ScrimBackgroundLayout(color = colorOverlayThree, visible = true)
    }
}

/**
 * Lays out the sections in a fixed order: reservation info, then optional rewards, promo codes and
 * payment, then the policy and the two cost groups. Each optional section emits its own small
 * leading spacer inside its condition, so a missing section leaves no extra gap.
 */
@Composable
private fun MidaZoCheckoutData(
    paddingValues: PaddingValues,
    content: CheckoutUiState.Data,
    scrollState: ScrollState,
    onChooseRewardClick: () -> Unit,
    onRemoveRewardClick: (Int) -> Unit,
    onAddPromoCodeClick: () -> Unit,
    onBrowsePromoCodesClick: () -> Unit,
    onRemovePromoCodeClick: (Int) -> Unit,
    onPolicyCheckChange: (Boolean) -> Unit,
    onTermsClick: () -> Unit,
    onPaymentMethodCheckChange: (CardDetails) -> Unit,
    onChangeCardClick: () -> Unit,
    onReloadBrasaVioClick: () -> Unit
) {
    val spacing = MaterialTheme.sharedSpacing
    // The top padding is the reserved inset plus medium spacing, while the bottom padding is only
    // the inset; this keeps the first section off the toolbar edge.
    Column(
        modifier = Modifier
            .padding(
                top = paddingValues.calculateTopPadding() + spacing.medium,
                bottom = paddingValues.calculateBottomPadding()
            )
            .verticalScroll(scrollState),
        content = {
            Column(
                modifier = Modifier.padding(horizontal = spacing.medium),
                content = {
                    CheckoutReservationInfoLayout(data = content.reservationInfo)
                    content.rewards?.let {
                        // The spacer sits inside the let block, so when rewards is null neither
                        // the gap nor the section is drawn.
                        Spacer(modifier = Modifier.height(spacing.small))
                        CheckoutRewardsLayout(
                            data = it,
                            onChooseRewardClick = onChooseRewardClick,
                            onRemoveRewardClick = onRemoveRewardClick
                        )
                    }
                    content.promoCodes?.let {
                        Spacer(modifier = Modifier.height(spacing.small))
                        // Shown only when promoCodes is non-null; an empty but non-null value
                        // still renders the section.
                        PromoCodesSection(
                            promoCodes = it,
                            onAddPromoCodeClick = onAddPromoCodeClick,
                            onBrowsePromoCodesClick = onBrowsePromoCodesClick,
                            onRemovePromoCodeClick = onRemovePromoCodeClick
                        )
                    }
                    if (content.isPaymentRequired) {
                        Spacer(modifier = Modifier.height(spacing.small))
                        // The section is skipped entirely when isPaymentRequired is false, even if
                        // paymentMethods has entries; selectedIndex comes directly from
                        // selectedPaymentMethodPosition.
                        PaymentMethodsSectionLayout(
                            paymentMethods = content.paymentMethods,
                            selectedIndex = content.selectedPaymentMethodPosition,
                            onCheckChange = onPaymentMethodCheckChange,
                            onChangeCardClick = onChangeCardClick,
                            onReloadBrasaVioClick = onReloadBrasaVioClick
                        )
                    }
                }
            )
            Spacer(modifier = Modifier.height(spacing.small))
            Spacer(modifier = Modifier.weight(1f))
            CheckoutPolicyLayout(
                modifier = Modifier.padding(horizontal = spacing.medium),
                policyInfo = content.policy,
                onPolicyCheckChange = onPolicyCheckChange,
                onTermsClick = onTermsClick
            )
            Spacer(modifier = Modifier.height(spacing.medium))
            val isCheckoutCostsVisible = remember(content.cost.feeEntries) {
                // This is keyed on the list, so the emptiness check is redone only when feeEntries
                // changes. If feeEntries is empty, no divider is drawn above the fee group.
                content.cost.feeEntries.isNotEmpty()
            }
            val isCheckoutExtraCostsVisible = remember(content.cost.totalEntries) {
                // This works like the fee check above, but for totalEntries, and controls the
                // second divider.
                content.cost.totalEntries.isNotEmpty()
            }
            if (isCheckoutCostsVisible) {
                // Only the divider depends on the check. The CostLayout below is always emitted,
                // so an empty list still leaves an empty column that takes up its vertical
                // padding.
                HorizontalDivider()
            }
            CostLayout(
                modifier = Modifier.padding(horizontal = spacing.medium, vertical = spacing.medium),
                costs = content.cost.feeEntries
            )
            if (isCheckoutExtraCostsVisible) {
                HorizontalDivider()
            }
            CostLayout(
                modifier = Modifier.padding(horizontal = spacing.medium, vertical = spacing.medium),
                costs = content.cost.totalEntries
            )
        }
    )
}

/**
 * Stacks one TitleValueRow per entry, in list order, with medium spacing between neighbouring
 * rows. An empty list emits a Column with no rows.
 */
@Composable
private fun CostLayout(modifier: Modifier = Modifier, costs: List<TitleValueEntry>) {
    Column(
        modifier = modifier,
        content = {
            costs.forEachIndexed { index, cost ->
                TitleValueRow(
                    title = cost.title,
                    value = cost.value
                )
                // The spacer is added only between rows. For three entries, size minus 1 is 2, so
                // spacers follow indexes 0 and 1 but not the last row, and no gap is left trailing
                // at the bottom.
                if (index < costs.size - 1) {
                    Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))
                }
            }
        }
    )
}

/**
 * Draws a divider, a large gap, the total row in bodyLarge style, a fixed 28dp gap and then a
 * full-width button. The button's enabled state comes only from isButtonEnabled, while isLoading
 * is passed as the button's selected flag, so the two are set independently.
 */
@Composable
private fun BottomContentLayout(
    buttonTitle: String,
    totalAmount: String,
    isLoading: Boolean,
    isButtonEnabled: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        content = {
            HorizontalDivider()
            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.large))
            TitleValueRow(
                modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.medium),
                title = stringResource(R.string.MidaZoCheckout_TotalTitle),
                titleStyle = MaterialTheme.sharedTypography.bodyLarge,
                value = totalAmount,
                valueStyle = MaterialTheme.sharedTypography.bodyLarge
            )
            Spacer(modifier = Modifier.height(28.dp))
            TextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MaterialTheme.sharedSpacing.medium),
                text = buttonTitle,
                buttonStyle = MaterialTheme.sharedButtonColors.primary,
                enabled = isButtonEnabled,
                selected = isLoading,
                onClick = onClick
            )
        }
    )
}
