/*
 * Renders the post form's picture strip: an add tile, then one draggable tile per picture, then a
 * reorder hint. Taps are reported by picture id, but a finished drag is reported as two positions
 * in the pictures list, worked out from the drag distance divided by the width of one tile plus
 * its gap. Each tile keeps its own drag offset, keyed by picture id. The offset returns to zero
 * when a drag ends or is cancelled, so the tile snaps back and the caller's reordered list decides
 * where it appears.
 */
package com.evsara.shared.presentation.ui.feed.newpost.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.images.NetworkImage
import com.evsara.shared.presentation.ui.common.views.indicators.shimmer
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.feed.newpost.models.PostPicture
import kotlin.math.roundToInt

/**
 * Side length of every square tile, including the add tile; it is also part of the drag step
 * width.
 */
private val PICTURE_SIZE = 96.dp

/**
 * The post's pictures in a row, led by an add button. A tap on a picture asks for its options
 * (by picture id); a long press and horizontal drag moves it, reported as list positions.
 */
@Composable
fun PicturesSection(
    imagesTitle: String,
    pictures: List<PostPicture>,
    hasPictures: Boolean,
    onOpenGallery: () -> Unit,
    onPictureOptionsClick: (Int) -> Unit,
    onMoveElement: (Int, Int) -> Unit,
) {
    val spacing = MaterialTheme.sharedSpacing.small
    // Distance in pixels between the starts of two neighbouring tiles, tile plus gap; for example,
    // with 8.dp spacing and density 2.0 it is (96 + 8) * 2 = 208 px.
    val stepPx = with(LocalDensity.current) { (PICTURE_SIZE + spacing).toPx() }
    Column(verticalArrangement = Arrangement.spacedBy(spacing)) {
        AppText(
            text = imagesTitle,
            modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.medium),
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.sharedTypography.caption,
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = MaterialTheme.sharedSpacing.medium),
            horizontalArrangement = Arrangement.spacedBy(spacing),
        ) {
            // The add tile is its own item, so the index in itemsIndexed below counts only
            // pictures and never the add tile.
            item {
                Box(
                    modifier = Modifier
                        .size(PICTURE_SIZE)
                        .clip(RoundedCornerShape(8.dp))
                        .background(MaterialTheme.appColors.surface)
                        .clickable(onClick = onOpenGallery),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.Default.Add, contentDescription = null, tint = MaterialTheme.appColors.primary)
                }
            }
            // Keying by picture id lets a tile and its remembered offset follow its picture when
            // the list is reordered; LazyRow throws if two pictures share an id.
            itemsIndexed(pictures, key = { _, picture -> picture.id }) { index, picture ->
                var offsetX by remember(picture.id) { mutableFloatStateOf(0f) }
                // graphicsLayer moves the tile only where it is drawn, so its neighbours stay in
                // place during a drag. pointerInput restarts when the id, index or list size
                // changes, so onDragEnd never works from an old index.
                Box(
                    modifier = Modifier
                        .size(PICTURE_SIZE)
                        .graphicsLayer { translationX = offsetX }
                        .clip(RoundedCornerShape(8.dp))
                        .pointerInput(picture.id, index, pictures.size) {
                            // A drag starts only after a long press, which leaves a plain tap to
                            // clickable. On release the offset is rounded to whole steps: at index
                            // 1 with a 208 px step, a drag of +330 px gives 1 + round(1.59) = 3,
                            // which is then clamped to the last index. The offset is reset before
                            // onMoveElement is called, and a drag of less than half a step moves
                            // nothing.
                            detectDragGesturesAfterLongPress(
                                onDrag = { change, dragAmount ->
                                    change.consume()
                                    offsetX += dragAmount.x
                                },
                                onDragEnd = {
                                    val target = (index + (offsetX / stepPx).roundToInt()).coerceIn(0, pictures.size - 1)
                                    offsetX = 0f
                                    if (target != index) onMoveElement(index, target)
                                },
                                onDragCancel = { offsetX = 0f },
                            )
                        }
                        .clickable { onPictureOptionsClick(picture.id) },
                ) {
                    // Local pictures draw their bitmap directly; remote pictures load from their
                    // URL and show a shimmer until the image arrives.
                    when (picture) {
                        is PostPicture.Local -> Image(
                            bitmap = picture.bitmap.asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )
                        is PostPicture.Remote -> NetworkImage(
                            modifier = Modifier.fillMaxSize(),
                            url = picture.url,
                            loadingPlaceholder = { Box(Modifier.fillMaxSize().shimmer()) },
                        )
                    }
                }
            }
        }
        // The hint follows the caller's flag, not whether the pictures list is empty.
        if (hasPictures) {
            AppText(
                text = stringResource(R.string.Feed_NewPost_ReorderDescription),
                modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.medium),
                color = MaterialTheme.appColors.textSecondary,
                style = MaterialTheme.sharedTypography.caption,
            )
        }
    }
}
