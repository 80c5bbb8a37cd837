/*
 * Renders the add-card form inside a bottom sheet, switching on the form state. While the state is
 * idle, only a centered loading indicator shows; once fields exist, it draws five underlined text
 * fields and a save button. Every field shows the text and error held in the state and passes each
 * edit to its own callback. Nothing is stored here, so a field changes only when the caller sends
 * back an updated state.
 */
package com.evsara.shared.presentation.ui.payment.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import cardform.CardFormState
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.screens.BottomSheetScreen
import com.evsara.shared.presentation.ui.common.views.textfields.UnderlinedTextField

/**
 * The add-card sheet: card number, expiry, names and postal code, each with its error, and the
 * save button, enabled once the form is valid and showing progress while saving.
 */
@Composable
fun addCardScreen(
    cardFormState: CardFormState,
    loading: Boolean,
    onCardNumberChange: (String) -> Unit,
    onExpiryDateChange: (String) -> Unit,
    onPostalCodeChange: (String) -> Unit,
    onNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onDismiss: () -> Unit,
) {
    BottomSheetScreen(title = stringResource(R.string.AddCard_Title), onDismiss = onDismiss) {
        // The when covers both form states. The idle state has no fields to show, so the sheet
        // body is only a spinner until the fields arrive.
        when (cardFormState) {
            CardFormState.CardFormIdle -> Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                LoadingIndicator()
            }

            is CardFormState.CardFormFields -> Column(
                modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.medium),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.medium),
            ) {
                // One numeric keyboard setting is shared by the card number and expiry fields; the
                // name and postal code fields keep the default keyboard.
                val numbers = KeyboardOptions(keyboardType = KeyboardType.Number)
                // Each errorText comes straight from that field's entry in the state, so errors
                // appear and clear only as the state is updated.
                UnderlinedTextField(
                    value = cardFormState.cardNumber.text,
                    onValueChange = onCardNumberChange,
                    label = stringResource(R.string.AddCard_NumberLabel),
                    errorText = cardFormState.cardNumber.errorText,
                    keyboardOptions = numbers,
                )
                UnderlinedTextField(
                    value = cardFormState.expiryDate.text,
                    onValueChange = onExpiryDateChange,
                    placeholder = cardFormState.cardNumberHint,
                    errorText = cardFormState.expiryDate.errorText,
                    keyboardOptions = numbers,
                )
                UnderlinedTextField(
                    value = cardFormState.firstName.text,
                    onValueChange = onNameChange,
                    label = stringResource(R.string.AddCard_FirstNameLabel),
                    errorText = cardFormState.firstName.errorText,
                )
                UnderlinedTextField(
                    value = cardFormState.lastName.text,
                    onValueChange = onLastNameChange,
                    label = stringResource(R.string.AddCard_LastNameLabel),
                    errorText = cardFormState.lastName.errorText,
                )
                UnderlinedTextField(
                    value = cardFormState.postalCode.text,
                    onValueChange = onPostalCodeChange,
                    label = stringResource(R.string.AddCard_PostalCodeLabel),
                    errorText = cardFormState.postalCode.errorText,
                )
                // enabled requires a valid form and no save in progress, so a second tap cannot
                // submit again while loading. selected is true exactly while loading.
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onSubmit,
                    text = stringResource(R.string.AddCard_SaveBtn),
                    buttonStyle = MaterialTheme.sharedButtonColors.primary,
                    enabled = cardFormState.isValid && !loading,
                    selected = loading,
                )
            }
        }
    }
}
