/*
 * Shows a dialog warning about a low brasaVio balance. The title and message are filled from the
 * brasaVio name, the balance and the amount to pay, passed in that order. The values arrive as
 * already-formatted strings, so nothing here compares or computes amounts.
 */
package com.evsara.shared.presentation.ui.vellevex.checkout.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.views.dialogs.CommonDialog
import com.evsara.shared.presentation.ui.common.views.dialogs.DialogButtonViewData

@Composable
fun LowBrasaVioBalanceDialog(
    brasaVioName: String,
    balance: String,
    amountToPay: String,
    onReloadClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Reload calls onReloadClick and then onDismiss, so the dialog closes itself after a reload
    // request, while Cancel only calls onDismiss.
    CommonDialog(
        title = stringResource(
            R.string.SelectPaymentMethod_LowBrasaVioBalanceTitle,
            brasaVioName
        ),
        message = stringResource(
            R.string.SelectPaymentMethod_LowBrasaVioBalanceDescription,
            brasaVioName,
            balance,
            amountToPay
        ),
        positiveButton = DialogButtonViewData(
            title = stringResource(R.string.SelectPaymentMethod_LowBrasaVioBalanceReloadBtn),
            onClick = {
                onReloadClick()
                onDismiss()
            }
        ),
        negativeButton = DialogButtonViewData(
            title = stringResource(R.string.General_Cancel),
            onClick = onDismiss
        )
    )
}
