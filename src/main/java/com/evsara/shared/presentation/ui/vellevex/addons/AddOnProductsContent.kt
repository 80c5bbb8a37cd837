/*
 * Lays out the add-on products step inside a toolbar screen. A Loading section shows a centred
 * indicator. A Loaded section shows a scrolling list of product rows, the summary lines and the
 * reservation total, with the continue button in the bottom bar. ProductRow turns each minus or
 * plus tap into onItemChanged with the product and its proposed new quantity. Whether a step is
 * allowed comes from canDecrement and canIncrement, and the new quantities and totals arrive in
 * the next section. isLoading affects only the continue button.
 */
package com.evsara.shared.presentation.ui.vellevex.addons

import addons.AddOnSection
import addons.ProductItem
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.subtitle
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.texts.AppText

/**
 * The add-ons step of a booking: each product with its price and quantity stepper, then the chosen
 * ones with their prices, the total and the continue button (which shows progress while loading).
 */
@Composable
fun AddOnProductsContent(
    section: AddOnSection,
    isLoading: Boolean,
    onItemChanged: (ProductItem, Int) -> Unit,
    onContinueClick: () -> Unit,
) {
    // The same scroll state goes to the toolbar screen and to the Loaded column, so both see one
    // scroll position.
    val scrollState = rememberScrollState()
    ScrollableToolbarScreen(
        title = stringResource(R.string.MidaZoAddOns_Title),
        scrollState = scrollState,
        bottomBar = {
            if (section is AddOnSection.Loaded) {
                // The button exists only for a Loaded section. While isLoading is true it is
                // disabled and marked selected, so continue cannot be tapped twice.
                TextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(MaterialTheme.sharedSpacing.medium),
                    onClick = onContinueClick,
                    text = stringResource(R.string.MidaZoAddOns_ContinueBtn),
                    buttonStyle = MaterialTheme.sharedButtonColors.primary,
                    enabled = !isLoading,
                    selected = isLoading,
                )
            }
        },
    ) { padding ->
        when (section) {
            // Loading fills the content area so the indicator sits in its centre.
            AddOnSection.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                LoadingIndicator()
            }

            is AddOnSection.Loaded -> Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(padding)
                    .padding(horizontal = MaterialTheme.sharedSpacing.medium),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.medium),
            ) {
                // Products come first, then each summary line as a title and price pair, then the
                // total; spacedBy supplies all vertical gaps.
                section.products.forEach { ProductRow(it, onItemChanged) }
                section.summaryLines.forEach {
                    // SpaceBetween pushes the title to the left edge and the price to the right.
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        AppText(text = it.title, color = MaterialTheme.appColors.textSecondary, style = MaterialTheme.sharedTypography.body)
                        AppText(text = it.priceText, color = MaterialTheme.appColors.textPrimary, style = MaterialTheme.sharedTypography.body)
                    }
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    AppText(
                        text = stringResource(R.string.MidaZoAddOns_TotalLabel),
                        color = MaterialTheme.appColors.textPrimary,
                        style = MaterialTheme.sharedTypography.subtitle,
                    )
                    // The total is the section's ready-made text; nothing is summed here.
                    AppText(text = section.reservationTotal, color = MaterialTheme.appColors.textPrimary, style = MaterialTheme.sharedTypography.subtitle)
                }
            }
        }
    }
}

/**
 * One product: its description and cost on the left, then minus, the quantity and plus, centred
 * vertically.
 */
@Composable
private fun ProductRow(product: ProductItem, onItemChanged: (ProductItem, Int) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text all the width the buttons and count leave over.
        Column(modifier = Modifier.weight(1f)) {
            AppText(text = product.description, color = MaterialTheme.appColors.textPrimary, style = MaterialTheme.sharedTypography.body)
            // The cost line joins the localized label and costAmountText with a colon, as in
            // "<label>: <amount>".
            AppText(
                text = "${stringResource(R.string.MidaZoAddOns_CostLabel)}: ${product.costAmountText}",
                color = MaterialTheme.appColors.textSecondary,
                style = MaterialTheme.sharedTypography.caption,
            )
        }
        // Sends quantity - 1 as is; for example, 3 sends 2. Only canDecrement decides whether the
        // tap is possible.
        TextButton(
            onClick = { onItemChanged(product, product.quantity - 1) },
            text = "-",
            buttonStyle = MaterialTheme.sharedButtonColors.primary,
            enabled = product.canDecrement,
            dimensions = MaterialTheme.appDimens.secondaryButton,
        )
        // Shows the quantity the section holds, not a local count, so it changes only when a new
        // section arrives.
        AppText(
            text = product.quantity.toString(),
            modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.small),
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.sharedTypography.body,
        )
        // Sends quantity + 1; for example, 3 sends 4. Only canIncrement decides whether the tap is
        // possible.
        TextButton(
            onClick = { onItemChanged(product, product.quantity + 1) },
            text = "+",
            buttonStyle = MaterialTheme.sharedButtonColors.primary,
            enabled = product.canIncrement,
            dimensions = MaterialTheme.appDimens.secondaryButton,
        )
    }
}
