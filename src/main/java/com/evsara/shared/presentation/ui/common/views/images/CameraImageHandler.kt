/*
 * Runs a camera capture from Compose and returns the photo as a bitmap. CameraPermissionHandler
 * shows its content only while the CAMERA permission is granted. When CameraImageHandler enters
 * composition, it creates a temporary JPEG file, stores its path in state and launches the system
 * capture intent, which writes into that file through a FileProvider URI. A successful result
 * flips the getImage state, which restarts a second effect that decodes the stored file on
 * Dispatchers.IO. Both success and error callbacks can therefore be invoked from an IO thread.
 */
package com.evsara.shared.presentation.ui.common.views.images

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.FileProvider
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.views.images.utils.BitmapDecoder
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun CameraImageHandler(
    maxSize: Int = 1024,
    onError: (String) -> Unit,
    onBitmapReady: (Bitmap?) -> Unit
) {
    // Starts as null and is only ever set to Unit, so the decode effect keyed on it does its work
    // at most once per composition of this handler.
    var getImage: Unit? by remember { mutableStateOf(null) }

    // Holds the absolute path of the temp file. It is written before the camera launches and read
    // by the decode effect after the result comes back.
    var photoUriString: String? by remember { mutableStateOf(null) }

    val activityContext = LocalContext.current

    LaunchedEffect(key1 = getImage) {
        getImage?.let {
            launch(Dispatchers.IO) {
                // Decoding proceeds only when a path was stored. Otherwise the path text is
                // reported through onError.
                if (Uri.parse(photoUriString) != null && photoUriString != null) {
                    // The caller's maxSize, which defaults to 1024, is passed straight to the
                    // decoder.
                    val originalBitmap = BitmapDecoder.decode(photoUriString, maxSize)

                    if (originalBitmap == null) {
                        onError("Failed to decode captured image into a bitmap")
                    } else {
                        onBitmapReady(originalBitmap)
                    }
                } else {
                    onError("Failed to parse image file path: $photoUriString")
                }
            }
        }
    }

    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // A cancelled or failed capture leaves getImage null, so nothing is decoded and neither
        // callback fires.
        if (it.resultCode == Activity.RESULT_OK) {
            getImage = Unit
        }
    }

    // Keyed on Unit, so each entry into composition creates one new file and launches the camera
    // once.
    LaunchedEffect(Unit) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        val photoFile: File? = try {
            createImageFile(context = activityContext)
        } catch (e: IOException){
            onError(e.message ?: "Failed to create image file exception: ${e::class.java.simpleName}")
            // Returning here skips launching the camera when the file could not be created.
            return@LaunchedEffect
        }

        if (photoFile == null) {
            onError("Failed to create image file")
        } else {
            photoUriString = photoFile.absolutePath

            // The authority must match a FileProvider registered under the package name plus
            // ".fileprovider", or getUriForFile cannot map the file to a URI.
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(
                    activityContext,
                    "${activityContext.packageName}.fileprovider",
                    photoFile
                )
            )
        }

        launcher.launch(intent)
    }
}

@Composable
@OptIn(ExperimentalPermissionsApi::class)
fun CameraPermissionHandler(
    onPermissionsGranted: @Composable () -> Unit
) {
    val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA)

    when(cameraPermissionState.status) {
        is PermissionStatus.Denied -> {
            // After a denial that warrants a rationale, only a toast is shown. The request runs in
            // the other branch, which also covers the first time the permission is asked for.
            if ((cameraPermissionState.status as PermissionStatus.Denied).shouldShowRationale) {
                // Tell the user that the camera permission is required.
                Toast.makeText(
                    LocalContext.current,
                    /* text = */ stringResource(R.string.General_CameraPermission_Required),
                    /* duration = */ Toast.LENGTH_SHORT
                ).show()
            } else {
                // Show the permission request UI.
                LaunchedEffect(Unit) {
                    cameraPermissionState.launchPermissionRequest()
                }
            }
        }
        // Content is composed only in this state. A change in permission status recomposes this
        // when and switches branches.
        PermissionStatus.Granted -> {
            onPermissionsGranted()
        }
    }
}


/**
 * Creates a temporary image file and returns its [File] instance.
 *
 * The generated filename follows the pattern `JPEG_TIMESTAMP_.jpg` and is stored in the
 * application's external pictures directory if available, otherwise in the internal files
 * directory.
 *
 * @return The [File] instance pointing to the newly created image file.
 */
@Throws(IOException::class)
private fun createImageFile(context: Context): File {
    // Create an image file name
    val timeStamp: String = System.currentTimeMillis().toString()

    // getExternalFilesDir returns null when shared storage is unavailable, so the internal files
    // directory is used instead.
    val directory: File = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        ?: context.filesDir // Use internal if external is unavailable

    // Create the temporary file
    val imageFile: File = File.createTempFile(
        "JPEG_${timeStamp}_", /* prefix */
        ".jpg", /* suffix */
        directory /* directory */
    )

    // createTempFile adds a unique string between the prefix and the suffix, giving names such as
    // JPEG_<millis>_<unique>.jpg.
    return imageFile
}
