/*
 * Models a billing form as one of two states: Loading with no data, or Data carrying a title,
 * eight input fields and a button-enabled flag.
 */
package app.checkoutform

import giveaway.model.InputFieldViewData

sealed interface BillingFormState {
    data object Loading : BillingFormState
    data class Data(val title: String, val firstName: InputFieldViewData, val lastName: InputFieldViewData, val addressLine1: InputFieldViewData, val addressLine2: InputFieldViewData, val city: InputFieldViewData, val state: InputFieldViewData, val postalCode: InputFieldViewData, val phoneNumber: InputFieldViewData, val isButtonEnabled: Boolean) : BillingFormState
}
