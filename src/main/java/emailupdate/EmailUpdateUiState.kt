package emailupdate

import giveaway.model.InputFieldViewData

/**
 * The new-email form; Continue is enabled once the typed address is valid.
 */
data class EmailUpdateUiState(
    val emailField: InputFieldViewData = InputFieldViewData(""),
    val isContinueEnabled: Boolean = false,
)
