package passwordstate

import giveaway.model.InputFieldViewData

/**
 * The change password form: both fields with their errors, whether each is shown in clear, and
 * whether the form can be sent (both fields filled).
 */
data class ChangePasswordState(
    val oldPassword: InputFieldViewData = InputFieldViewData(""),
    val newPassword: InputFieldViewData = InputFieldViewData(""),
    val isOldPasswordVisible: Boolean = false,
    val isNewPasswordVisible: Boolean = false,
) {
    val isSubmitEnabled: Boolean get() = oldPassword.text.isNotEmpty() && newPassword.text.isNotEmpty()
}
