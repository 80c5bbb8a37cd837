/*
 * Loads a remote image through Coil into a clipped shape, can darken it with a vertical gradient
 * scrim, and shows composable placeholders while loading and on failure.
 * NetworkImageWithPlaceholder is a thin wrapper over NetworkImage that builds both placeholders
 * from NetworkImagePlaceholderLayout. Its loading placeholder shows the given drawable or a
 * shimmer; its error placeholder drops the drawable and shows a plain filled shape.
 */
package com.evsara.shared.presentation.ui.common.views.images

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.evsara.shared.presentation.ui.common.styles.dimens
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.theme.colorTintThree
import com.evsara.shared.presentation.ui.common.views.indicators.shimmer

/**
 * The url serves as the request data and as both the memory and disk cache key, so calls with the
 * same url share cache entries. When no error placeholder is passed, a failed load shows the
 * loading placeholder.
 */
@Composable
fun NetworkImage(
    modifier: Modifier = Modifier,
    url: String,
    shape: Shape = RoundedCornerShape(MaterialTheme.appDimens.cornerRadius),
    showScrim: Boolean = false,
    loadingPlaceholder: @Composable () -> Unit,
    errorPlaceholder: @Composable () -> Unit = loadingPlaceholder,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Crop
) {
    // Builds the image request for the given url
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(url)
        .crossfade(true)
        .memoryCacheKey(url)
        .diskCacheKey(url)
        .build()

    // Load the image, showing the placeholders while loading and on error
    SubcomposeAsyncImage(
        model = imageRequest,
        contentDescription = contentDescription,
        modifier = modifier
            .clip(shape) // Clip the content
            .drawWithCache { // Draw the content
                // The image is drawn first so the scrim lands on top of it. The gradient runs from
                // fully transparent at the top to black at alpha 0x80 (about 50%) at 90% of the
                // height, and holds that colour down to the bottom edge.
                onDrawWithContent {
                    drawContent()
                    if (showScrim) {
                        // Gradient scrim drawn over the image
                        drawRect(
                            brush = Brush.verticalGradient(0F to Color(0), 0.9F to Color(0x80000000)),
                            blendMode = BlendMode.SrcOver
                        )
                    }
                }
            },
        loading = { loadingPlaceholder() },
        error = { errorPlaceholder() },
        contentScale = contentScale,
    )
}

/**
 * The same shape is passed on to the placeholders, so the shimmer and the plain fill use the
 * image's corners.
 */
@Composable
fun NetworkImageWithPlaceholder(
    modifier: Modifier = Modifier,
    url: String,
    shape: Shape = RoundedCornerShape(MaterialTheme.appDimens.cornerRadius),
    showScrim: Boolean = false,
    @DrawableRes placeholderRes: Int? = null,
    placeholderColor: Color = colorTintThree,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Crop,
) {
    // The error placeholder always receives a null drawable and no shimmer, so a failed load shows
    // only the flat placeholderColor fill, even when placeholderRes is set.
    return NetworkImage(
        modifier = modifier,
        url = url,
        shape = shape,
        showScrim = showScrim,
        loadingPlaceholder = {
            NetworkImagePlaceholderLayout(
                shape = shape,
                placeholderRes = placeholderRes,
                placeholderColor = placeholderColor,
                showShimmer = true,
            )
        },
        errorPlaceholder = {
            NetworkImagePlaceholderLayout(
                shape = shape,
                placeholderRes = null,
                placeholderColor = placeholderColor,
                showShimmer = false,
            )
        },
        contentDescription = contentDescription,
        contentScale = contentScale
    )
}

@Composable
fun NetworkImagePlaceholderLayout(
    shape: Shape,
    @DrawableRes placeholderRes: Int? = null,
    placeholderColor: Color = colorTintThree,
    showShimmer: Boolean = true
) {
    // A drawable takes priority: when placeholderRes is set, showShimmer and placeholderColor are
    // ignored, and shape is not applied in this branch.
    if (placeholderRes != null) {
        Image(
            painter = painterResource(placeholderRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
    } else if (showShimmer) {
        // A shimmer is shown only when there is no drawable and showShimmer is true, which is the
        // loading case in NetworkImageWithPlaceholder.
        Box(
            modifier = Modifier.fillMaxSize().shimmer(
                baseColor = placeholderColor,
                shape = shape,
            )
        )
    } else {
        // The static fill, with no drawable and no shimmer, is the one NetworkImageWithPlaceholder
        // uses as its error state.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(placeholderColor, shape)
        )
    }
}
