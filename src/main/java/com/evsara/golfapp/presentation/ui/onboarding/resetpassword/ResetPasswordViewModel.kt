package com.evsara.golfapp.presentation.ui.onboarding.resetpassword

import alert.AlertState
import androidx.lifecycle.SavedStateHandle
import app.model.ResetPasswordInput
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.repository.onboarding.OnboardingRepository
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import giveaway.model.InputFieldViewData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import signin.SignInState
import usecase.ValidateInputFieldUseCase
import validation.FieldType
import validation.ValidationResult

/**
 * Asks the backend to send a password reset to an email, prefilled with the one sign-in had.
 */
@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val onboardingRepository: OnboardingRepository,
    private val validateInputFieldUseCase: ValidateInputFieldUseCase,
) : BaseSharedViewModel() {

    private val mutableSignInState = MutableStateFlow<SignInState>(
        initialState(savedStateHandle.get<String>(NavRoutes.EMAIL_ARG).orEmpty())
    )
    val signInState: StateFlow<SignInState> = mutableSignInState

    /** The email typed so far; kept when the form comes back after a reset was sent. */
    private var email: String = (mutableSignInState.value as SignInState.Initial).email.text

    fun onEmailChange(email: String) {
        this.email = email
        mutableSignInState.value = initialState(email)
    }

    /**
     * An invalid email gets its field error and sends nothing; otherwise the reset is sent and the
     * screen shows that it was.
     */
    fun resetPassword() {
        val email = email.trim()
        val error = (validateInputFieldUseCase.execute(email, FieldType.EMAIL) as? ValidationResult.ValidationError)?.message
        if (error != null) {
            mutableSignInState.value = SignInState.Initial(InputFieldViewData(this.email, error), isNextEnabled = true)
            return
        }
        runSafely {
            mutableState.emit(AlertState.Loading)
            onboardingRepository.resetPassword(ResetPasswordInput.Email(email))
            mutableSignInState.emit(SignInState.Done)
            acknowledgeGeneralEvent()
        }
    }

    /** Back to the form with the same email, to send the reset again. */
    fun tryAgain() {
        mutableSignInState.value = initialState(email)
    }

    private fun initialState(email: String) =
        SignInState.Initial(InputFieldViewData(email), isNextEnabled = email.isNotBlank())
}
