package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import com.evsara.shared.presentation.ui.common.styles.appColors

/**
 * A lazy list under a header of height listContentPadding that scrolls away with the list. The
 * list content gets that height as its top padding, so its first row starts below the header.
 * header is given its current offset (0 down to minus its height); headerClipped clips it to its
 * own box. bottomBar sits over the bottom of the screen.
 */
@Composable
fun ScrollableLazyContentScreen(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.appColors.background,
    listState: LazyListState = rememberLazyListState(),
    listContentPadding: Dp = 0.dp,
    headerClipped: Boolean = true,
    header: @Composable BoxScope.(IntOffset) -> Unit = {},
    bottomBar: @Composable BoxScope.() -> Unit = {},
    scrollableContent: @Composable (PaddingValues) -> Unit,
) {
    val headerHeightPx = with(LocalDensity.current) { listContentPadding.toPx() }
    // Once the first row has left the screen the header is fully scrolled away.
    val headerOffset by remember(listState, headerHeightPx) {
        derivedStateOf {
            val scrolled = if (listState.firstVisibleItemIndex > 0) headerHeightPx
            else listState.firstVisibleItemScrollOffset.toFloat().coerceAtMost(headerHeightPx)
            IntOffset(0, -scrolled.roundToInt())
        }
    }
    Box(modifier = modifier.fillMaxSize().background(backgroundColor)) {
        scrollableContent(PaddingValues(top = listContentPadding))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset { headerOffset }
                .then(if (headerClipped) Modifier.clipToBounds() else Modifier),
        ) {
            header(headerOffset)
        }
        Box(modifier = Modifier.align(Alignment.BottomCenter)) {
            bottomBar()
        }
    }
}
