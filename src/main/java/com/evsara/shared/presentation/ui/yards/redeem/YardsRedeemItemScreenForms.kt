package com.evsara.shared.presentation.ui.yards.redeem

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import dc.UiState
import paymentmethods.PaymentMethod
import redeemstate.RedeemItemUiState
import viewstates.YardsRedeemItemViewState

/**
 * The redeem sheet as the redeem screen calls it, with its view model's state: nothing loaded
 * shows loading, the content the payment form (pay disabled while the item can't be redeemed), the
 * redeemed item its success sheet, whose button (onBackClick) leads to the orders. isLoading marks
 * the pay button's action running.
 */
@Composable
fun YardsRedeemItemScreen(
    state: RedeemItemUiState,
    isLoading: Boolean,
    onPaymentMethodCheckChange: (PaymentMethod) -> Unit,
    onChangeCardClick: () -> Unit,
    onBrasaVioReload: () -> Unit,
    onBackClick: () -> Unit,
    onPayClick: () -> Unit,
    onDismiss: () -> Unit,
) = YardsRedeemItemScreen(
    viewState = state.toViewState(),
    isChecked = isLoading,
    onPaymentMethodCheckChange = onPaymentMethodCheckChange,
    onChangeCardClick = onChangeCardClick,
    onReloadBrasaVioClick = onBrasaVioReload,
    onViewOrdersClick = onBackClick,
    onPayClick = onPayClick,
    onDismiss = onDismiss,
)

private fun UiState.toViewState(): YardsRedeemItemViewState = when (this) {
    UiState.Initial -> YardsRedeemItemViewState.Loading
    is UiState.Content -> YardsRedeemItemViewState.Payment(
        deliveryMethods = deliveryMethods,
        selectedDeliveryMethod = selectedDeliveryIndex,
        paymentMethods = paymentMethods,
        selectedPaymentMethodIndex = selectedPaymentIndex,
        cardDetails = costEntries,
        payAmount = yardsPriceLabel,
        isPayDisabled = isFacilityRequired,
    )
    is UiState.Success -> YardsRedeemItemViewState.Success(itemName = subtitle, orderNumber = text, amount = buttonText)
}

/** The redeem screen's states for its preview. */
class RedeemItemPreviewParamProvider : PreviewParameterProvider<RedeemItemUiState> {
    override val values: Sequence<RedeemItemUiState>
        get() = sequenceOf(UiState.Initial, UiState.Success("Range balls", "A bucket of range balls", "View orders"))
}

/** The redeem sheet's states for its preview. */
class YardsRedeemItemViewStateProvider : PreviewParameterProvider<YardsRedeemItemViewState> {
    override val values: Sequence<YardsRedeemItemViewState>
        get() = sequenceOf(YardsRedeemItemViewState.Loading, YardsRedeemItemViewState.Success("Range balls", "A bucket of range balls", "View orders"))
}
