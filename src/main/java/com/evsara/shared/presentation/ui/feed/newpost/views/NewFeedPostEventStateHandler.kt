/*
 * Shows the one-off UI for the current new-post event state: option dialogs, the camera and
 * gallery pickers, the cropper and the notice dialogs. The state comes from the caller, and this
 * code keeps none of its own beyond remembered lambdas. Each branch reports back through
 * PictureActions. Dialogs close through acknowledgeEvent or acknowledgeUploadPhotoCompletion.
 * Pickers and the cropper return results through onPicturesSelected, onPicturesCropped or
 * onPictureSelectionError.
 */
package com.evsara.shared.presentation.ui.feed.newpost.views

import android.graphics.Bitmap
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.theme.colorAccentThree
import com.evsara.shared.presentation.ui.common.views.dialogs.ActionDialog
import com.evsara.shared.presentation.ui.common.views.dialogs.CommonDialog
import com.evsara.shared.presentation.ui.common.views.dialogs.DialogButtonViewData
import com.evsara.shared.presentation.ui.common.views.images.CameraImageHandler
import com.evsara.shared.presentation.ui.common.views.images.CameraPermissionHandler
import com.evsara.shared.presentation.ui.common.views.images.GalleryMultipleImagesHandler
import com.evsara.shared.presentation.ui.feed.newpost.utils.PictureActions
import com.evsara.shared.presentation.ui.picture.PictureCropper
import com.evsara.shared.presentation.ui.feed.newpost.models.NewFeedPostEventState

/**
 * Shows at most one overlay at a time, picked by the type of eventState.
 */
@Composable
fun NewFeedPostEventStateHandler(
    eventState: NewFeedPostEventState,
    eventCallbacks: PictureActions,
) {
    // Any state not matched here falls to the else branch and shows nothing, so a new state type
    // needs its own branch to appear.
    when (eventState) {
        // This state is a single object, matched by equality rather than by type, and it offers
        // the choice between camera and gallery.
        NewFeedPostEventState.PhotoOptionsDialog -> {
            ActionDialog(
                title = stringResource(R.string.General_OptionsDialogTitle),
                buttons = listOf(
                    DialogButtonViewData(stringResource(R.string.General_TakeNewPhotoOption), onClick = eventCallbacks::onCameraClick),
                    DialogButtonViewData(stringResource(R.string.General_SelectNewPhotoOption), onClick = eventCallbacks::onGalleryClick),
                ),
                cancel = DialogButtonViewData(stringResource(R.string.General_Cancel), onClick = eventCallbacks::acknowledgeEvent),
            )
        }

        is NewFeedPostEventState.PhotoOptions -> {
            // Each lambda is remembered with eventState as its key, so it is rebuilt only when the
            // state changes and always holds that state's index. For example, PhotoOptions with
            // index 2 sends onEditPictureClick(2) or onDeletePictureClick(2).
            ActionDialog(
                title = stringResource(R.string.General_OptionsDialogTitle),
                buttons = listOf(
                    DialogButtonViewData(
                        stringResource(R.string.General_EditPhotoOption),
                        onClick = remember(eventState) { { eventCallbacks.onEditPictureClick(eventState.index) } }
                    ),
                    DialogButtonViewData(
                        stringResource(R.string.General_DeletePhotoOption),
                        color = colorAccentThree,
                        onClick = remember(eventState) { { eventCallbacks.onDeletePictureClick(eventState.index) } }
                    ),
                ),
                cancel = DialogButtonViewData(stringResource(R.string.General_Cancel), onClick = eventCallbacks::acknowledgeEvent),
            )
        }

        is NewFeedPostEventState.ImagePicker -> {
            CameraPermissionHandler {
                // The grant is reported before CameraImageHandler is composed within this content
                // block.
                eventCallbacks.onCameraPermissionGranted()
                // The camera's error message is dropped, so only onPictureSelectionError is
                // called. A single photo is wrapped in a list so camera and gallery results share
                // onPicturesSelected.
                CameraImageHandler(
                    onError = remember(eventState) { { _: String -> eventCallbacks.onPictureSelectionError() } },
                    onBitmapReady = remember(eventState) {
                        { bitmap: Bitmap? ->
                            // No bitmap means the camera was left without a photo.
                            if (bitmap != null) eventCallbacks.onPicturesSelected(listOf(bitmap)) else eventCallbacks.onPictureSelectionError()
                        }
                    },
                )
            }
        }

        is NewFeedPostEventState.PicturesPicker -> {
            // The gallery limits how many images can be picked to eventCallbacks.count. Its error
            // callback takes no argument, unlike the camera's.
            GalleryMultipleImagesHandler(
                maxCount = eventCallbacks.count,
                onError = remember(eventState) { { eventCallbacks.onPictureSelectionError() } },
                onBitmapsReady = eventCallbacks::onPicturesSelected,
            )
        }

        is NewFeedPostEventState.CropPictures -> {
            // Crops the pictures carried by the state, returns the result through
            // onPicturesCropped and uses the theme's crop colour.
            PictureCropper(
                pictures = eventState.pictures,
                cropColor = MaterialTheme.appColors.cropColor,
                onCropped = eventCallbacks::onPicturesCropped)
        }

        is NewFeedPostEventState.MaxPictureCountReached -> {
            // The title fills its placeholder with eventState.count; for example, a count of 5
            // puts 5 into the string. The message is empty, and the third positional argument is
            // passed as null.
            CommonDialog(
                title = stringResource(R.string.Feed_NewPost_MaxPictureCountReached, eventState.count),
                message = "",
                null,
                negativeButton = DialogButtonViewData(
                    stringResource(R.string.General_Close),
                    onClick = eventCallbacks::acknowledgeEvent
                )
            )
        }

        is NewFeedPostEventState.UploadError -> {
            // Here the close button calls acknowledgeUploadPhotoCompletion. The other dialogs'
            // cancel buttons call acknowledgeEvent.
            CommonDialog(
                title = stringResource(R.string.General_Error_Title),
                message = stringResource(R.string.Feed_NewPost_UploadPhotoError),
                null,
                negativeButton = DialogButtonViewData(
                    stringResource(R.string.General_Close),
                ) {
                    // This close action is given as a trailing lambda, so it serves as the
                    // button's onClick.
                    eventCallbacks.acknowledgeUploadPhotoCompletion()
                }
            )
        }

        else -> { /* other states show nothing */
        }
    }
}
