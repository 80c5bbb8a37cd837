/*
 * The new-password form starts with both fields empty and both passwords masked.
 */
package newpasswordstate

import giveaway.model.InputFieldViewData

data class NewPasswordUiState(
    val newPassword: InputFieldViewData = InputFieldViewData(""),
    val confirmedPassword: InputFieldViewData = InputFieldViewData(""),
    val isNewPasswordVisible: Boolean = false,
    val isConfirmedPasswordVisible: Boolean = false,
)
