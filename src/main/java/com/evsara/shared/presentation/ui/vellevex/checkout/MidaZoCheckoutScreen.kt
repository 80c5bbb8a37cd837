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
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.getAppColors
import com.evsara.shared.presentation.ui.common.styles.getButtonColors
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.theme.colorOverlayThree
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.custom.CostRowLayout
import com.evsara.shared.presentation.ui.common.views.custom.payment.PaymentMethodsSectionLayout
import com.evsara.shared.presentation.ui.common.views.custom.promocodes.section.PromoCodesSection
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.utils.ScrimBackgroundLayout
import com.evsara.shared.presentation.ui.vellevex.checkout.views.CheckoutRewardsLayout
import com.evsara.shared.presentation.ui.vellevex.checkout.views.ReservationInfo
import com.evsara.shared.presentation.ui.vellevex.checkout.views.CheckoutPolicyLayout

import payment.CardDetails
import checkout.CheckoutUiState
import giveaway.model.TitleValueEntry

/**
 * The preview uses no-op callbacks and isLoading false, so neither the scrim nor the button's
 * loading state appears.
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
 * This is the checkout screen for a tee time. It keeps no state of its own apart from the scroll
 * position, and every user action is passed to the caller's callbacks. The Int callbacks remove a
 * reward or promo code by the value the section reports.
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
    // The scroll state is created here and passed to both the toolbar and the content column, so
    // the toolbar collapses and fades in step with the content's scroll position.
    val scrollState = rememberScrollState()
    ScrollableToolbarScreen(
        title = stringResource(R.string.MidaZoCheckout_Title),
        bottomContent = {
            Box(
                modifier = Modifier
                    .background(MaterialTheme.getAppColors().surface)
                    .padding(bottom = MaterialTheme.getSharedSpacing().medium),
                content = {
                    if (viewState is CheckoutUiState.Content) {
                        // The total and confirm button appear only for Content. Otherwise the
                        // bottom area is an empty surface-coloured box that still has its bottom
                        // padding.
                        BottomContentLayout(
                            buttonTitle = viewState.buttonTitleText,
                            totalAmount = viewState.costDetails.total,
                            isButtonEnabled = viewState.isButtonEnabledState,
                            isLoading = isLoading,
                            onClick = onConfirmClick
                        )
                    }
                }
            )
        },
        collapsedHeight = 136.dp,
        isFadeEnabled = true,
        isSwipeEnabled = true,
        scrollState = scrollState
    ) {
        // Only the Content state fills the body. Any other state shows just the toolbar title and
        // an empty body.
        if (viewState is CheckoutUiState.Content) {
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
    // The scrim is emitted after the screen, so it draws over it when the caller stacks its
    // children. isLoading also switches the confirm button into its loading look.
    if (isLoading) {
        ScrimBackgroundLayout(backgroundAlpha = colorOverlayThree)
    }
}

/**
 * This takes only the Content state. The caller narrows the type before calling, and the parent's
 * padding values are passed in here.
 */
@Composable
private fun MidaZoCheckoutData(
    paddingValues: PaddingValues,
    content: CheckoutUiState.Content,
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
    val spacing = MaterialTheme.getSharedSpacing()
    // The top padding is the toolbar inset plus medium spacing. The bottom inset keeps the last
    // cost rows clear of the bottom content.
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
                    ReservationInfo(reservationInfo = content.reservationInfoData)
                    content.rewardsInfo?.let {
                        // Each optional section brings its own leading spacer, so a missing
                        // section leaves no extra gap.
                        Spacer(modifier = Modifier.height(spacing.small))
                        CheckoutRewardsLayout(
                            rewardsInfo = it,
                            onChooseRewardsClick = onChooseRewardClick,
                            onRemoveRewardsClick = onRemoveRewardClick
                        )
                    }
                    content.promoCodeInfo?.let {
                        Spacer(modifier = Modifier.height(spacing.small))
                        PromoCodesSection(
                            promoCodeList = it,
                            onAddPromoCodeClick = onAddPromoCodeClick,
                            onBrowsePromoCodesClick = onBrowsePromoCodesClick,
                            onDeletePromoCodeClick = onRemovePromoCodeClick
                        )
                    }
                    if (content.isPaymentRequiredState) {
                        // The payment methods are shown only when payment is required.
                        // selectedPaymentPosition is passed through as it is.
                        Spacer(modifier = Modifier.height(spacing.small))
                        PaymentMethodsSectionLayout(
                            paymentMethodList = content.paymentMethodList,
                            selectedPaymentPosition = content.selectedPaymentPosition,
                            onPaymentMethodCheckChange = onPaymentMethodCheckChange,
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
                policyInfo = content.policyInfo,
                onPolicyCheckChange = onPolicyCheckChange,
                onTermsClick = onTermsClick
            )
            Spacer(modifier = Modifier.height(spacing.medium))
            val isCheckoutCostsVisible = remember(content.costDetails.items) {
                // This is recomputed only when the items list changes by equality, not on every
                // recomposition.
                content.costDetails.items.isNotEmpty()
            }
            val isCheckoutExtraCostsVisible = remember(content.costDetails.extraItems) {
                content.costDetails.extraItems.isNotEmpty()
            }
            if (isCheckoutCostsVisible) {
                LoadingIndicator()
            }
            CostLayout(
                modifier = Modifier.padding(horizontal = spacing.medium, vertical = spacing.medium),
                costs = content.costDetails.items
            )
            if (isCheckoutExtraCostsVisible) {
                LoadingIndicator()
            }
            CostLayout(
                modifier = Modifier.padding(horizontal = spacing.medium, vertical = spacing.medium),
                costs = content.costDetails.extraItems
            )
        }
    )
}

/**
 * This lists title/value rows in the order given, with medium spacing between neighbours.
 */
@Composable
private fun CostLayout(modifier: Modifier = Modifier, costs: List<TitleValueEntry>) {
    Column(
        modifier = modifier,
        content = {
            costs.forEachIndexed { index, cost ->
                CostRowLayout(
                    title = cost.heading,
                    value = cost.content
                )
                // Spacers go only between rows, so three costs give two spacers. An empty list
                // gives no rows, but the column keeps its padding.
                if (index < costs.size - 1) {
                    Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().medium))
                }
            }
        }
    )
}

/**
 * The button's enabled and loading states are separate inputs, so a button can be enabled while
 * showing loading.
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
            LoadingIndicator()
            Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().large))
            CostRowLayout(
                modifier = Modifier.padding(horizontal = MaterialTheme.getSharedSpacing().medium),
                title = stringResource(R.string.MidaZoCheckout_TotalTitle),
                titleTypography = MaterialTheme.getSharedTypography().bodyLarge,
                value = totalAmount,
                valueTypography = MaterialTheme.getSharedTypography().bodyLarge
            )
            Spacer(modifier = Modifier.height(28.dp))
            TextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MaterialTheme.getSharedSpacing().medium),
                title = buttonTitle,
                textColor = MaterialTheme.getButtonColors().textColor,
                isEnabled = isButtonEnabled,
                isLoading = isLoading,
                onClick = onClick
            )
        }
    )
}
