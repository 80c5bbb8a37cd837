/*
 * Shows a list of image URLs as a horizontally swipeable carousel with dot indicators. The first
 * overload wraps each URL in NetworkImageWithPlaceholder and hands it to the second, which accepts
 * any per-page content. A null or empty list draws nothing. Dots appear only when there is more
 * than one image.
 */
package com.evsara.shared.presentation.ui.common.views.images

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.theme.colorSurfaceLight

/**
 * contentPadding is used twice: it insets every page's image here, and the second overload also
 * pads the indicator with it. The same shape is given to both the background and
 * NetworkImageWithPlaceholder.
 */
@Composable
fun ImageCarouselLayout(
    modifier: Modifier = Modifier,
    color: Color,
    contentPadding: PaddingValues = PaddingValues(horizontal = MaterialTheme.sharedSpacing.horizontalPadding),
    shape: Shape = RoundedCornerShape(MaterialTheme.appDimens.cornerRadius),
    images: List<String>?,
    aspectRatio: Float = MaterialTheme.appDimens.imageAspectRatio,
) {
    ImageCarouselLayout(
        modifier = modifier,
        color = color,
        contentPadding = contentPadding,
        images = images,
        aspectRatio = aspectRatio,
        image = { imageUrl ->
            NetworkImageWithPlaceholder(
                Modifier
                    .fillMaxWidth()
                    .padding(contentPadding)
                    .background(colorSurfaceLight, shape),
                imageUrl,
                shape
            )
        }
    )
}

/**
 * The image slot is called with the URL of each page the pager composes. In this overload,
 * contentPadding only positions the indicator.
 */
@Composable
fun ImageCarouselLayout(
    modifier: Modifier = Modifier,
    color: Color,
    contentPadding: PaddingValues = PaddingValues(horizontal = MaterialTheme.sharedSpacing.horizontalPadding),
    images: List<String>?,
    aspectRatio: Float = MaterialTheme.appDimens.imageAspectRatio,
    image: @Composable (String) -> Unit
) {
    // Null and empty both become null, so the single check below covers both cases. The result is
    // recomputed only when the images argument changes.
    val images = remember(images) {
        images.takeIf { !it.isNullOrEmpty() }
    }
    // Returning early emits no Box, so an empty carousel takes up no space.
    if (images == null) return
    // The height comes from the width. For example, a 320dp width with a ratio of 1.6 gives a
    // 200dp-tall carousel.
    Box(modifier = modifier.fillMaxWidth().aspectRatio(aspectRatio)) {
        val pagerState = rememberPagerState { images.size }
        HorizontalPager(state = pagerState) { page ->
            image(images[page])
        }
        // With exactly one image, only the pager is drawn.
        if (images.size > 1) {
            // Padded by contentPadding and then by horizontalPadding again, so the dots sit inside
            // the inset image rather than on its edge.
            HorizontalPagerIndicator(
                pagerState = pagerState,
                pageCount = images.size,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(contentPadding)
                    .padding(MaterialTheme.sharedSpacing.horizontalPadding),
                activeColor = color,
                inactiveColor = colorSurfaceLight,
                indicatorWidth = 5.dp,
                indicatorHeight = 5.dp,
                spacing = 4.dp
            )
        }
    }
}
