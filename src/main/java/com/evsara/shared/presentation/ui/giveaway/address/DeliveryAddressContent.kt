/*
 * Shows the delivery address form inside a bottom sheet, driven by a BillingFormState plus a
 * separate saving flag. Each field shows one InputFieldViewData and reports edits through its own
 * callback. The state is never changed here, so typed text appears only after the caller passes an
 * updated state back. Save, dismissal and field edits all go straight to the caller.
 */
package com.evsara.shared.presentation.ui.giveaway.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.titleStyle
import app.checkoutform.BillingFormState
import giveaway.model.InputFieldViewData

/**
 * The delivery address form in a bottom sheet: one field per address line, Save enabled while the
 * form is valid and nothing is being saved. Loading shows a spinner instead of the form.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeliveryAddressContent(
    state: BillingFormState,
    isSaving: Boolean,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onAddress1Change: (String) -> Unit,
    onAddress2Change: (String) -> Unit,
    onCityChange: (String) -> Unit,
    onStateChange: (String) -> Unit,
    onPostalCodeChange: (String) -> Unit,
    onPhoneNumberChange: (String) -> Unit,
    onSaveClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The sheet stays open in both states; only its content switches between the spinner and the
    // form.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        when (state) {
            // Loading shows only a centred spinner with large padding, so no field callback can
            // fire in this state.
            BillingFormState.Loading -> Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(MaterialTheme.sharedSpacing.large),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = MaterialTheme.appColors.primary)
            }

            is BillingFormState.Data -> Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = MaterialTheme.sharedSpacing.horizontalPadding)
                    .padding(bottom = MaterialTheme.sharedSpacing.large),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small),
            ) {
                Text(
                    text = state.title,
                    style = MaterialTheme.sharedTypography.titleStyle,
                    color = MaterialTheme.appColors.textPrimary,
                )
                // Fields follow address order. Each label comes from a string resource, while the
                // text, the read-only flag and any error come from the state.
                AddressField(state.firstName, R.string.DeliveryAddress_FirstNameLabel, onFirstNameChange)
                AddressField(state.lastName, R.string.DeliveryAddress_LastNameLabel, onLastNameChange)
                AddressField(state.addressLine1, R.string.DeliveryAddress_Address1Label, onAddress1Change)
                AddressField(state.addressLine2, R.string.DeliveryAddress_Address2Label, onAddress2Change)
                AddressField(state.city, R.string.DeliveryAddress_CityLabel, onCityChange)
                AddressField(state.state, R.string.DeliveryAddress_StateLabel, onStateChange)
                AddressField(state.postalCode, R.string.DeliveryAddress_PostalCodeLabel, onPostalCodeChange)
                // Only the phone field changes the keyboard, to the phone type; every other field
                // uses the default.
                AddressField(
                    state.phoneNumber,
                    R.string.DeliveryAddress_PhoneNumberLabel,
                    onPhoneNumberChange,
                    KeyboardOptions(keyboardType = KeyboardType.Phone),
                )
                // The button is enabled only when the state marks the form valid and no save is
                // running. For example, isButtonEnabled true with isSaving true still leaves it
                // disabled, so a second tap during a save does nothing.
                Button(
                    onClick = onSaveClick,
                    enabled = state.isButtonEnabled && !isSaving,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // While saving, a spinner replaces the Save label inside the button.
                    if (isSaving) {
                        CircularProgressIndicator(color = MaterialTheme.appColors.onPrimary)
                    } else {
                        Text(stringResource(R.string.General_Save))
                    }
                }
            }
        }
    }
}

/**
 * One single-line outlined field for an InputFieldViewData; label is a string resource id.
 */
@Composable
private fun AddressField(
    data: InputFieldViewData,
    label: Int,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    // An error shows only when errorText is neither null nor empty. In that case the field is
    // marked as an error and the text appears below it; an empty string counts as no error.
    // readOnly blocks typing, but the field is still shown.
    OutlinedTextField(
        value = data.text,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(label)) },
        readOnly = data.readOnly,
        singleLine = true,
        isError = !data.errorText.isNullOrEmpty(),
        supportingText = data.errorText?.takeIf { it.isNotEmpty() }?.let { error -> { Text(error) } },
        keyboardOptions = keyboardOptions,
    )
}
