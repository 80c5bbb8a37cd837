/*
 * Drives account validation from two flows of its own and the base model's general alert state.
 * The UI state holds the code and the prompt message. The event flow carries send progress and the
 * resend confirmation, while confirming the code reports through the alert state. On creation it
 * loads the customer's email, builds the highlighted prompt and sends the first code; that stored
 * email is reused by every later send and by validation.
 */
package com.evsara.golfapp.presentation.ui.profile.validateaccount

import accountvalidation.ValidateAccountEvent
import accountvalidation.ValidateAccountState
import alert.AlertState
import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText
import com.evsara.shared.repository.account.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * Validates the signed-in account with a code sent to its email: the code is sent when the screen
 * opens, and can be sent again after confirming.
 */
@HiltViewModel
class ValidateAccountViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
) : BaseSharedViewModel() {

    private val mutableUiState = MutableStateFlow(ValidateAccountState())
    val uiState: StateFlow<ValidateAccountState>
        get() = mutableUiState

    /**
     * Held as state: the screen acknowledges each event back to None.
     */
    private val mutableEvent = MutableStateFlow<ValidateAccountEvent>(ValidateAccountEvent.None)
    val event: StateFlow<ValidateAccountEvent>
        get() = mutableEvent

    /**
     * Empty until init loads the customer; a missing customer or email leaves it empty.
     */
    private var email: String = ""

    init {
        runSafely {
            // The graph sets the base's members (resourceProvider) after construction; a cached
            // customer comes back without suspending, so this waits for the next turn first.
            yield()
            // A null customer or null email both end up as an empty string here, and the code is
            // still sent.
            email = accountRepository.getCustomerInfo(false)?.email.orEmpty()
            mutableUiState.update {
                it.copy(message = HighlightedText(resourceProvider.formatString(R.string.SignOnCode_SignIn_Subtitle, email), email))
            }
            // The first send starts only after the email and message are set.
            sendCode()
        }
    }

    fun onCodeChange(value: String) {
        mutableUiState.update {
            // Keeps letters and digits and trims to codeLength. For example, with a codeLength of
            // 6, "12-34 56 78" becomes "12345678", then "123456", and Continue is enabled.
            val code = value.filter(Char::isLetterOrDigit).take(it.codeLength)
            it.copy(code = code, isContinueEnabled = code.length == it.codeLength)
        }
    }

    fun onContinueClick() {
        runSafely {
            mutableState.emit(AlertState.Loading)
            // If validation throws, the customer refresh and the success effect are skipped; the
            // refresh runs only after a successful validation.
            accountRepository.validateCode(mutableUiState.value.code, email)
            accountRepository.refreshCustomerInfo()
            // The default alert effect is the success signal, emitted only after the refresh
            // completes.
            mutableState.emit(AlertState.AlertEffect())
        }
    }

    fun onResendCodeClick() {
        // No code is sent here; the confirmation event asks first, and onResendConfirmationClick
        // does the send.
        viewModelScope.launch {
            mutableEvent.emit(
                ValidateAccountEvent.ResendConfirmation(resourceProvider.formatString(R.string.SignOnCode_SignIn_Subtitle, email))
            )
        }
    }

    fun onResendConfirmationClick() {
        sendCode()
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            mutableEvent.emit(ValidateAccountEvent.None)
        }
    }

    fun onDismiss() {
        acknowledgeGeneralEvent()
    }

    private fun sendCode() {
        // On failure the event goes back to None, so the Loading state set below does not stay.
        runSafely(onError = {
            mutableEvent.emit(ValidateAccountEvent.None)
            false
        }) {
            // Loading is shown while the code is sent, and None follows on success.
            mutableEvent.emit(ValidateAccountEvent.Loading)
            accountRepository.sendCode(email)
            mutableEvent.emit(ValidateAccountEvent.None)
        }
    }
}
