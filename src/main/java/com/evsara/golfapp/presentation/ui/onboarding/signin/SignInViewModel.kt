package com.evsara.golfapp.presentation.ui.onboarding.signin

import alert.AlertState
import androidx.lifecycle.SavedStateHandle
import app.model.LoginInput
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.repository.onboarding.OnboardingRepository
import com.evsara.shared.common.utils.TextNormalizer
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText
import dagger.hilt.android.lifecycle.HiltViewModel
import giveaway.model.InputFieldViewData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import signinstate.SignInUiState
import usecase.ValidateInputFieldUseCase
import validation.FieldType
import validation.ValidationResult

/**
 * Signs in the email from the route with its password. A session stored by the sign-in takes the
 * app to Home; a wrong password shows the server's error.
 */
@HiltViewModel
class SignInViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val onboardingRepository: OnboardingRepository,
    resourceProvider: ResourceProvider,
    private val validateInputFieldUseCase: ValidateInputFieldUseCase,
    appInfo: TextNormalizer,
) : BaseSharedViewModel() {

    private val email = appInfo.sanitize(savedStateHandle.get<String>(NavRoutes.EMAIL_ARG).orEmpty())

    private val mutableUiState = MutableStateFlow(
        SignInUiState(
            subtitle = HighlightedText(resourceProvider.formatString(R.string.SignOnCode_SignIn_Subtitle, email), email)
        )
    )
    val uiState: StateFlow<SignInUiState> = mutableUiState

    fun onPasswordChange(password: String) {
        // A new password clears the last validation message.
        mutableUiState.update { it.copy(passwordField = InputFieldViewData(password)) }
    }

    fun onPasswordVisibilityChange(visible: Boolean) {
        mutableUiState.update { it.copy(passwordVisible = visible) }
    }

    /**
     * A password too short for the rules shows its field error and sends nothing.
     */
    fun onSignInClick() {
        val password = mutableUiState.value.passwordField.text
        val error = (validateInputFieldUseCase.execute(password, FieldType.PASSWORD) as? ValidationResult.ValidationError)?.message
        if (error != null) {
            mutableUiState.update { it.copy(passwordField = InputFieldViewData(password, error)) }
            return
        }
        runSafely {
            mutableState.emit(AlertState.Loading)
            onboardingRepository.login(LoginInput.Email(email, password))
            acknowledgeGeneralEvent()
        }
    }

    /** Forgot password opens reset password for the same email. */
    fun navigationRoute(): String = NavRoutes.Login.ResetPassword().route

    fun navigationArgs(): Map<String, String?> = mapOf(NavRoutes.EMAIL_ARG to email)
}
