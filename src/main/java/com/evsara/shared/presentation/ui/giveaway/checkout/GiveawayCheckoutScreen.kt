package com.evsara.shared.presentation.ui.giveaway.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.getSharedColors
import com.evsara.shared.presentation.ui.common.styles.getSharedDimens
import com.evsara.shared.presentation.ui.common.styles.getSharedShapes
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.custom.payment.AddCreditCardPaymentMethodLayout
import com.evsara.shared.presentation.ui.common.views.custom.payment.DeliveryMethodsLayout
import com.evsara.shared.presentation.ui.common.views.custom.payment.PaymentMethodsSectionLayout
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.indicators.shimmer
import com.evsara.shared.presentation.ui.common.views.screens.DefaultScrollableToolbarScreen
import com.evsara.shared.presentation.ui.giveaway.common.views.GiveawayCheckoutHeader
import com.evsara.shared.presentation.ui.giveaway.common.views.TermsButton
import payment.CardDetails
import payment.DeliveryMethod
import viewstate.CheckoutViewState

@Preview
@Composable
private fun GiveawayCheckoutPreview(@PreviewParameter(CheckoutPreviewProvider::class) viewState: CheckoutViewState) {
    // enabled is false, so the pay button renders disabled in Loaded previews. All callbacks are
    // no-ops.
    GiveawayCheckoutScreen(
        viewState = viewState,
        enabled = false,
        onPaymentMethodCheckChange = {},
        onChangeCardClick = {},
        onReloadBrasaVioClick = {},
        onDeliveryMethodCheckChange = {},
        onDeliveryMethodButtonClick = {},
        onTermsClick = {},
        onPayClick = {},
    )
}

/**
 * Stateless screen that draws viewState and reports user actions through the callbacks. enabled
 * affects only the pay button.
 */
@Composable
fun GiveawayCheckoutScreen(
    viewState: CheckoutViewState,
    enabled: Boolean,
    onPaymentMethodCheckChange: (CardDetails) -> Unit,
    onChangeCardClick: () -> Unit,
    onReloadBrasaVioClick: () -> Unit,
    onDeliveryMethodCheckChange: (DeliveryMethod) -> Unit,
    onDeliveryMethodButtonClick: (DeliveryMethod) -> Unit,
    onTermsClick: () -> Unit,
    onPayClick: () -> Unit,
) {
    DefaultScrollableToolbarScreen(
        toolbarTitle = stringResource(R.string.GiveawayCheckout_Title),
        toolbarElevation = 0.dp,
        footerContent = {
            if (viewState is CheckoutViewState.Loaded)
                TextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.getSharedSpacing().medium),
                    click = onPayClick,
                    title = stringResource(R.string.GiveawayEntries_PayBtn, viewState.total),
                    colors = MaterialTheme.getSharedColors().primaryButton,
                    enabled = enabled,
                    dimens = MaterialTheme.getSharedDimens().button,
                )
        },

        content = {
            when (viewState) {
                // Empty shows shimmer placeholders. Any state other than Empty or Loaded falls to
                // the else branch and renders no content.
                CheckoutViewState.Empty -> LoadingLayout()
                is CheckoutViewState.Loaded -> {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = MaterialTheme.getSharedSpacing().medium),
                    ) {
                        GiveawayCheckoutHeader(
                            title = viewState.title,
                            subtitle = viewState.subtitle,
                        )
                        Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().small))
                        // The delivery section and its trailing large spacer are skipped together,
                        // so an empty list leaves no gap above the payment methods.
                        if (viewState.deliveryMethods.isNotEmpty()) {
                            DeliveryMethodsLayout(
                                deliveryMethods = viewState.deliveryMethods,
                                selectedMethodIndex = viewState.selectedDeliveryIndex,
                                onDeliveryMethodCheckChange = onDeliveryMethodCheckChange,
                                onDeliveryMethodButtonClick = onDeliveryMethodButtonClick,
                            )
                            Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().large))
                        }
                        PaymentMethodsSectionLayout(
                            paymentMethods = viewState.paymentMethods,
                            selectedMethodIndex = viewState.selectedPaymentIndex,
                            onPaymentMethodCheckChange = onPaymentMethodCheckChange,
                            onChangeCardClick = onChangeCardClick,
                            onReloadBrasaVioClick = onReloadBrasaVioClick,
                        )
                        Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().extraLarge))
                        // Only the button depends on showTerms. The extraLarge spacer above stays
                        // either way.
                        if (viewState.showTerms) {
                            TermsButton(
                                onClick = onTermsClick
                            )
                        }
                    }
                    // This spacer and the card layout below sit outside the padded Column, so they
                    // get no horizontal padding here.
                    Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().medium))
                    AddCreditCardPaymentMethodLayout(
                        cardDetails = viewState.cardDetails,
                        total = viewState.total,
                    )
                }
                else -> {}
            }
        }
    )
}

// Shimmer placeholders shown before the checkout data is available
@Composable
private fun ColumnScope.LoadingLayout() {
    // Uses the same horizontal padding as the Loaded column, so the placeholders line up with the
    // real content.
    Column(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.getSharedSpacing().medium),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .shimmer(borderRadius = MaterialTheme.getSharedShapes().dropdownRadius),
        )
        Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().small))
        Box(
            modifier = Modifier.width(178.dp).height(15.dp).shimmer(),
        )
        Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().medium))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(71.dp)
                .shimmer(),
        )
        Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().large))
        Box(
            modifier = Modifier.width(178.dp).height(15.dp).shimmer(),
        )
        Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().medium))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(71.dp)
                .shimmer(),
        )
    }
    Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().extraLarge))
    // The bar spans 80% of the width, minus the horizontal padding on each side, because padding
    // is applied after the fraction.
    Box(
        modifier = Modifier
            .fillMaxWidth(fraction = .8f)
            .height(20.dp)
            .padding(horizontal = MaterialTheme.getSharedSpacing().medium)
            .shimmer(),
    )
    Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().medium))
    LoadingIndicator()
    Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().medium))
    // Three rows, each with a wide placeholder on the left and a narrow one on the right, pushed
    // apart by SpaceBetween.
    repeat(3) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Padding comes after the fixed width, so the shimmer covers the width minus padding
            // on both sides. If medium were 16dp, this bar would draw 216 - 32 = 184dp wide, and
            // the one below 62 - 32 = 30dp.
            Box(
                modifier = Modifier
                    .width(216.dp).height(15.dp)
                    .padding(horizontal = MaterialTheme.getSharedSpacing().medium)
                    .shimmer(),
            )
            Box(
                modifier = Modifier
                    .width(62.dp).height(15.dp)
                    .padding(horizontal = MaterialTheme.getSharedSpacing().medium)
                    .shimmer(),
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
    Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().medium))
    LoadingIndicator()
    Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().medium))
    // Takes up whatever height is left in the column, so the button placeholder below sits at the
    // bottom. It needs the ColumnScope receiver of LoadingLayout.
    Spacer(modifier = Modifier.weight(1f))
    // Uses the same height as the real pay button, so the footer area does not jump when the
    // loaded content replaces the placeholders.
    Box(
        modifier = Modifier.fillMaxWidth().height(MaterialTheme.getSharedDimens().button.height)
            .padding(horizontal = MaterialTheme.getSharedSpacing().medium)
            .shimmer(),
    )
}
