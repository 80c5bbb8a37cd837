/*
 * Holds the change-password form in one state flow, which the field and visibility handlers
 * update. On submit it checks the new password locally, then sends both passwords to the
 * repository. Progress and outcome go through the base model's general state rather than the form:
 * Loading while the request runs, then a success alert effect. The screen reads both flows.
 */
package com.evsara.golfapp.presentation.ui.profile.password

import alert.AlertState
import androidx.lifecycle.LifecycleOwner
import app.analytics.events.AnalyticsEvent.ScreenEvents
import com.evsara.golfapp.presentation.R
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.repository.account.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import passwordstate.ChangePasswordState
import usecase.ValidateInputFieldUseCase
import validation.FieldType
import validation.ValidationResult

/**
 * Changes the signed-in customer's password: the new one must pass the password rule before it is
 * sent; the backend checks the old one.
 */
@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val validateInputFieldUseCase: ValidateInputFieldUseCase,
) : BaseSharedViewModel() {

    /**
     * Editing a field clears that field's error, so an error shows only until the next keystroke
     * in it.
     */
    private val mutableFormState = MutableStateFlow(ChangePasswordState())
    val formState: StateFlow<ChangePasswordState> get() = mutableFormState

    /** The screen's general event (loading, an error, or the success that closes it). */
    val alertState: StateFlow<AlertState> get() = state

    /**
     * This runs on every start of the bound owner, so returning to the screen tracks the view
     * again.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        trackEvent(ScreenEvents.ChangePasswordScreenViewedEvent)
    }

    fun onOldPasswordChange(value: String) {
        // Both the text and the error are replaced in one update, so a stale error never shows
        // beside new text.
        mutableFormState.update { it.copy(oldPassword = it.oldPassword.copy(text = value, errorText = null)) }
    }

    fun onNewPasswordChange(value: String) {
        mutableFormState.update { it.copy(newPassword = it.newPassword.copy(text = value, errorText = null)) }
    }

    fun onOldPasswordVisibilityChange(visible: Boolean) {
        mutableFormState.update { it.copy(isOldPasswordVisible = visible) }
    }

    fun onNewPasswordVisibilityChange(visible: Boolean) {
        mutableFormState.update { it.copy(isNewPasswordVisible = visible) }
    }

    /**
     * Only the new password is checked here; the old one is sent as typed, even when empty.
     */
    fun onSubmit() {
        // The form is read once, so the request sends these values even if the fields change while
        // it runs.
        val form = mutableFormState.value
        val check = validateInputFieldUseCase.execute(form.newPassword.text, FieldType.PASSWORD)
        // On a failed check, the message goes to the new password's error and no request or
        // Loading state is emitted.
        if (check is ValidationResult.ValidationError) {
            mutableFormState.update { it.copy(newPassword = it.newPassword.copy(errorText = check.message)) }
            return
        }
        // Loading is emitted inside the guarded block, so it only starts once the local check has
        // passed.
        runSafely {
            mutableState.emit(AlertState.Loading)
            accountRepository.updateCredentials(form.oldPassword.text, form.newPassword.text)
            // The change is tracked only after updateCredentials returns; if it throws, neither
            // the event nor the success alert is emitted.
            trackEvent(ScreenEvents.AccountPasswordChangedEvent)
            mutableState.emit(AlertState.AlertEffect(AlertDefaults(
                title = resourceProvider.getString(R.string.General_Success_Title),
                message = resourceProvider.getString(R.string.ChangePassword_SuccessMessage),
                type = AlertDefaults.Type.Success,
            )))
        }
    }
}
