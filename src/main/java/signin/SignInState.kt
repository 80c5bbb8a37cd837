package signin

import giveaway.model.InputFieldViewData

/**
 * [SignInState] that describes the current state of the UI
 *
 */
sealed class SignInState {
    /**
     * Starts with an empty email and the Next action disabled.
     */
    data class Initial(
        val email: InputFieldViewData = InputFieldViewData(""),
        val isNextEnabled: Boolean = false,
    ) : SignInState()

    /**
     * Carries no data.
     */
    object Done : SignInState()
}
