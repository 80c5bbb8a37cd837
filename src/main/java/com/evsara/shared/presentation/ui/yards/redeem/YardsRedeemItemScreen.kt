/*
 * Renders the redeem-item flow as a single composable that switches on the view state: a payment
 * bottom sheet, a success screen, or a centered loading indicator. In the payment case,
 * PaymentLayout stacks delivery methods, payment methods and a summary in a scrolling column, and
 * pins a pay button over the bottom of the same box. Every user action arrives as a callback and
 * is forwarded unchanged. The code holds no state of its own beyond the sheet's visibility flag
 * and the scroll position. The caller's isChecked flag drives the loading spinner on the pay
 * button.
 */
package com.evsara.shared.presentation.ui.yards.redeem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.getAppColors
import com.evsara.shared.presentation.ui.common.styles.getAppDimens
import com.evsara.shared.presentation.ui.common.styles.getButtonColors
import com.evsara.shared.presentation.ui.common.styles.getComponentSizes
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.custom.payment.DeliveryMethodsLayout
import com.evsara.shared.presentation.ui.common.views.custom.payment.PaymentMethodsSectionLayout
import com.evsara.shared.presentation.ui.common.views.custom.payment.PaymentSummaryLayout
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.screens.ModalBottomSheetScreenWithCloseButton
import com.evsara.shared.presentation.ui.yards.store.views.RedeemSuccessScreen
import paymentmethods.PaymentMethod
import viewstates.YardsRedeemItemViewState

/**
 * Draws the screen once for each view state that YardsRedeemItemViewStateProvider supplies, with
 * every callback a no-op.
 */
@Preview
@Composable
private fun RedeemItemPreview(
    @PreviewParameter(provider = YardsRedeemItemViewStateProvider::class) viewState: YardsRedeemItemViewState,
) {
    // The positional no-op lambdas fill onPaymentMethodCheckChange, onChangeCardClick,
    // onReloadBrasaVioClick and onViewOrdersClick, in that order. The false fills isChecked.
    YardsRedeemItemScreen(
        viewState,
        false,
        {}, {},
        {}, {},
        onPayClick = {},
        onDismiss = {},
    )
}

/**
 * Builds the sheet for the Payment state only. The parameters match YardsRedeemItemScreen minus
 * onViewOrdersClick, which only the success screen uses.
 */
@Composable
private fun PaymentLayout(
    viewState: YardsRedeemItemViewState.Payment,
    isChecked: Boolean,
    onPaymentMethodCheckChange: (PaymentMethod) -> Unit,
    onChangeCardClick: () -> Unit,
    onReloadBrasaVioClick: () -> Unit,
    onPayClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Starts as true and is only read in this code, so the sheet is visible whenever this layout
    // is composed. Closing it is done through onDismiss.
    val defaultInitialVal = remember { mutableStateOf(true) }
    val isExpanded by defaultInitialVal


    // The sheet fills 95% of the available height, and its content starts below the theme's top
    // padding.
    ModalBottomSheetScreenWithCloseButton(
        title = stringResource(R.string.YardsStore_RedeemItem_Title),
        isVisible = isExpanded,
        onDismiss = onDismiss,
        modifier = Modifier.fillMaxHeight(0.95f),
        padding = PaddingValues(top = MaterialTheme.getAppDimens().topPadding),
    ) {
        // A Box lets the button overlap the scrolling column. The column's bottom padding equals
        // large spacing plus the button height, and the button sits large spacing above the
        // bottom, so the last summary row can scroll clear of the button.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Scrollable content
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(
                        top = 0.dp,
                        bottom = MaterialTheme.getSharedSpacing().large +
                                MaterialTheme.getComponentSizes().button.height
                    ),
                verticalArrangement = Arrangement.Top
            ) {
                Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().small))
                // Shows viewState.selectedDeliveryMethod as the selection. The change callback
                // does nothing, so the selection only updates when a new viewState arrives.
                DeliveryMethodsLayout(
                    modifier = Modifier.padding(
                        horizontal = MaterialTheme.getSharedSpacing().medium,
                    ),
                    methods = viewState.deliveryMethods,
                    selectedMethod = viewState.selectedDeliveryMethod,
                    onDeliveryMethodChange = {}
                )

                Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().sectionSpacing))

                // Positional arguments, in order: the method list, the selected index, the
                // check-change callback, then the change-card and reload callbacks.
                PaymentMethodsSectionLayout(
                    modifier = Modifier.padding(
                        horizontal = MaterialTheme.getSharedSpacing().medium,
                    ),
                   viewState.paymentMethods,
                    viewState.selectedPaymentMethodIndex,
                    onPaymentMethodCheckChange,
                    onChangeCardClick, onReloadBrasaVioClick
                )
                Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().sectionSpacing))
                // The summary reads the same payAmount that the pay button's label shows.
                PaymentSummaryLayout(viewState.cardDetails, viewState.payAmount)
            }

            // When pay is disabled, the label is a fixed disabled string. Otherwise payAmount is
            // formatted into the pay string resource.
            val payLabel = if(viewState.isPayDisabled) {
                stringResource(R.string.YardsStore_RedeemItem_Disabled)
            } else {
                stringResource(R.string.YardsStore_RedeemItem_PayBtn, viewState.payAmount)
            }
            // The button is enabled exactly when isPayDisabled is false. Its spinner follows the
            // caller's isChecked rather than any state held here.
            TextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MaterialTheme.getSharedSpacing().medium,
                        end = MaterialTheme.getSharedSpacing().medium,
                        bottom = MaterialTheme.getSharedSpacing().large
                    )
                    .align(Alignment.BottomCenter),
                onClick = onPayClick,
                text = payLabel,
                colors = MaterialTheme.getButtonColors().primary,
                enabled = !viewState.isPayDisabled,
                isLoading = isChecked
            )
        }
    }
}

/**
 * Public entry point. The when covers the Payment, Success and Loading states, and each branch
 * receives only the callbacks its screen needs.
 */
@Composable
fun YardsRedeemItemScreen(
    viewState: YardsRedeemItemViewState,
    isChecked: Boolean,
    onPaymentMethodCheckChange: (PaymentMethod) -> Unit,
    onChangeCardClick: () -> Unit,
    onReloadBrasaVioClick: () -> Unit,
    onViewOrdersClick: () -> Unit,
    onPayClick: () -> Unit,
    onDismiss: () -> Unit,
) {

    when (viewState) {
        is YardsRedeemItemViewState.Payment -> {
          PaymentLayout(
              viewState, isChecked, onPaymentMethodCheckChange,
              onChangeCardClick, onReloadBrasaVioClick, onPayClick, onDismiss
          )
        }
        is YardsRedeemItemViewState.Success -> {

            // On success, the item name, order number and amount come straight from the state.
            // Viewing orders and dismissing go back to the caller.
            RedeemSuccessScreen(
                itemName = viewState.itemName,
                orderNumber = viewState.orderNumber,
                amount = viewState.amount,
                onViewOrdersClick = onViewOrdersClick,
                onDismiss = onDismiss,
            )
        }
        is YardsRedeemItemViewState.Loading -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // While the state is Loading, the indicator is always active and centered in the
                // full-size box.
                LoadingIndicator(
                    isLoading = true,
                    colors = MaterialTheme.getAppColors().progressIndicator
                )
            }
        }
    }

}
