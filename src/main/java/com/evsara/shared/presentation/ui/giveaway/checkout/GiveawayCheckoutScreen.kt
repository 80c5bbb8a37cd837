/*
 * Renders the giveaway checkout page from a CheckoutViewState. While the state is Empty it shows a
 * shimmer placeholder, and once it is Content it shows the full form. The Content path stacks the
 * giveaway header, the optional delivery choices, the payment methods, an optional terms button
 * and a summary of entries that ends in the total. The toolbar's bottom bar holds a pay button
 * labelled with that same total. The screen keeps no state of its own: selections arrive as
 * indices on the view state and every user action goes out through a callback, so the caller must
 * update the state for the screen to change.
 */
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
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.custom.payment.AddCreditCardPaymentMethodLayout
import com.evsara.shared.presentation.ui.common.views.custom.payment.DeliveryMethodsLayout
import com.evsara.shared.presentation.ui.common.views.custom.payment.PaymentMethodsSectionLayout
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.indicators.shimmer
import com.evsara.shared.presentation.ui.common.views.screens.DefaultScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.giveaway.common.views.GiveawayHeader
import com.evsara.shared.presentation.ui.giveaway.common.views.TermsButton
import giveaway.GiveawayCheckoutViewState as CheckoutViewState
import giveaway.model.TitleValueEntry
import model.DeliveryMethod
import payment.CardDetails

/**
 * Design-time preview that renders the screen once for each state supplied by
 * CheckoutPreviewProvider.
 */
@Preview
@Composable
private fun GiveawayCheckoutPreview(@PreviewParameter(CheckoutPreviewProvider::class) viewState: CheckoutViewState) {
    // Enabled is false, so the pay button appears in its disabled look, and all callbacks are
    // no-ops so taps do nothing.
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
 * Stateless entry point. The enabled flag only gates the pay button, while the delivery, payment
 * and terms controls receive their callbacks regardless of it.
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
    // The pay button lives in the toolbar screen's bottom bar rather than in the scrolling
    // content. The content lambda receives innerPadding and applies it so the body does not sit
    // under the toolbar or bar.
    ScrollableToolbarScreen(
        title = stringResource(R.string.GiveawayCheckout_Title),
        bottomBar = {
            if (viewState is CheckoutViewState.Content)
                TextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.getSharedSpacing().medium),
                    onClick = onPayClick,
                    text = stringResource(R.string.GiveawayEntries_PayBtn, viewState.totalLabel),
                    buttonStyle = MaterialTheme.sharedButtonColors.primary,
                    enabled = enabled,
                    dimensions = MaterialTheme.appDimens.button,
                )
        },

        content = { innerPadding ->
          Column(modifier = Modifier.padding(innerPadding)) {
            // Empty draws the shimmer layout, and Content draws the form. Any other state falls
            // through to the empty branch and leaves the body blank.
            when (viewState) {
                CheckoutViewState.Empty -> LoadingLayout()
                is CheckoutViewState.Content -> {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = MaterialTheme.sharedSpacing.medium),
                    ) {
                        // Title and subtitle come straight from the view state.
                        GiveawayHeader(
                            title = viewState.title,
                            subtitle = viewState.subTitle,
                        )
                        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.small))
                        // The delivery section and its trailing large gap are both skipped when
                        // there are no delivery options, so no empty space is left above the
                        // payment methods.
                        if (viewState.deliveryOptions.isNotEmpty()) {
                            // SelectedDeliveryIndex marks which option is checked. Tapping an
                            // option and tapping its button are reported through separate
                            // callbacks with the DeliveryMethod.
                            DeliveryMethodsLayout(
                                deliveryMethods = viewState.deliveryOptions,
                                selectedIndex = viewState.selectedDeliveryIndex,
                                onClick = onDeliveryMethodCheckChange,
                                onButtonClick = onDeliveryMethodButtonClick,
                            )
                            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.large))
                        }
                        // Always shown in Content. The selected payment is given by index into
                        // paymentOptions, and a check change reports the chosen CardDetails back
                        // to the caller.
                        PaymentMethodsSectionLayout(
                            paymentMethods = viewState.paymentOptions,
                            selectedIndex = viewState.selectedPaymentIndex,
                            onCheckChange = onPaymentMethodCheckChange,
                            onChangeCardClick = onChangeCardClick,
                            onReloadBrasaVioClick = onReloadBrasaVioClick,
                        )
                        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.extraLarge))
                        // The terms button only appears when the view state sets termsVisible.
                        if (viewState.termsVisible) {
                            TermsButton(
                                onClick = onTermsClick
                            )
                        }
                    }
                    // The summary sits outside the padded column, so it applies its own horizontal
                    // medium padding to stay aligned with the form above.
                    Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))
                    SummaryLayout(
                        items = viewState.summaryItems,
                        total = viewState.totalLabel,
                    )
                }
                else -> {}
            }
          }
        }
    )
}

// The entry and adjustment rows, then the total, each as a title on the left and its value on the
// right.
@Composable
private fun SummaryLayout(items: List<TitleValueEntry>, total: String) {
    // Builds a new list with a Total entry appended to the caller's items. For example, two items
    // produce three rows, with the total always last even when items is empty.
    Column(modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.medium)) {
        (items + TitleValueEntry(stringResource(R.string.General_Total), total)).forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = MaterialTheme.sharedSpacing.extraSmall),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // SpaceBetween pushes the title to the start and the value to the end of the
                // full-width row.
                Text(item.title, style = MaterialTheme.sharedTypography.body, color = MaterialTheme.appColors.textPrimary)
                Text(item.value, style = MaterialTheme.sharedTypography.body, color = MaterialTheme.appColors.textPrimary)
            }
        }
    }
}

// Shimmer placeholders shown before the checkout data is available
@Composable
private fun ColumnScope.LoadingLayout() {
    // Placeholders inside this padded column roughly track the form's order: a 48 dp header block,
    // a short subtitle line, then two 71 dp section blocks each preceded by a short label line.
    Column(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.getSharedSpacing().medium),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .shimmer(shape = RoundedCornerShape(8.dp)),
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
    // From here on the boxes are placed directly in the caller's column, which is why the function
    // is a ColumnScope extension.
    Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().extraLarge))
    // The 80 % width is measured first and the padding is applied inside it, so the shimmer covers
    // that width minus the padding on both sides.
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
    // Three rows stand in for summary lines, each with a wide title bar on the left and a narrow
    // value bar on the right.
    repeat(3) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The padding comes after the fixed 216 dp width and before shimmer, so the shimmer is
            // drawn in 216 dp minus twice the medium spacing.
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
    // Weight needs ColumnScope. It takes the height left over in the caller's column, pushing the
    // final placeholder toward the bottom.
    Spacer(modifier = Modifier.weight(1f))
    // This placeholder stands in for the pay button and takes its height from the shared button
    // dimensions.
    Box(
        modifier = Modifier.fillMaxWidth().height(MaterialTheme.getSharedDimens().button.height)
            .padding(horizontal = MaterialTheme.getSharedSpacing().medium)
            .shimmer(),
    )
}
