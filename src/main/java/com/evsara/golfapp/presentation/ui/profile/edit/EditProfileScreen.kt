/*
 * Connects the edit-profile view model to the shared, stateless EditProfileScreen and draws
 * overlays from the view model's flows. Three flows are collected: the view state fills the form,
 * a one-shot effect flow drives the picture options, the gallery and camera pickers, alerts and
 * the username warning, and a general state flow drives loading and result alerts. The dialogs
 * hand their dismissal back through acknowledgeEvent or acknowledgeGeneralEvent. A preview renders
 * the shared screen with sample content and empty callbacks.
 */
package com.evsara.golfapp.presentation.ui.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import alert.AlertState
import com.evsara.golfapp.presentation.ui.profile.commons.navigation.ProfileNavigator
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.viewmodel.injectLifecycleOwner
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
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
    val viewState by model.getViewStateFlow().collectAsState()
    // Effects are collected as state, so the overlay chosen below stays composed on every
    // recomposition until the view model emits a different effect.
    val effect by model.getEventFlow().collectAsState()
    val state by model.state.collectAsState()

    val activity = findComponentActivity(LocalContext.current)
    // The cast gives null when the host activity is not an AlertActivity. The effect branch below
    // then skips showing the alert but still goes back.
    val alertActivity = activity as? AlertActivity

    // Form input is turned off only while the general state is AlertState.Loading. Every other
    // state leaves it editable.
    EditProfileScreen(
        viewState = viewState,
        isEditable = state !is AlertState.Loading,
        onPictureClick = model::onPictureClick,
        onUsernameChange = model::onUsernameChange,
        onUsernameFocusChanged = model::onUsernameFocusChange,
        onFirstNameChange = model::onFirstNameChange,
        onLastNameChange = model::onLastNameChange,
        onUpdateEmailClick = navigator::toUpdateEmail,
        onPhoneChange = model::onPhoneChange,
        onSaveClick = model::onSaveClick
    )

    when (val event = effect) {
        is EditProfileEffect.ShowPictureOptions -> ImageSourceOptions(
            hasPicture = event.hasPicture,
            onCameraClick = model::onCameraClick,
            onGalleryClick = model::onGalleryClick,
            onRemovePictureClick = model::onRemovePictureClick,
            onDismissRequest = { model.acknowledgeEvent() }
        )
        EditProfileEffect.GalleryClick -> GalleryImageHandler(
            onError = { model.onImageSelectionError() },
            onBitmapReady = { model.onImageSelected(it) }
        )
        // Inside the permission handler's content, the view model is told about the grant before
        // the camera handler composes. A null bitmap from the camera is reported as a selection
        // error and is not passed on.
        EditProfileEffect.CameraClick -> CameraPermissionHandler {
            model.onCameraPermissionGranted()
            CameraImageHandler(
                onError = { model.onImageSelectionError() },
                onBitmapReady = { bitmap -> bitmap?.let(model::onImageSelected) ?: model.onImageSelectionError() }
            )
        }
        is EditProfileEffect.Alert -> warningAlert(
            alert = event.alert,
            onDismiss = { model.acknowledgeEvent() }
        )
        is EditProfileEffect.RemovePictureDialog -> RemovePictureDialog(
            isLoading = event.visible,
            onConfirm = model::removePicture,
            onDismiss = model::acknowledgeEvent
        )
        // The username warning is built here from string resources, not taken from the effect.
        // Dismissing it acknowledges the effect like the other dialogs.
        EditProfileEffect.UsernameFocusChanged -> warningAlert(
            alert = AlertDefaults(
                title = stringResource(R.string.PersonalDetails_UsernameUpdateWarningTitle),
                message = stringResource(R.string.PersonalDetails_UsernameUpdateWarningDescription),
                type = AlertDefaults.Type.Warning
            ),
            onDismiss = { model.acknowledgeEvent() }
        )
        else -> Unit
    }

    // This second when is independent of the effect branch, so a general alert can show on top of
    // an effect overlay.
    when (val event = state) {
        is AlertState.AlertDialogState -> warningAlert(
            alert = event.alert,
            onDismiss = model::acknowledgeGeneralEvent
        )
        is AlertState.AlertEffect -> {
            // An AlertEffect without an alert ends composition of this screen here, and the event
            // is not acknowledged.
            val alert = event.alert ?: return
            // Keying on the event runs this block once for each distinct AlertEffect. It shows the
            // alert on the host activity, navigates back and then clears the event, in that order.
            LaunchedEffect(event) {
                alertActivity?.showAlert(alert)
                activity?.onBackPressedDispatcher?.onBackPressed()
                model.acknowledgeGeneralEvent() // Clear out the consumed event.
            }
        }
        else -> Unit
    }
}

@Preview
@Composable
private fun EditProfileViewStatePreview() {
    EditProfileScreen(
        viewState = EditProfileState.Content(
            image = ProfileImage.Placeholder,
            customerId = "1",
            username = InputFieldViewData("john123"),
            firstName = InputFieldViewData("John"),
            lastName = InputFieldViewData("Doe"),
            email = InputFieldViewData("john@doe.com"),
            phone = InputFieldViewData("235 123 23 43"),
            isSaveEnabled = false
        ),
        isEditable = true,
        onPictureClick = {},
        onUsernameChange = {},
        onUsernameFocusChanged = {},
        onFirstNameChange = {},
        onLastNameChange = {},
        onUpdateEmailClick = {},
        onPhoneChange = {},
        onSaveClick = {}
    )
}
