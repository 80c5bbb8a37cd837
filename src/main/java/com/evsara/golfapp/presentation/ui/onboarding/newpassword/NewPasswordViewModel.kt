/*
 * Holds the new-password form and submits it. The email and reset token come from the route
 * arguments, the setters copy edits into uiState, and save validates both fields before calling
 * the repository. Progress and the result go out as effects: loading while the request runs, idle
 * if it fails, and on success a navigation to Onboarding with a success alert. The screen has to
 * call consumeEffect after acting on an effect so that the next one is seen.
 */
package com.evsara.golfapp.presentation.ui.onboarding.newpassword

import androidx.lifecycle.SavedStateHandle
import app.model.UpdatePasswordInput
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.repository.onboarding.OnboardingRepository
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.requireArgument
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import dagger.hilt.android.lifecycle.HiltViewModel
import giveaway.model.InputFieldViewData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import newpasswordstate.NewPasswordEffect
import newpasswordstate.NewPasswordUiState
import usecase.ValidateInputFieldUseCase
import validation.FieldType
import validation.ValidationResult

/**
 * Sets a new password with the reset token sent to the email, then returns to the start of
 * onboarding to sign in with it.
 */
@HiltViewModel
class NewPasswordViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val onboardingRepository: OnboardingRepository,
    private val validateInputFieldUseCase: ValidateInputFieldUseCase,
) : BaseSharedViewModel() {

    /**
     * Both values are the ones navigateToNewPassword put in the route; the token is sent back
     * together with the new password.
     */
    private val email = savedStateHandle.requireArgument<String>(NavRoutes.EMAIL_ARG)
    private val token = savedStateHandle.requireArgument<String>(NavRoutes.TOKEN_ARG)

    private val mutableUiState = MutableStateFlow(NewPasswordUiState())
    val uiState: StateFlow<NewPasswordUiState> = mutableUiState

    /**
     * A StateFlow keeps only the latest effect and skips a value equal to the current one, so the
     * idle reset in consumeEffect is what lets a repeated effect be seen again.
     */
    private val mutableEffects = MutableStateFlow<NewPasswordEffect>(NewPasswordEffect.NewPasswordIdleEffect)
    val effects: StateFlow<NewPasswordEffect> = mutableEffects

    // Typing clears the field's error.
    fun onNewPasswordChange(password: String) {
        mutableUiState.value = mutableUiState.value.copy(newPassword = InputFieldViewData(password))
    }

    /**
     * As with the new password, typing into the confirmation drops its error.
     */
    fun onConfirmedPasswordChange(password: String) {
        mutableUiState.value = mutableUiState.value.copy(confirmedPassword = InputFieldViewData(password))
    }

    fun onNewPasswordVisibilityChange(isVisible: Boolean) {
        mutableUiState.value = mutableUiState.value.copy(isNewPasswordVisible = isVisible)
    }

    fun onConfirmedPasswordVisibilityChange(isVisible: Boolean) {
        mutableUiState.value = mutableUiState.value.copy(isConfirmedPasswordVisible = isVisible)
    }

    /**
     * The new password must pass the password rule and the confirmation must equal it; otherwise
     * the fields get their errors and nothing is sent.
     */
    fun save() {
        val state = mutableUiState.value
        val password = state.newPassword.text
        // Any result other than ValidationError counts as valid.
        val passwordError = (validateInputFieldUseCase.execute(password, FieldType.PASSWORD) as? ValidationResult.ValidationError)?.message
        // The comparison is exact, with nothing trimmed: "Golf123" against "Golf123 " fails.
        val confirmedError = if (state.confirmedPassword.text != password) resourceProvider.getString(R.string.General_InvalidValue) else null
        // Both errors are set together, and a valid field gets null, which clears an error left
        // from an earlier try.
        if (passwordError != null || confirmedError != null) {
            mutableUiState.value = state.copy(
                newPassword = state.newPassword.copy(errorText = passwordError),
                confirmedPassword = state.confirmedPassword.copy(errorText = confirmedError),
            )
            return
        }
        // On failure the effect goes back to idle, so the loading state ends.
        runSafely(onError = {
            mutableEffects.emit(NewPasswordEffect.NewPasswordIdleEffect)
            false
        }) {
            mutableEffects.emit(NewPasswordEffect.NewPasswordLoadingEffect)
            // The navigate effect below is emitted only if this call returns without throwing.
            onboardingRepository.updatePassword(UpdatePasswordInput(password, token, email))
            // Popping up to Onboarding inclusive removes it and every screen above it, reset and
            // new password included, before a fresh Onboarding opens showing the success message.
            mutableEffects.emit(
                NewPasswordEffect.NewPasswordNavigateEffect(
                    route = NavRoutes.Login.Onboarding.route,
                    popUpTo = NavRoutes.Login.Onboarding.route,
                    inclusive = true,
                    message = AlertDefaults(
                        title = resourceProvider.getString(R.string.NewPassword_Title),
                        message = resourceProvider.getString(R.string.General_Done),
                        type = AlertDefaults.Type.Success,
                    ),
                )
            )
        }
    }

    /**
     * Call this after handling any effect; until then the current effect stays in place.
     */
    fun consumeEffect() {
        mutableEffects.value = NewPasswordEffect.NewPasswordIdleEffect
    }
}
