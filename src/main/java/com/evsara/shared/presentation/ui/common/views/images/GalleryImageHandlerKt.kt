/*
 * Opens the system image picker once when composed and turns the chosen image or images into
 * bitmaps. Each composable keeps the picked URI or URI list in remembered state. The
 * activity-result callback writes that state, and a LaunchedEffect keyed on the value reacts by
 * decoding on the IO dispatcher, limited by maxSize. It then hands the result to the ready
 * callback, or calls onError. Nothing is shown or reported when no ComponentActivity can be found
 * from the current context.
 */
package com.evsara.shared.presentation.ui.common.views.images

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.views.images.utils.BitmapDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun GalleryImageHandler(
    maxSize: Int = 1024,
    onError: () -> Unit,
    onBitmapReady: (Bitmap) -> Unit
) {
    val activity = findComponentActivity(LocalContext.current) ?: return

    val imageUri = remember { mutableStateOf<Uri?>(null) }
    val uri = imageUri.peekImageUri()

    LaunchedEffect(uri) {
        // The effect also runs on first composition while the state is still null; this guard
        // skips decoding until a picked URI has been stored.
        if (imageUri.peekImageUri() == null) return@LaunchedEffect

        launch(Dispatchers.IO) {
            val bitmap = BitmapDecoder.decode(activity, imageUri.peekImageUri(), maxSize)

            // Both callbacks are invoked from the IO dispatcher, not the main thread.
            if (bitmap == null) onError() else onBitmapReady(bitmap)
        }
    }

    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@rememberLauncherForActivityResult

            val intent = result.data
            if (intent == null) {
                onError()
                return@rememberLauncherForActivityResult
            }

            // Writing the state changes the effect key above, which restarts that effect with the
            // new URI; a null data URI leaves nothing to decode and no callback fires.
            imageUri.storeImageUri(intent.data)
        }

    val intent = remember {
        Intent()
            .apply { type = "image/*"; action = Intent.ACTION_PICK }
            .let { Intent.createChooser(it, "") }
    }
    // The Unit key opens the picker only once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { launcher.launch(intent) }
}

@Composable
fun GalleryMultipleImagesHandler(
    maxSize: Int = 1024,
    maxCount: Int,
    onError: () -> Unit,
    onBitmapsReady: (List<Bitmap>) -> Unit
) {
    val activity = findComponentActivity(LocalContext.current) ?: return

    val imageUris = remember { mutableStateOf<List<Uri>?>(null) }
    val uris = imageUris.peekImageUris()

    LaunchedEffect(uris) {
        if (imageUris.peekImageUris() == null) return@LaunchedEffect

        launch(Dispatchers.IO) {
            val bitmaps = imageUris.peekImageUris()
                ?.map { BitmapDecoder.decode(activity, it, maxSize) }
                ?.filterNotNull()

            // Undecodable URIs are dropped, so onError fires only when none decode; for example,
            // if 3 are picked and 1 fails, a list of 2 bitmaps is delivered.
            if (bitmaps == null || bitmaps.isEmpty()) {
                onError()
            } else {
                onBitmapsReady(bitmaps)
            }
        }
    }

    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@rememberLauncherForActivityResult

            val intent = result.data
            if (intent == null) {
                onError()
                return@rememberLauncherForActivityResult
            }

            // Clip data (multiple selection) takes precedence over the single data URI
            imageUris.storeImageUris(
                intent.clipData
                    ?.let { data ->
                        if (data.itemCount > maxCount) {
                            onError()
                            return@rememberLauncherForActivityResult
                        }

                        (0 until data.itemCount)
                            .map { data.getItemAt(it).uri }
                            .filterNotNull()
                    }
                    ?: intent.data
                        ?.let { listOf(it) }
            )
        }

    val intent = remember {
        Intent()
            .apply {
                type = "image/*"
                action = Intent.ACTION_PICK
                // Allows the picker to return several items through clipData instead of a single
                // data URI.
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
            .let { Intent.createChooser(it, "") }
    }
    LaunchedEffect(Unit) { launcher.launch(intent) }
}

private fun MutableState<Uri?>.peekImageUri(): Uri? = value
private fun MutableState<Uri?>.storeImageUri(uri: Uri?) {
    value = uri
}

private fun MutableState<List<Uri>?>.peekImageUris(): List<Uri>? = value
private fun MutableState<List<Uri>?>.storeImageUris(uris: List<Uri>?) {
    value = uris
}
