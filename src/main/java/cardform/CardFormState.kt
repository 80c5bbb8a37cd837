package cardform

import giveaway.model.InputFieldViewData

/** The add-card form: not loaded yet, or its fields with their errors and whether it can be saved. */
sealed interface CardFormState {
    object CardFormIdle : CardFormState

    /** cardNumberHint is the expiry placeholder ("MM/YY"). */
    data class CardFormFields(
        val firstName: InputFieldViewData,
        val lastName: InputFieldViewData,
        val cardNumber: InputFieldViewData,
        val expiryDate: InputFieldViewData,
        val postalCode: InputFieldViewData,
        val cardNumberHint: String,
        val isValid: Boolean = false,
    ) : CardFormState
}
