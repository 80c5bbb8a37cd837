package com.evsara.shared.presentation.ui.common.views.images

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * A customer's picture loaded from model (its url) and clipped to shape; the placeholder drawable
 * shows while it loads, when it fails, and when there is no picture.
 */
@Composable
fun AvatarImage(
    modifier: Modifier = Modifier,
    @DrawableRes placeholder: Int,
    shape: Shape = CircleShape,
    model: String?,
) {
    if (model.isNullOrBlank()) {
        Image(
            painter = painterResource(placeholder),
            contentDescription = null,
            modifier = modifier.clip(shape),
            contentScale = ContentScale.Crop,
        )
    } else {
        NetworkImageWithPlaceholder(
            modifier = modifier,
            url = model,
            shape = shape,
            placeholderRes = placeholder,
        )
    }
}
