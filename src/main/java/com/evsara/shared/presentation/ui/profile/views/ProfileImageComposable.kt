/*
 * Draws a 96dp round profile picture chosen by the ProfileImage case: a local bitmap, a network
 * image or a person icon. The size, clip, background and click handler sit on the enclosing box,
 * so the whole circle takes taps in every case.
 */
package com.evsara.shared.presentation.ui.profile.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.views.images.NetworkImage

/**
 * A round profile picture: the picked bitmap, the stored picture, or a person icon; tapping it calls onClick.
 */
@Composable
fun ProfileImageComposable(
    modifier: Modifier = Modifier,
    image: ProfileImage,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first and the fixed size and clip follow it. Clipping before the
    // background keeps the background inside the circle.
    Box(
        modifier = modifier
            .size(96.dp)
            .clip(CircleShape)
            .background(MaterialTheme.appColors.background)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The when covers all three ProfileImage cases, and a bitmap's changed flag has no effect
        // on how it is drawn.
        when (image) {
            is ProfileImage.ProfileImageBitmap -> Image(
                bitmap = image.bitmap.asImageBitmap(),
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )
            is ProfileImage.Url -> NetworkImage(
                url = image.url,
                shape = CircleShape,
                loadingPlaceholder = {
                    image.defaultPictureBitmap?.let {
                        // While the stored picture loads, defaultPictureBitmap is shown if
                        // present; when it is null the placeholder slot draws nothing and only the
                        // background shows.
                        Image(bitmap = it.asImageBitmap(), contentDescription = null, contentScale = ContentScale.Crop)
                    }
                },
                contentScale = ContentScale.Crop,
            )
            // The placeholder icon keeps its natural size and is centred by the box.
            ProfileImage.Placeholder -> Icon(
                imageVector = Icons.Filled.Person,
                contentDescription = null,
                tint = MaterialTheme.appColors.onSurfaceVariant,
            )
        }
    }
}
