package com.evsara.shared.presentation.ui.picture

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.evsara.shared.presentation.ui.feed.newpost.models.PostPicture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Width to height of a cropped post picture, as the feed shows it. */
private const val CROP_ASPECT_RATIO = 4f / 3f

/**
 * Crops the local pictures to the feed's 4:3 frame around their centre and hands them to
 * onCropped; remote pictures are already on the server and are left out. A spinner in cropColor
 * shows meanwhile.
 */
@Composable
fun PictureCropper(
    pictures: List<PostPicture>,
    cropColor: Color,
    onCropped: (List<CroppedPicture>) -> Unit,
) {
    LaunchedEffect(pictures) {
        val cropped = withContext(Dispatchers.Default) {
            pictures.filterIsInstance<PostPicture.Local>().map {
                CroppedPicture(
                    picture = PostPicture.Local(id = it.id, bitmap = centerCrop(it.bitmap)),
                    bitmap = it.bitmap,
                    isHandled = false,
                )
            }
        }
        onCropped(cropped)
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = cropColor)
    }
}

private fun centerCrop(bitmap: Bitmap): Bitmap {
    val width = bitmap.width
    val height = bitmap.height
    val targetHeight = (width / CROP_ASPECT_RATIO).toInt()
    return if (targetHeight <= height) {
        Bitmap.createBitmap(bitmap, 0, (height - targetHeight) / 2, width, targetHeight)
    } else {
        val targetWidth = (height * CROP_ASPECT_RATIO).toInt()
        Bitmap.createBitmap(bitmap, (width - targetWidth) / 2, 0, targetWidth, height)
    }
}
