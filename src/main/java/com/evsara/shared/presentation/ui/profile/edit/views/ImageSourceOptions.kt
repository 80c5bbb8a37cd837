/*
 * Shows a dialog listing where a new profile picture can come from, with each option only
 * forwarding its callback. The dialog stays composed until the caller stops showing it, so closing
 * after a choice is the caller's job.
 */
package com.evsara.shared.presentation.ui.profile.edit.views

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R

/**
 * Where a new profile picture comes from: camera or gallery, and removing the current one when
 * there is a picture.
 */
@Composable
fun ImageSourceOptions(
    hasPicture: Boolean,
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit,
    onRemovePictureClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // confirmButton is empty because the choices sit in the text column; Cancel and any dismissal
    // both go to onDismissRequest.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(stringResource(R.string.General_OptionsDialogTitle)) },
        text = {
            Column {
                TextButton(onClick = onCameraClick) {
                    Text(stringResource(R.string.General_TakeNewPhotoOption))
                }
                TextButton(onClick = onGalleryClick) {
                    Text(stringResource(R.string.General_SelectNewPhotoOption))
                }
                // The remove option appears only when hasPicture is true, so with no picture just
                // the camera and gallery choices remain.
                if (hasPicture) {
                    TextButton(onClick = onRemovePictureClick) {
                        Text(stringResource(R.string.General_DeletePhotoOption))
                    }
                }
            }
        },
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = onDismissRequest) {
                Text(stringResource(R.string.General_Cancel))
            }
        },
    )
}
