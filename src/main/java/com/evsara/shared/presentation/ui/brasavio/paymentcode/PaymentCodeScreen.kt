/*
 * Renders the payment-code entry UI by passing a PaymentCodeViewState and input callbacks to the
 * shared code-entry screen. A preview shows its loading state.
 */
package com.evsara.shared.presentation.ui.brasavio.paymentcode

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.utils.code.EnterCodeScreen
import paymentcode.PaymentCodeViewState

/**
 * Uses no-op callbacks and only isLoading set, so the loading look can be checked without a view
 * model.
 */
@Preview
@Composable
private fun PaymentCodePreview() {
    PaymentCodeScreen(
        viewState = PaymentCodeViewState(
            isLoading = true
        ),
        onCodeValueChange = {},
        onScanClick = {},
    )
}

/**
 * Keeps no state of its own: each new viewState from the caller recomposes it, and typed text goes
 * back through onCodeValueChange.
 */
@Composable
fun PaymentCodeScreen(
    viewState: PaymentCodeViewState,
    onCodeValueChange: (code: String) -> Unit,
    onScanClick: () -> Unit,
) {
    // All layout and input handling live in EnterCodeScreen; this only supplies the payment-code
    // strings and forwards both callbacks unchanged.
    EnterCodeScreen(
        viewState = viewState,
        title = stringResource(R.string.PaymentCode_Title),
        subtitle = stringResource(R.string.PaymentCode_Subtitle),
        errorMessage = stringResource(R.string.PaymentCode_Description),
        onCodeValueChange = onCodeValueChange,
        onScanClick = onScanClick,
    )
}
