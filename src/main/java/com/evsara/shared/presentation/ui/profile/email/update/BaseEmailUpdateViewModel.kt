/*
 * Holds the state for entering a new email address. onCreate loads the customer's current email
 * once. onEmailChange validates each edit and writes the text, the error and the Continue flag
 * into uiState. onContinueClick emits a Submit event with the normalized text. An event stays in
 * the StateFlow until acknowledgeEvent resets it to None, so collectors should acknowledge each
 * event after handling it.
 */
package com.evsara.shared.presentation.ui.profile.email.update

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.shared.common.utils.TextNormalizer
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.repository.account.AccountRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.ValidateInputFieldUseCase
import validation.FieldType
import validation.ValidationResult
import emailupdate.EmailUpdateEvent
import emailupdate.EmailUpdateUiState
import giveaway.model.InputFieldViewData

open class BaseEmailUpdateViewModel(
    private val accountRepository: AccountRepository,
    private val validateInputFieldUseCase: ValidateInputFieldUseCase,
    private val encodingUtils: TextNormalizer,
) : BaseSharedViewModel() {

    private val uiState = MutableStateFlow(EmailUpdateUiState())
    fun getUiState(): StateFlow<EmailUpdateUiState> = uiState

    private val events = MutableStateFlow<EmailUpdateEvent>(EmailUpdateEvent.None)
    fun getEvents(): StateFlow<EmailUpdateEvent> = events

    /**
     * Stays null until onCreate sets it. While it is null, the same-email check is skipped and
     * only the use-case validation applies.
     */
    private var currentEmail: String? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        runSafely {
            currentEmail = accountRepository.getCustomerInfo(false).email
        }
    }

    fun onEmailChange(value: String) {
        viewModelScope.launch {
            val error = validateEmail(value)
            uiState.update {
                it.copy(
                    emailField = InputFieldViewData(
                        text = value,
                        errorText = error,
                    ),
                    isContinueEnabled = error == null,
                )
            }
        }
    }

    private fun validateEmail(email: String): String? {
        // The match ignores case, so typing Foo when the current email is foo returns the
        // same-email error before any format check runs.
        if (currentEmail?.equals(email, ignoreCase = true) == true) {
            return resourceProvider.getString(R.string.UpdateEmail_SameEmailError)
        }

        val result = validateInputFieldUseCase.execute(email, FieldType.EMAIL)
        // Any result other than ValidationError gives null, which enables Continue in
        // onEmailChange.
        return (result as? ValidationResult.ValidationError)?.message
    }

    fun onContinueClick() {
        viewModelScope.launch {
            events.emit(
                EmailUpdateEvent.Submit(
                    email = encodingUtils.sanitize(uiState.value.emailField.text)
                )
            )
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            events.emit(EmailUpdateEvent.None)
        }
    }
}
