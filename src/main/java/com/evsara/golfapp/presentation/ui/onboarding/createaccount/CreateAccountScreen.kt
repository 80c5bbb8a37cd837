/*
 * Shows the create-account form and connects it to CreateAccountViewModel. The layout renders the
 * model's uiState and passes each edit and click straight to a model method. The model's events
 * open the gallery or the camera, and its general state disables the form while loading or shows a
 * warning alert. A picked or taken picture goes back to the model as a bitmap. Each handled event
 * and each dismissed alert is acknowledged on the model, which resets it.
 */
package com.evsara.golfapp.presentation.ui.onboarding.createaccount

import alert.AlertState
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.onboarding.commons.navigation.OnboardingNavigator
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.onboarding.createaccount.views.CreateAccountLayout
import signup.UiEvent

/**
 * The create-account form. A created account stores the session, and the app then moves to Home
 * on its own (AppActivity follows the logged-in state), so this screen navigates nowhere itself.
 */
@Composable
fun CreateAccountScreen(
    navigator: OnboardingNavigator,
    model: CreateAccountViewModel = run {
        val lifecycleOwner = LocalLifecycleOwner.current
        // The default model is the screen's Hilt view model, bound to the current lifecycle owner;
        // a caller can pass its own model instead.
        hiltViewModel<CreateAccountViewModel>().also { it.bindLifecycleOwner(lifecycleOwner) }
    },
) {
    val uiState by model.uiState.collectAsState()
    // events carries the picture requests that the launchers below serve; state holds AlertState
    // values: Loading disables the form and AlertDialogState shows the warning.
    val event by model.events.collectAsState()
    val generalEvent by model.state.collectAsState()
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current

    // A picked picture is decoded here; anything that can't be read counts as a selection error.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri == null) return@rememberLauncherForActivityResult
        // A stream that can't be opened and data BitmapFactory can't decode both end as a null
        // bitmap; a thrown exception, such as for a missing file, is caught and becomes null the
        // same way.
        val bitmap: Bitmap? = runCatching {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }.getOrNull()
        if (bitmap != null) model.onImageSelected(bitmap) else model.onImageSelectionError()
    }
    // A cancelled camera preview gives null and is ignored, with no selection error, unlike the
    // gallery path above.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap != null) model.onImageSelected(bitmap)
    }

    // The terms and privacy clicks open the URIs held in the state's annotations through the
    // platform URI handler.
    CreateAccountLayout(
        viewState = uiState,
        isEnabled = generalEvent !is AlertState.Loading,
        onFirstNameChange = model::onFirstNameChange,
        onLastNameChange = model::onLastNameChange,
        onPasswordChange = model::onPasswordChange,
        onPasswordVisibilityChange = model::onPasswordVisibilityChange,
        onTermsClicked = { uriHandler.openUri(uiState.termsAnnotation) },
        onPrivacyClicked = { uriHandler.openUri(uiState.privacyAnnotation) },
        onPictureClick = model::onPictureClick,
        onSignUpClicked = model::signUp,
    )

    // Each event is handled once and then acknowledged, so the same one can come again.
    LaunchedEffect(event) {
        // Only picture requests are handled here; any other event leaves the effect doing nothing.
        when (event) {
            UiEvent.PictureClickEvent, UiEvent.GalleryClickEvent -> {
                model.acknowledgeEvent()
                galleryLauncher.launch("image/*")
            }
            UiEvent.CameraClickEvent -> {
                model.acknowledgeEvent()
                // TakePicturePreview takes no input, so null is passed.
                cameraLauncher.launch(null)
            }
            else -> Unit
        }
    }

    (generalEvent as? AlertState.AlertDialogState)?.let { alertState ->
        warningAlert(alert = alertState.alert) {
            // Dismissing the alert acknowledges it, which clears the state and so removes the
            // alert from the screen.
            model.acknowledgeGeneralEvent()
        }
    }
}
