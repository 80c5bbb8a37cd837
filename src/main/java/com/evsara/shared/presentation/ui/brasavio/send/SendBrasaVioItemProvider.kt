/*
 * Supplies Compose previews of the send-BrasaVio form, with one sample per BrasaVioSendItem case
 * the form shows.
 */
package com.evsara.shared.presentation.ui.brasavio.send

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import brasavio.BrasaVioSendItem

/**
 * Send-BrasaVio samples for previews: a filled form, a form above the balance, and the empty
 * state.
 */
class SendBrasaVioItemProvider : PreviewParameterProvider<BrasaVioSendItem> {
    /**
     * The second sample puts $20 against a $10.00 balance. Both the status line and the amount
     * field carry the low-balance flag and confirm is off, matching what onAmountChange would
     * produce. It also has no secondary text, as for a blank email.
     */
    override val values: Sequence<BrasaVioSendItem> = sequenceOf(
        BrasaVioSendItem.BrasaVioSendContact(
            name = "John Doe",
            secondaryText = "john@doe.com",
            avatarUrl = null,
            showExtraContent = false,
            statusMessage = BrasaVioSendItem.Status("$120.00", false),
            amountField = BrasaVioSendItem.AmountField("$20", false),
            message = "Thanks for the round!",
            isConfirmEnabled = true,
        ),
        BrasaVioSendItem.BrasaVioSendContact(
            name = "John Doe",
            secondaryText = null,
            avatarUrl = null,
            showExtraContent = false,
            statusMessage = BrasaVioSendItem.Status("$10.00", true),
            amountField = BrasaVioSendItem.AmountField("$20", true),
            message = "",
            isConfirmEnabled = false,
        ),
        BrasaVioSendItem.BrasaVioSendEmpty,
    )
}
