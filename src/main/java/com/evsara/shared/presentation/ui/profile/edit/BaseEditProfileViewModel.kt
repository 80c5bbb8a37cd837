/*
 * Backs an edit-profile screen: it mirrors the stored customer record into an editable form state,
 * validates each edited field and works out whether Save is allowed. It also handles picture
 * upload and removal and publishes one-off UI effects. The screen state (viewStateFlow) starts as
 * Initial and becomes Content only after the repository emits a non-null customer; every form
 * handler returns early until then. UI effects go through a separate StateFlow that must be reset
 * with acknowledgeEvent before the same effect can be seen again. Subclasses react to saves and
 * picture changes through the protected no-op hooks at the end.
 */
package com.evsara.shared.presentation.ui.profile.edit

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.presentation.ui.common.views.images.utils.BitmapUtils
import com.evsara.shared.presentation.ui.common.views.images.utils.ImageCache
import com.evsara.shared.presentation.ui.profile.views.ProfileImage
import com.evsara.shared.repository.account.AccountRepository
import customer.CustomerInfo
import customer.ProfileUpdateRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import editprofile.EditProfileEffect
import editprofile.EditProfileState
import usecase.ValidateInputFieldUseCase
import validation.FieldType
import validation.ValidationResult
import giveaway.model.InputFieldViewData
import alert.AlertState

/**
 * Open so that screen-specific subclasses can override the onPictureChanged, onEmailChangeDetected
 * and onUsernameSaved hooks.
 */
open class BaseEditProfileViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val validateInputFieldUseCase: ValidateInputFieldUseCase,
    private val bitmapUtils: BitmapUtils,
    private val imageLoaderUtils: ImageCache
) : BaseSharedViewModel() {

    /**
     * Holds Initial until the first customer arrives, then Content; all edits copy the current
     * Content, so the other fields are kept.
     */
    private val viewStateFlow: MutableStateFlow<EditProfileState> =
        MutableStateFlow(EditProfileState.Initial)
    /**
     * Effects use a StateFlow, which ignores a value equal to the current one, so repeating an
     * effect only reaches collectors after a reset to None.
     */
    private val eventFlow = MutableStateFlow<EditProfileEffect>(EditProfileEffect.None)

    /**
     * Last customer record from the repository and the baseline for change detection. It is
     * lateinit, so any read before the first emission throws.
     */
    private lateinit var customerInfo: CustomerInfo

    fun getViewStateFlow(): StateFlow<EditProfileState> = viewStateFlow

    fun getEventFlow(): StateFlow<EditProfileEffect> = eventFlow

    fun onGalleryClick() {
        viewModelScope.launch {
            eventFlow.emit(EditProfileEffect.GalleryClick)
        }
    }

    fun onCameraClick() {
        viewModelScope.launch {
            eventFlow.emit(EditProfileEffect.CameraClick)
        }
    }

    /**
     * Starts observing at construction, so the form fills as soon as the repository has a
     * customer.
     */
    init {
        initProfile()
    }

    private fun initProfile() {
        viewModelScope.launch {
            accountRepository.observeCustomerInfo()
                // None once signed out (the customer's table is emptied)
                .filterNotNull()
                .onEach {
                    // Stored before collect builds the state, so comparisons made later by the
                    // handlers use the newest record.
                    customerInfo = it
                }
                .catch { processError(it) }
                .collect { customerInfo ->
                    val currentBitmap = (viewStateFlow.value as? EditProfileState.Content)?.image?.let {
                        (it as? ProfileImage.ProfileImageBitmap)?.bitmap
                    }

                    // Rebuilding Content here resets every field to the stored values and disables
                    // Save, so an emission after a save or refresh discards pending edits.
                    viewStateFlow.emit(
                        EditProfileState.Content(
                            image = if (customerInfo.pictureUrl.isBlank()) {
                                // A blank URL means no picture, which onPictureClick reports as
                                // hasPicture = false.
                                ProfileImage.Placeholder
                            } else {
                                // The bitmap taken from the current state is passed as the
                                // default. After an upload, the new URL can then be shown over the
                                // bitmap the user just picked. The fixed key matches the cache
                                // entries that get evicted.
                                ProfileImage.Url(
                                    url = customerInfo.pictureUrl,
                                    defaultPictureBitmap = currentBitmap,
                                    key = "profile_picture_key"
                                )
                            },
                            customerId = customerInfo.guid,
                            username = InputFieldViewData(
                                text = customerInfo.username,
                                readOnly = !customerInfo.isUsernameEditable
                            ),
                            firstName = InputFieldViewData(
                                text = customerInfo.firstName
                            ),
                            lastName = InputFieldViewData(
                                text = customerInfo.lastName
                            ),
                            email = InputFieldViewData(
                                text = customerInfo.email
                            ),
                            phone = InputFieldViewData(
                                text = customerInfo.phone
                            ),
                            isSaveEnabled = false,
                        )
                    )
                }
        }
    }

    fun onPictureClick() {
        viewModelScope.launch {
            // Uses plain let on a nullable image, so a non-Content state gives false, as does a
            // Placeholder; a Url or a bitmap gives true.
            val hasPicture = (viewStateFlow.value as? EditProfileState.Content)?.image.let {
                it != null && it != ProfileImage.Placeholder
            }

            eventFlow.emit(EditProfileEffect.ShowPictureOptions(hasPicture))
        }
    }

    fun onImageSelected(bitmap: Bitmap) {
        // Clears the pending picker effect first, so a later gallery or camera click is delivered
        // again.
        acknowledgeEvent()
        val viewState = (viewStateFlow.value as? EditProfileState.Content) ?: return

        launchWithErrorHandling(viewModelScope) {
            // The picked bitmap is shown first and flagged as changed, before the upload finishes.
            viewStateFlow.emit(
                viewState.copy(image = ProfileImage.ProfileImageBitmap(bitmap = bitmap, changed = true))
            )

            // Evicts the cached picture so the Url image built after the next customer emission is
            // not served from the cache.
            imageLoaderUtils.remove("profile_picture_key")

            val base64Image = bitmapUtils.toBase64(bitmap)

            accountRepository.setProfilePicture(base64Image)

            // The hook runs only after setProfilePicture returns without throwing; a failure goes
            // to launchWithErrorHandling.
            onPictureChanged()

            eventFlow.emit(
                EditProfileEffect.Alert(
                    AlertDefaults(
                        title = resourceProvider.getString(R.string.General_Success_Title),
                        message = resourceProvider.getString(
                            R.string.PersonalDetails_PictureUploadSuccess
                        ),
                        type = AlertDefaults.Type.Success
                    )
                )
            )
        }
    }

    fun onRemovePictureClick() {
        viewModelScope.launch {
            // Opens the confirmation dialog hidden (visible = false); removePicture later flips it
            // to visible while it works.
            eventFlow.emit(EditProfileEffect.RemovePictureDialog(false))
        }
    }

    fun onImageSelectionError() {
        processError(Throwable("Image selection error"))
    }

    fun onFirstNameChange(value: String) {
        // The state is captured before launch, so the copy is built from the snapshot taken when
        // the change arrived.
        val viewState = (viewStateFlow.value as? EditProfileState.Content) ?: return
        viewModelScope.launch {
            val error = validateField(value, FieldType.FIRST_NAME)
            updateViewState(
                viewState.copy(
                    firstName = InputFieldViewData(
                        text = value,
                        errorText = if (value.isBlank()) null else error
                    )
                ),
                error
            )
        }
    }

    fun onLastNameChange(value: String) {
        val viewState = (viewStateFlow.value as? EditProfileState.Content) ?: return
        viewModelScope.launch {
            val error = validateField(value, FieldType.LAST_NAME)
            updateViewState(
                viewState.copy(
                    lastName = InputFieldViewData(
                        text = value,
                        errorText = if (value.isBlank()) null else error
                    )
                ),
                error
            )
        }
    }

    fun onUsernameChange(value: String) {
        val viewState = (viewStateFlow.value as? EditProfileState.Content) ?: return
        viewModelScope.launch {
            val error = validateField(value, FieldType.USERNAME)
            updateViewState(
                viewState.copy(
                    username = InputFieldViewData(
                        text = value,
                        errorText = if (value.isBlank()) null else error
                    )
                ),
                error
            )
        }
    }

    fun onPhoneChange(value: String) {
        val viewState = (viewStateFlow.value as? EditProfileState.Content) ?: return
        viewModelScope.launch {
            val error = validateField(value, FieldType.PHONE)
            updateViewState(
                viewState.copy(
                    phone = InputFieldViewData(
                        text = value,
                        errorText = if (value.isBlank()) null else error
                    )
                ),
                error
            )
        }
    }

    fun onUsernameFocusChange() {
        // Only a read-only username triggers the effect. Because it reads customerInfo, it needs
        // the first customer emission to have happened.
        if (customerInfo.isUsernameEditable) {
            return
        }

        viewModelScope.launch {
            eventFlow.emit(EditProfileEffect.UsernameFocusChanged)
        }
    }

    fun onSaveClick() {
        val viewState = (viewStateFlow.value as? EditProfileState.Content) ?: return
        // Runs in a fresh scope from createViewModelScope instead of viewModelScope. Progress and
        // the result alert go to the inherited mutableState, not to eventFlow.
        launchWithErrorHandling(createViewModelScope()) {
            mutableState.emit(AlertState.Loading)

            // Sends a request only when a compared field differs. The request carries just the
            // first name, last name and phone.
            if (hasProfileChanges(viewState)) {
                accountRepository.saveCustomerInfo(
                    ProfileUpdateRequest(
                        firstName = viewState.firstName.text,
                        lastName = viewState.lastName.text,
                        phone = viewState.phone.text
                    )
                )
            }

            // setUsername runs only when the username text differs from customerInfo.username.
            // onUsernameSaved runs for any non-null username, changed or not.
            viewState.username?.let { username ->
                if (hasEmailChanged(viewState)) {
                    accountRepository.setUsername(username.text)
                }

                onUsernameSaved(username.text)
            }

            // Receives the same username comparison. It is evaluated before any new customer
            // emission updates customerInfo.
            onEmailChangeDetected(hasEmailChanged(viewState))

            mutableState.emit(
                AlertState.AlertEffect(
                    AlertDefaults(
                        title = resourceProvider.getString(R.string.General_Success_Title),
                        message = resourceProvider.getString(
                            R.string.PersonalDetails_SaveSuccess
                        ),
                        type = AlertDefaults.Type.Success
                    )
                )
            )
        }
    }

    /**
     * Resets the effect to None so an equal effect emitted later is not dropped by StateFlow.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventFlow.emit(EditProfileEffect.None)
        }
    }

    fun removePicture() {
        // Proceeds only while the remove-picture dialog effect is current; otherwise the call does
        // nothing.
        val alertDialog = (eventFlow.value as? EditProfileEffect.RemovePictureDialog) ?: return
        launchWithErrorHandling(
            createViewModelScope(),
            onError = {
                eventFlow.emit(alertDialog.copy(visible = false))
                false
            }
        ) {
            // Marks the dialog visible while the refresh and cache eviction run.
            eventFlow.emit(alertDialog.copy(visible = true))
            accountRepository.refreshCustomerInfo()
            imageLoaderUtils.remove("profile_picture_key")

            (viewStateFlow.value as? EditProfileState.Content)?.let {
                // Forces the Placeholder even if the refresh has not yet produced a new emission.
                viewStateFlow.emit(
                    it.copy(
                        image = ProfileImage.Placeholder
                    )
                )
            }

            eventFlow.emit(
                EditProfileEffect.Alert(
                    AlertDefaults(
                        title = resourceProvider.getString(R.string.General_Success_Title),
                        message = resourceProvider.getString(R.string.PersonalDetails_PictureRemoveSuccess),
                        type = AlertDefaults.Type.Success
                    )
                )
            )
        }
    }

    /**
     * Called after a successful upload; the default does nothing.
     */
    protected open fun onPictureChanged() = Unit

    protected open fun onEmailChangeDetected(emailChanged: Boolean) {
        //No-op
    }

    protected open fun onUsernameSaved(username: String) {
        //No-op
    }

    private fun hasEmailChanged(viewState: EditProfileState.Content): Boolean {
        // Compares the username field, not the email field. A null username counts as changed
        // whenever the stored username is non-null, and Kotlin String never is.
        return viewState.username?.text != customerInfo.username
    }

    private fun validateField(
        value: String,
        type: FieldType
    ): String? {
        val result = validateInputFieldUseCase.execute(value, type)
        // Only a ValidationError yields a message; any other result counts as valid and gives
        // null.
        return if (result is ValidationResult.ValidationError) result.message else null
    }

    private suspend fun updateViewState(
        newViewState: EditProfileState.Content,
        validationError: String?
    ) {
        viewStateFlow.emit(
            newViewState.copy(
                isSaveEnabled = validationError == null
                        && isFormValid(newViewState)
                        && (hasProfileChanges(newViewState) || hasEmailChanged(newViewState))
            )
        )
    }

    private fun isFieldValid(field: InputFieldViewData): Boolean {
        // Valid means non-blank text and no error text shown.
        return field.text.isNotBlank() && field.errorText == null
    }

    private fun isFormValid(form: EditProfileState.Content): Boolean {
        // A null username makes the whole form invalid. Phone is not part of this check.
        val usernameValid = form.username?.let(::isFieldValid) ?: false

        return isFieldValid(form.firstName) && isFieldValid(form.lastName) && isFieldValid(form.email) && usernameValid
    }

    /**
     * True when any of first name, last name, email or phone differs from the stored record. For
     * example, editing only the last name from "Li" to "Lee" gives true.
     */
    private fun hasProfileChanges(state: EditProfileState.Content): Boolean = !(
            state.firstName.text == customerInfo.firstName &&
                    state.lastName.text == customerInfo.lastName &&
                    state.email.text == customerInfo.email &&
                    state.phone.text == customerInfo.phone
            )
}
