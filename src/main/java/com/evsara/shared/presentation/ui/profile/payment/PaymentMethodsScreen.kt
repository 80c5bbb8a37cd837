/*
 * Renders the payment-methods screen as a scrollable toolbar screen with an add button in its
 * bottom bar and a body chosen from the PaymentMethod view state. A Loaded state goes to
 * DataLayout, which shows the saved card with a delete button, or a message when the state holds
 * no card. The Empty state goes to LoadingLayout, a shimmer placeholder. The screen keeps no state
 * of its own: the caller supplies isDeleting and both click callbacks, and must flip isDeleting to
 * swap the delete icon for a spinner.
 */
package com.evsara.shared.presentation.ui.profile.payment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.getSharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.getSharedColors
import com.evsara.shared.presentation.ui.common.styles.getSharedDimens
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.custom.payment.PaymentMethodItem
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.indicators.shimmer
import com.evsara.shared.presentation.ui.common.views.screens.DefaultScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import androidx.compose.ui.tooling.preview.Preview as AppPreview
import androidx.compose.ui.tooling.preview.PreviewParameter
import paymentstate.PaymentMethod

/**
 * Draws at most one card, since Loaded carries a single cardDetailsInfo, and places the delete
 * control inside that card's trailing slot.
 */
@Composable
private fun DataLayout(viewState: PaymentMethod.Loaded, isDeleting: Boolean, onDeleteClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        if (viewState.cardDetailsInfo != null) {
            PaymentMethodItem(card = viewState.cardDetailsInfo) {
                // The button keeps its onClick while isDeleting is true, so a click during
                // deletion still calls onDeleteClick.
                IconButton(onClick = onDeleteClick) {
                    if (isDeleting) {
                        LoadingIndicator(
                            true,
                            color = MaterialTheme.getSharedColors().accent,
                        )
                    } else {
                        // With a null contentDescription, screen readers get no label for this
                        // icon.
                        Icon(
                            painter = painterResource(R.drawable.ic_delete_dark),
                            tint = MaterialTheme.getSharedColors().textSecondary,
                            contentDescription = null
                        )
                    }
                }
            }
        } else {
            // The 120.dp top padding moves the centred message down inside the full-size box.
            Box(modifier = Modifier.fillMaxSize().padding(top = 120.dp), contentAlignment = Alignment.Center) {
                AppText(
                    text = stringResource(R.string.PaymentMethods_Empty),
                    style = MaterialTheme.getSharedTypography().body,
                    color = MaterialTheme.getSharedColors().textSecondary
                )
            }
        }
    }
}

/**
 * Shows one full-width shimmer bar, 72.dp tall, in place of the card.
 */
@Composable
private fun LoadingLayout() {
    Column {
        Box(modifier = Modifier.fillMaxWidth().height(72.dp).shimmer())
    }
}

/**
 * Renders one preview for each PaymentMethod that PaymentMethodsProvider supplies, with deletion
 * off and callbacks that do nothing.
 */
@AppPreview
@Composable
private fun PaymentMethodsPreview(
    @PreviewParameter(PaymentMethodsProvider::class)
    viewState: PaymentMethod
) {
    PaymentMethodsScreen(
        viewState = viewState,
        isDeleting = false,
        onDeleteClick = {},
        onAddClick = {}
    )
}

/**
 * The padding from DefaultScrollableToolbarScreen is applied to the Box around the body, not to
 * each layout.
 */
@Composable
fun PaymentMethodsScreen(
    viewState: PaymentMethod,
    isDeleting: Boolean,
    onDeleteClick: () -> Unit,
    onAddClick: () -> Unit
) = DefaultScrollableToolbarScreen(title = stringResource(R.string.PaymentMethods_Title), bottomBar = {
    TextButton(
        onClick = onAddClick,
        text = stringResource(R.string.PaymentMethods_AddBtn),
        buttonStyle = MaterialTheme.getSharedButtonColors().primary,
        modifier = Modifier.fillMaxWidth()
    )
}) { padding ->
    Box(modifier = Modifier.padding(padding)) {
    // Empty leads to the shimmer layout; the empty-list message appears only for a Loaded state
    // whose card is null.
    when (viewState) {
        is PaymentMethod.Loaded -> DataLayout(viewState, isDeleting, onDeleteClick)
        PaymentMethod.Empty -> LoadingLayout()
    }
    }
}
