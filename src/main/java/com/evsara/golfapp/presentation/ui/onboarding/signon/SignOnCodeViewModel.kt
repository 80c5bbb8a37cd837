package com.evsara.golfapp.presentation.ui.onboarding.signon

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.model.LoginInput
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.repository.onboarding.OnboardingRepository
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.common.utils.TextNormalizer
import com.evsara.shared.presentation.ui.app.deeplink.BranchLinkHandler
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText
import com.evsara.shared.repository.account.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import login.LoginActionType
import signonstate.SignOnCodeState
import viewstate.ConfirmEmailUpdateViewState
import com.evsara.shared.presentation.R as SharedR

/**
 * Signs on with the one-time code that the login action sent to the email. The step saved with
 * that login action decides the way on: an account with a password goes to sign in, an unknown
 * email to create account; after a right code an app account signs on at once, while a facility
 * customer goes on to create the account with the code.
 */
@HiltViewModel
class SignOnCodeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val accountRepository: AccountRepository,
    private val onboardingRepository: OnboardingRepository,
    resourceProvider: ResourceProvider,
    private val deepLinkHandler: BranchLinkHandler,
    appInfo: TextNormalizer,
    private val validator: DateTimeUtils,
) : BaseSharedViewModel() {

    private val email = appInfo.sanitize(savedStateHandle.get<String>(NavRoutes.EMAIL_ARG).orEmpty())

    /** The key the login action gave with the code; ValidateCode takes it in place of the email. */
    private var sreKey = savedStateHandle.get<String>(NavRoutes.SRE_KEY_ARG)

    private var type: LoginActionType? = null

    /** When the last code was sent, for the resend cooldown. */
    private var codeSentAt = validator.currentEpochMillis()

    private val mutableUiState = MutableStateFlow(
        ConfirmEmailUpdateViewState(
            header = ConfirmEmailUpdateViewState.Header(
                title = resourceProvider.getString(R.string.SignOnCode_SignIn_Title),
                subtitle = HighlightedText(resourceProvider.formatString(R.string.SignOnCode_SignIn_Subtitle, email), email),
                withPassword = HighlightedText(resourceProvider.getString(R.string.SignOnCode_UsePasswordTitle)),
            )
        )
    )
    val uiState: StateFlow<ConfirmEmailUpdateViewState> = mutableUiState

    private val mutableScreenState = MutableStateFlow<SignOnCodeState>(SignOnCodeState.None)
    val screenState: StateFlow<SignOnCodeState> = mutableScreenState

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        runSafely {
            type = onboardingRepository.getSignOnData()?.type
            when (type) {
                LoginActionType.SIGN_IN -> mutableScreenState.emit(
                    SignOnCodeState.Navigate(NavRoutes.Login.SignIn().route, mapOf(NavRoutes.EMAIL_ARG to email))
                )

                LoginActionType.CREATE_ACCOUNT -> mutableScreenState.emit(
                    SignOnCodeState.Navigate(
                        NavRoutes.Login.CreateAccount().route,
                        mapOf(NavRoutes.EMAIL_ARG to email, NavRoutes.CODE_ARG to null)
                    )
                )

                LoginActionType.VALIDATE_EMAIL_OR_CREATE_ACCOUNT -> mutableUiState.update {
                    it.copy(
                        header = it.header.copy(
                            title = resourceProvider.getString(R.string.SignOnCode_CreateAccount_Title),
                            subtitle = HighlightedText(resourceProvider.getString(R.string.SignOnCode_CreateAccount_Subtitle)),
                        )
                    )
                }

                else -> Unit
            }
            observeDeepLinkCode()
        }
    }

    fun onCodeChange(code: String) {
        // Only digits are kept, up to the code's length; a new code clears the last error.
        val digits = code.filter { it.isDigit() }.take(mutableUiState.value.codeLength)
        mutableUiState.update { it.copy(code = digits, error = null) }
    }

    fun onContinueClick() {
        val code = mutableUiState.value.code
        runSafely(
            onError = { throwable ->
                // The server's message is shown, and the field is marked wrong.
                mutableUiState.update { it.copy(error = resourceProvider.getString(R.string.SignOnCode_InvalidCode), isLoading = false) }
                mutableScreenState.emit(
                    SignOnCodeState.ShowError(resourceProvider.getString(SharedR.string.General_Error_Title), handleGenericError(throwable))
                )
                true
            }
        ) {
            mutableUiState.update { it.copy(isLoading = true) }
            mutableScreenState.emit(SignOnCodeState.Submitting)
            onboardingRepository.validateCode(sreKey ?: email, code)
            if (type == LoginActionType.VALIDATE_EMAIL_OR_CREATE_ACCOUNT) {
                // A facility customer has no app account yet: it is created with this code.
                mutableScreenState.emit(
                    SignOnCodeState.Navigate(
                        NavRoutes.Login.CreateAccount().route,
                        mapOf(NavRoutes.EMAIL_ARG to email, NavRoutes.CODE_ARG to code)
                    )
                )
            } else {
                // The right code lets the account sign on once without a password; the stored
                // session then takes the app to Home.
                onboardingRepository.login(LoginInput.Email(email))
                mutableScreenState.emit(SignOnCodeState.None)
            }
            mutableUiState.update { it.copy(isLoading = false) }
        }
    }

    fun onUsePasswordClick() {
        mutableScreenState.value = SignOnCodeState.UsePasswordNote(
            SignOnCodeState.NoteContent(
                title = resourceProvider.getString(R.string.SignOnCode_UsePasswordTitle),
                message = resourceProvider.formatString(R.string.SignOnCode_SignIn_Subtitle, email),
                button = resourceProvider.getString(R.string.SignOnCode_SignInBtn),
            )
        )
    }

    fun onUsePasswordNoteContinueClick() {
        mutableScreenState.value =
            SignOnCodeState.Navigate(NavRoutes.Login.SignIn().route, mapOf(NavRoutes.EMAIL_ARG to email))
    }

    fun onResendCodeClick() {
        mutableScreenState.value = SignOnCodeState.ConfirmationNote(
            SignOnCodeState.NoteContent(
                title = resourceProvider.getString(R.string.SignOnCode_ResendCode_Title),
                message = resourceProvider.getString(R.string.SignOnCode_ResendCode_Description),
                button = resourceProvider.getString(R.string.SignOnCode_ResendCodeBtn),
            )
        )
    }

    /**
     * Asks for the login action again, which sends a new code and gives its new key. Within the
     * cooldown after the last code a warning is shown instead.
     */
    fun onResendConfirmationClick() {
        if (validator.currentEpochMillis() - codeSentAt < RESEND_COOLDOWN_MILLIS) {
            mutableScreenState.value = SignOnCodeState.ShowError(
                resourceProvider.getString(R.string.SignOnCode_CooldownWarningTitle),
                resourceProvider.getString(R.string.SignOnCode_CooldownWarningDescription)
            )
            return
        }
        runSafely {
            mutableScreenState.emit(SignOnCodeState.None)
            sreKey = onboardingRepository.getLoginAction(email).sreKey ?: sreKey
            codeSentAt = validator.currentEpochMillis()
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch { mutableScreenState.emit(SignOnCodeState.None) }
    }

    // The first code that a link delivers is entered and checked
    private fun observeDeepLinkCode() {
        viewModelScope.launch {
            deepLinkHandler.observe()
                .map { it?.code }
                .filterNotNull()
                .take(1)
                .collect { code ->
                    mutableUiState.update { it.copy(code = code) }
                    onContinueClick()
                }
        }
    }

    private companion object {
        const val RESEND_COOLDOWN_MILLIS = 30_000L
    }
}
