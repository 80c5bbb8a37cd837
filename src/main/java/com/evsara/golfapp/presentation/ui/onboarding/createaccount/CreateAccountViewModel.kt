/*
 * Drives an account-creation screen for an email taken from navigation arguments, collecting first
 * name, last name, an optional password and a profile picture. Each field change is validated
 * through the use case and written into one UiState flow. One-shot UI actions go through a
 * separate events flow that the screen resets with acknowledgeEvent. signUp checks every field
 * again and builds a password request or a code request, depending on whether a code argument was
 * supplied. It then creates the account, records an analytics event and uploads any picked bitmap.
 */
package com.evsara.golfapp.presentation.ui.onboarding.createaccount

import alert.AlertState
import analytics.EventParam
import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.evsara.golfapp.repository.app.AppConfigRepository
import com.evsara.golfapp.repository.onboarding.OnboardingRepository
import com.evsara.shared.common.utils.TextNormalizer
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.requireArgument
import com.evsara.shared.presentation.ui.common.views.images.utils.BitmapUtils
import com.evsara.shared.presentation.ui.profile.views.ProfileImage.ProfileImageBitmap
import app.model.AccountRequest
import com.evsara.shared.repository.account.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.analytics.events.AnalyticsEvent
import giveaway.model.InputFieldViewData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import signup.UiEvent
import signup.UiState
import usecase.ValidateInputFieldUseCase
import validation.FieldType
import validation.ValidationResult

@HiltViewModel
class CreateAccountViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val validateInputFieldUseCase: ValidateInputFieldUseCase,
    private val onboardingRepository: OnboardingRepository,
    private val accountRepository: AccountRepository,
    private val appConfigRepository: AppConfigRepository,
    private val encodingUtils: TextNormalizer,
    private val bitmapUtils: BitmapUtils,
) : BaseSharedViewModel() {

    /**
     * Normalized once here, so every request built in signUp carries the same email value.
     */
    private val email = encodingUtils.normalize(savedStateHandle.requireArgument<String>("emailArg"))
    /**
     * Nullable, and read only here, so whether it is present fixes the mode for the whole life of
     * the view model.
     */
    private val code = savedStateHandle.get<String>("codeArg")

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState

    /**
     * Events is a StateFlow, so emitting a value equal to the current one does not notify
     * collectors again. AcknowledgeEvent serves as the idle value: resetting to it lets the same
     * click event be delivered a second time.
     */
    private val _events = MutableStateFlow<UiEvent>(UiEvent.AcknowledgeEvent)
    val events: StateFlow<UiEvent> = _events

    init {
        initData()
    }

    private fun initData() {
        viewModelScope.launch {
            // isSignUp is set once at start, because the mode cannot change after construction.
            _uiState.emit(
                _uiState.value.copy(
                    isSignUp = isSignUpMode()
                )
            )
        }
    }

    // Without a verification code the account is created with a password.
    private fun isSignUpMode() = code == null

    fun onImageSelected(bitmap: Bitmap) {
        // Resets events to the idle value before storing the picture, so a later picture or
        // gallery click is a new value for the flow.
        acknowledgeEvent()
        viewModelScope.launch {
            _uiState.emit(
                _uiState.value.copy(
                    profileImage = ProfileImageBitmap(bitmap, false)
                )
            )
        }
    }

    fun onImageSelectionError() {
        // Routed through the base class error handling with a fixed message.
        processError(Throwable("Image selection error"))
    }

    fun onFirstNameChange(firstName: String) {
        viewModelScope.launch {
            // A blank value shows no error even if the validator rejects it. For example, clearing
            // the field to "" leaves it unflagged while typing, but validateInputs still shows the
            // error at submit.
            val validationError = validateField(firstName, FieldType.FIRST_NAME)
            _uiState.emit(
                _uiState.value.copy(
                    firstName = InputFieldViewData(firstName, if (firstName.isBlank()) null else validationError)
                )
            )
        }
    }

    fun onLastNameChange(lastName: String) {
        viewModelScope.launch {
            val validationError = validateField(lastName, FieldType.LAST_NAME)
            _uiState.emit(
                _uiState.value.copy(
                    lastName = InputFieldViewData(lastName, if (lastName.isBlank()) null else validationError)
                )
            )
        }
    }

    fun onPasswordChange(password: String) {
        viewModelScope.launch {
            // Validated while typing even in code mode, although validateInputs ignores the
            // password there.
            val validationError = validateField(password, FieldType.PASSWORD)
            _uiState.emit(
                _uiState.value.copy(
                    password = InputFieldViewData(password, if (password.isBlank()) null else validationError)
                )
            )
        }
    }

    fun onPasswordVisibilityChange(isVisible: Boolean) {
        viewModelScope.launch {
            _uiState.emit(
                _uiState.value.copy(
                    passwordVisible = isVisible
                )
            )
        }
    }

    fun onPictureClick() {
        viewModelScope.launch {
            _events.emit(UiEvent.PictureClickEvent)
        }
    }

    fun onGalleryClick() {
        viewModelScope.launch {
            _events.emit(UiEvent.GalleryClickEvent)
        }
    }

    fun onCameraClick() {
        viewModelScope.launch {
            _events.emit(UiEvent.CameraClickEvent)
        }
    }

    fun onCameraPermissionGranted() {
        viewModelScope.launch {
            // Hands false to the config repository once the permission has been granted.
            appConfigRepository.invalidateCameraPermissionStatus(false)
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            _events.emit(UiEvent.AcknowledgeEvent)
        }
    }

    fun signUp() {
        // Any throw inside the block is turned into a ShowError event built from
        // handleGenericError, followed by acknowledgeGeneralEvent.
        runSafely(
            onError = { e ->
                _events.emit(UiEvent.ShowError(handleGenericError(e)))
                acknowledgeGeneralEvent()
                false
            }
        ) {
            // On invalid input nothing is sent; only the field errors are updated. The lambda
            // ignores the email it receives.
            validateInputs { _ ->
                mutableState.emit(AlertState.Loading)
                val firstName = _uiState.value.firstName.text
                val lastName = _uiState.value.lastName.text
                val accountRequest = if (isSignUpMode()) {
                    val password = _uiState.value.password.text
                    // The single password field is sent as both password and confirmation.
                    AccountRequest.WithEmailAndPassword(
                        email = email,
                        password = password,
                        passwordConfirmation = password,
                        firstName = firstName,
                        lastName = lastName
                    )
                } else {
                    // This branch runs only when code is non-null, so the check holds.
                    val requestCode = checkNotNull(code) { "Code can't be null at this point" }
                    AccountRequest.WithEmail(
                        email = email,
                        code = requestCode,
                        firstName = firstName,
                        lastName = lastName
                    )
                }
                // If this throws, the tracking and picture upload below are skipped and the outer
                // onError runs.
                onboardingRepository.createAccount(accountRequest)
                trackEvent(
                    AnalyticsEvent.Onboarding.AccountAccessed(
                        validated = isSignUpMode().not(),
                        status = EventParam.AccountParams.AccountStatus.AccountStep.CREATE_ACCOUNT,
                        flow = EventParam.AccountParams.FlowParam.FlowType.SIGN_UP
                    )
                )
                val profileImage = _uiState.value.profileImage
                if (profileImage is ProfileImageBitmap) {
                    val image = bitmapUtils.toBase64(profileImage.bitmap)
                    // Wrapped in its own runSafely call, separate from the account creation that
                    // has already completed.
                    runSafely { accountRepository.setProfilePicture(image) }
                }
            }
        }
    }

    /**
     * onInputValid receives the normalized email and runs only when every checked field passes.
     */
    private suspend fun validateInputs(onInputValid: suspend (String) -> Unit) {
        val firstName = _uiState.value.firstName.text
        val lastName = _uiState.value.lastName.text
        val password = _uiState.value.password.text
        val firstNameError = validateField(firstName, FieldType.FIRST_NAME)
        val lastNameError = validateField(lastName, FieldType.LAST_NAME)
        // In code mode the password is never checked, so its error is null and it cannot block
        // submission.
        val passwordError =
            if (isSignUpMode()) validateField(password, FieldType.PASSWORD) else null

        val isValid = firstNameError == null && lastNameError == null && passwordError == null
        if (isValid) {
            onInputValid(email)
        } else {
            // Unlike the change handlers, this shows errors for blank fields too, so empty
            // required inputs are flagged on submit.
            _uiState.emit(
                _uiState.value.copy(
                    firstName = InputFieldViewData(firstName, firstNameError),
                    lastName = InputFieldViewData(lastName, lastNameError),
                    password = InputFieldViewData(password, passwordError)
                )
            )
        }
    }

    private fun validateField(value: String, field: FieldType): String? {
        // Any result other than ValidationError yields null, which callers treat as valid;
        // otherwise its message is shown.
        return (validateInputFieldUseCase.execute(value, field) as? ValidationResult.ValidationError)?.message
    }
}
