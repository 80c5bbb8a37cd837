package com.evsara.golfapp.presentation.ui.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import giveaway.model.InputFieldViewData
import editprofile.EditProfileEffect
import editprofile.EditProfileState
import alertstate.AlertState
import com.evsara.golfapp.presentation.ui.profile.commons.navigation.ProfileNavigator
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.viewmodel.injectLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.AlertActivity
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.images.CameraImageHandler
import com.evsara.shared.presentation.ui.common.views.images.CameraPermissionHandler
import com.evsara.shared.presentation.ui.common.views.images.GalleryImageHandler
import com.evsara.shared.presentation.ui.profile.edit.EditProfileScreen
import com.evsara.shared.presentation.ui.profile.edit.views.ImageSourceOptions
import com.evsara.shared.presentation.ui.profile.edit.views.RemovePictureDialog
import com.evsara.shared.presentation.ui.profile.views.ProfileImage

@Composable
fun EditProfileScreen(
    navigator: ProfileNavigator,
    model: EditProfileViewModel = run {
        // The view model is bound to the current lifecycle owner once created.
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<EditProfileViewModel>().also { injectLifecycleOwner(it, lifecycleOwner) }
    }
) {
    val viewState by model.viewStateFlow.collectAsState()
    // Screen effects and general alert states come from separate flows and are handled by the two
    // blocks below.
    val effect by model.eventFlow.collectAsState()
    val state by model.state.collectAsState()

    val activity = LocalContext.current.findComponentActivity()
    // Null when the host is not an AlertActivity; the alert is then dropped, but back is still
    // pressed.
    val alertActivity = activity as? AlertActivity

    EditProfileScreen(
        viewState = viewState,
        isLoadingState = state is AlertState.Loading,
        onPictureClick = model::onPictureClick,
        onUsernameChange = model::onUsernameChange,
        onUsernameFocusChange = model::onUsernameFocusChange,
        onFirstNameChange = model::onFirstNameChange,
        onLastNameChange = model::onLastNameChange,
        onEmailEditClick = navigator::toUpdateEmail,
        onPhoneChange = model::onPhoneChange,
        onSaveClick = model::onSaveClick
    )

    // Each effect stays on screen for as long as the event flow holds it, so every branch routes
    // its dismissal back to the model.
    when (val event = effect) {
        is EditProfileEffect.ShowImageOptions -> ImageSourceOptions(
            image = event.image,
            onCameraClick = model::onCameraClick,
            onGalleryClick = model::onGalleryClick,
            onRemovePictureClick = model::onRemovePictureClick,
            onDismissRequest = { model.acknowledgeEvent() }
        )
        EditProfileEffect.GalleryPicker -> GalleryImageHandler(
            onError = { model.onImageSelectionError() },
            onComplete = { model.onImageSelected(it) }
        )
        // The camera handler is composed only inside the permission handler's content.
        EditProfileEffect.CameraPermission -> CameraPermissionHandler {
            model.onCameraPermissionGranted()
            CameraImageHandler(
                onError = { model.onImageSelectionError() },
                onComplete = { model.onImageSelected(it) }
            )
        }
        is EditProfileEffect.ShowAlert -> warningAlert(
            alert = event.alert,
            onDismiss = { model.acknowledgeEvent() }
        )
        is EditProfileEffect.RemovePictureConfirmation -> RemovePictureDialog(
            alert = event.alert,
            onConfirm = model::removePicture,
            onDismiss = model::acknowledgeEvent
        )
        is EditProfileEffect.UsernameWarning -> warningAlert(
            alert = AlertDefaults(
                title = stringResource(R.string.PersonalDetails_UsernameUpdateWarningTitle),
                body = stringResource(R.string.PersonalDetails_UsernameUpdateWarningDescription),
                variant = AlertDefaults.Variant.Warning
            ),
            onDismiss = { model.acknowledgeEvent() }
        )
        else -> Unit
    }

    when (val event = state) {
        is AlertState.AlertDialogState -> warningAlert(
            alert = event.alert
        )
        is AlertState.AlertEffect -> {
            // A null alert returns from the whole composable; nothing follows this block, so only
            // the alert, back press and acknowledgement are skipped.
            val alert = event.alert ?: return
            // The alert goes to the host activity before the back press, so it can still be shown
            // after this screen is popped.
            alertActivity?.showAlert(alert)
            activity?.onBackPressedDispatcher?.onBackPressed()
            // Without this, every recomposition while the state is unchanged would press back
            // again.
            model.acknowledgeGeneralEvent() // Clear out the consumed event.
        }
        else -> Unit
    }
}

@Preview
@Composable
private fun EditProfileViewStatePreview() {
    EditProfileScreen(
        viewState = EditProfileState.Loaded(
            image = ProfileImage.Placeholder,
            initials = "JD",
            usernameFieldState = InputFieldViewData("john123"),
            firstNameField = InputFieldViewData("John"),
            lastNameField = InputFieldViewData("Doe"),
            emailField = InputFieldViewData("john@doe.com"),
            phoneField = InputFieldViewData("235 123 23 43"),
            isEmailVerified = false
        ),
        isLoadingState = false,
        onPictureClick = {},
        onUsernameChange = {},
        onUsernameFocusChange = {},
        onFirstNameChange = {},
        onLastNameChange = {},
        onEmailEditClick = {},
        onPhoneChange = {},
        onSaveClick = {}
    )
}
