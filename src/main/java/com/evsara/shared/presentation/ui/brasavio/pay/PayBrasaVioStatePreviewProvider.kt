/*
 * Supplies Compose previews of the pay-BrasaVio screen. It gives one ViewState sample for each
 * case a preview should show: a ready form, a form that can't be confirmed, and the error state.
 */
package com.evsara.shared.presentation.ui.brasavio.pay

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import viewstate.ViewState

/**
 * Pay-BrasaVio samples for previews: a filled form, a form locked to a payment request, and the
 * error state.
 */
class PayBrasaVioStatePreviewProvider : PreviewParameterProvider<ViewState> {
    /**
     * In the first sample the button shows the $20 amount plus the $2 tip, which is $22.00. The
     * second has a $10.00 balance below its $20 amount, so the amount field carries an error text,
     * the tip field is null and confirm is off.
     */
    override val values: Sequence<ViewState> = sequenceOf(
        ViewState.LoadedState(
            title = "Maple Ridge Links",
            imageUrl = "",
            balance = "$120.00",
            amountField = ViewState.AmountInput("$20"),
            tipField = ViewState.AmountInput("$2"),
            message = "",
            isSendLocked = false,
            isConfirmEnabled = true,
            buttonAmount = "$22.00",
        ),
        ViewState.LoadedState(
            title = "Maple Ridge Links",
            imageUrl = "",
            balance = "$10.00",
            amountField = ViewState.AmountInput("$20", "Not enough balance"),
            tipField = null,
            message = "",
            isSendLocked = true,
            isConfirmEnabled = false,
            buttonAmount = "$20.00",
        ),
        ViewState.ErrorState,
    )
}
