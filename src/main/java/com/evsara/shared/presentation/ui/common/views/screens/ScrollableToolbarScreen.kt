/*
 * Lays out a full-screen scaffold whose top app bar and bottom bar slide out of view as the
 * content scrolls down, and return once it scrolls back up or reaches the top. The title-based
 * overloads build a back-arrow top bar and pass it to the core overload as a lambda that takes an
 * offset. The core overload holds all the state. It listens to nested scroll events from the
 * content and keeps a clamped running total of the scroll the content consumed. From that total it
 * sets one visibility flag, and from the flag it animates both bars' offsets unless a bar is
 * pinned. It also measures the bottom bar so the content's bottom padding matches its height.
 */
package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * Builds the standard titled top bar from the given colours and passes every other argument
 * unchanged to the topBar overload; showToolbar is read only here.
 */
@Composable
fun ScrollableToolbarScreen(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.appColors.surface,
    toolbarColor: Color = backgroundColor,
    titleColor: Color = MaterialTheme.appColors.onSurface,
    title: String? = null,
    toolbarHeight: Dp = MaterialTheme.appDimens.toolbarHeight,
    scrollState: ScrollState? = null,
    bottomBar: @Composable BoxScope.() -> Unit = {},
    bottomBarHeight: Dp = 0.dp,
    isBottomBarPinned: Boolean = true,
    isToolbarPinned: Boolean = true,
    showToolbar: Boolean = true,
    keepBottomBarHeightOnIme: Boolean = true,
    content: @Composable BoxScope.(PaddingValues) -> Unit
) {
    // With showToolbar false the top bar is dropped, titled or not.
    val topBar: (@Composable BoxScope.(IntOffset) -> Unit)? = if (!showToolbar) {
        null
    } else {
        { offset ->
            OffsetDefaultTopAppBar(
                title = title,
                toolbarHeight = toolbarHeight,
                containerColor = toolbarColor,
                titleColor = titleColor,
                scrolledContainerColor = backgroundColor,
                offset = offset
            )
        }
    }
    ScrollableToolbarScreen(
        modifier = modifier,
        backgroundColor = backgroundColor,
        topBar = topBar,
        toolbarHeight = toolbarHeight,
        scrollState = scrollState,
        bottomBar = bottomBar,
        bottomBarHeight = bottomBarHeight,
        isBottomBarPinned = isBottomBarPinned,
        isToolbarPinned = isToolbarPinned,
        keepBottomBarHeightOnIme = keepBottomBarHeightOnIme,
        content = content
    )
}

/**
 * The name screens use for ScrollableToolbarScreen with a titled toolbar.
 */
@Composable
fun DefaultScrollableToolbarScreen(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.appColors.surface,
    title: String? = null,
    toolbarHeight: Dp = MaterialTheme.appDimens.toolbarHeight,
    scrollState: ScrollState? = null,
    bottomBar: @Composable BoxScope.() -> Unit = {},
    content: @Composable BoxScope.(PaddingValues) -> Unit
) = ScrollableToolbarScreen(
    modifier = modifier,
    backgroundColor = backgroundColor,
    title = title,
    toolbarHeight = toolbarHeight,
    scrollState = scrollState,
    bottomBar = bottomBar,
    content = content
)

/**
 * Core overload: content receives padding for the toolbar height and for the measured bottom bar,
 * topBar receives the animated offset it should apply, and bottomBar is placed in a bottom-aligned
 * box that this function shifts itself.
 */
@Composable
fun ScrollableToolbarScreen(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.appColors.surface,
    topBar: (@Composable BoxScope.(IntOffset) -> Unit)? = null,
    toolbarHeight: Dp = MaterialTheme.appDimens.toolbarHeight,
    scrollState: ScrollState? = null,
    bottomBar: @Composable BoxScope.() -> Unit = {},
    bottomBarHeight: Dp = 0.dp,
    isBottomBarPinned: Boolean = true,
    isToolbarPinned: Boolean = true,
    keepBottomBarHeightOnIme: Boolean = true,
    content: @Composable BoxScope.(PaddingValues) -> Unit
) {
    // This one flag drives both bars; the scroll connection and the scroll-to-top effect below
    // both write it.
    var isToolbarVisible by remember { mutableStateOf(true) }
    val toolbarHeightPx = with(LocalDensity.current) { toolbarHeight.toPx() }
    // Running total of consumed vertical scroll, kept in [-toolbarHeightPx, 0] and held as a state
    // object that the remembered connection reads and writes.
    val toolbarOffsetPx = remember { mutableStateOf(0f) }
    // When hidden and unpinned, the top bar moves up by exactly its own height, for example 56dp
    // at density 2 gives IntOffset(0, -112); otherwise it animates back to zero.
    val topBarOffset = animateIntOffsetAsState(
        if (!isToolbarVisible && !isToolbarPinned) IntOffset(0, -toolbarHeightPx.roundToInt()) else IntOffset(0, 0)
    ).value
    val defaultBottomBarHeightPx = with(LocalDensity.current) { bottomBarHeight.toPx() }
    // Only the first composition's bottomBarHeight seeds this value; after that, each layout pass
    // of the bottom bar box overwrites it.
    var bottomBarHeightPx by remember { mutableStateOf(defaultBottomBarHeightPx) }
    // Mirrors the top bar: when hidden and unpinned, the bar moves down by its current height and
    // so slides just past the box's bottom edge.
    val bottomBarOffset = animateIntOffsetAsState(
        if (!isToolbarVisible && !isBottomBarPinned) IntOffset(0, bottomBarHeightPx.roundToInt()) else IntOffset(0, 0)
    ).value

    // Hides the bars once the content has scrolled past a fifth of the toolbar height
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * Runs after the content has consumed its share, so only scrolling the content
             * actually performed moves the total; returning Offset.Zero takes none of the leftover
             * scroll.
             */
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                // Dragging the content upward yields a negative y, which pushes the total toward
                // -toolbarHeightPx.
                val delta = consumed.y
                // With toolbarHeightPx 112 and a total of 0, a delta of -30 gives -30, and a
                // further -200 clamps at -112, so scrolling back 112 px always returns the total
                // to 0.
                val newOffset = (toolbarOffsetPx.value + delta).coerceIn(-toolbarHeightPx, 0f)
                toolbarOffsetPx.value = newOffset
                // For 112 px the threshold is -22.4: a total of -30 hides the bars, and a +10
                // delta back to -20 shows them again; scroll position 0 forces them visible
                // whatever the total is.
                isToolbarVisible = newOffset > toolbarHeightPx * -0.2 || scrollState?.value == 0
                return Offset.Zero
            }
        }
    }

    // Shows the bars again whenever the content is back at the top
    LaunchedEffect(scrollState) {
        // Restarts whenever a different ScrollState is passed; null values are filtered out, so
        // with no scrollState this effect never sets the flag.
        snapshotFlow { scrollState?.value }
            .filterNotNull()
            .distinctUntilChanged()
            .collect { value ->
                if (value == 0) {
                    // Only the flag is reset here; toolbarOffsetPx keeps its current total.
                    isToolbarVisible = true
                }
            }
    }

    // Converts the latest bottom bar height to dp for the content's bottom padding; this padding
    // stays the same while the bar is slid away.
    val bottomPadding = with(LocalDensity.current) { abs(bottomBarHeightPx).toDp() }
    // Read during composition, so the measurement callback below uses the keyboard state from the
    // most recent recomposition.
    val isImeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0

    // The system bar padding on this box keeps the content, both bars and their offsets inside the
    // area between the status bar and the navigation bar.
    Box(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection)
            .background(backgroundColor)
            .navigationBarsPadding()
            .statusBarsPadding()
    ) {
        // Top padding equals toolbarHeight even when topBar is null; the content is drawn first,
        // so both bars draw over it.
        content(PaddingValues(top = toolbarHeight, bottom = bottomPadding))
        // The bar is invoked with this BoxScope so it can align itself, and it must apply
        // topBarOffset itself for the hide animation to take effect.
        topBar?.invoke(this, topBarOffset)
        // This wrapper is the node that gets measured and shifted; onGloballyPositioned reports
        // its size after each layout, and the offset changes only where it is drawn.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .onGloballyPositioned { coordinates ->
                    // While the keyboard is open the given bottom bar height is used instead of the measured one
                    bottomBarHeightPx = coordinates.size.height.toFloat()
                        .takeUnless { isImeVisible && keepBottomBarHeightOnIme } ?: defaultBottomBarHeightPx
                }
                .offset { bottomBarOffset }
        ) {
            bottomBar()
        }
    }
}

/**
 * String-title variant: a null title leaves the title slot empty, while the back arrow is still
 * shown.
 */
@Composable
internal fun BoxScope.OffsetDefaultTopAppBar(
    title: String? = null,
    toolbarHeight: Dp = MaterialTheme.appDimens.toolbarHeight,
    containerColor: Color = MaterialTheme.appColors.surface,
    titleColor: Color = MaterialTheme.appColors.onSurface,
    scrolledContainerColor: Color = containerColor,
    offset: IntOffset = IntOffset(0, 0)
) {
    OffsetDefaultTopAppBar(
        title = {
            if (title != null) {
                ToolbarTitleLayout(
                    text = title,
                    modifier = Modifier.align(Alignment.Center),
                    color = titleColor
                )
            }
        },
        toolbarHeight = toolbarHeight,
        containerColor = containerColor,
        titleColor = titleColor,
        scrolledContainerColor = scrolledContainerColor,
        offset = offset
    )
}

/**
 * Slot-title variant: gives DefaultTopAppBar a fixed height below the status bar and applies the
 * caller's offset.
 */
@Composable
internal fun BoxScope.OffsetDefaultTopAppBar(
    title: @Composable () -> Unit,
    toolbarHeight: Dp = MaterialTheme.appDimens.toolbarHeight,
    containerColor: Color = MaterialTheme.appColors.surface,
    titleColor: Color = MaterialTheme.appColors.onSurface,
    scrolledContainerColor: Color = containerColor,
    offset: IntOffset = IntOffset(0, 0)
) {
    // Padding and height set the bar's layout size first; the offset then moves the bar at
    // placement without changing that size or anything laid out around it.
    val offsetModifier = Modifier
        .statusBarsPadding()
        .height(toolbarHeight)
        .offset { offset }
    DefaultTopAppBar(
        modifier = offsetModifier,
        title = title,
        containerColor = containerColor,
        titleColor = titleColor,
        scrolledContainerColor = scrolledContainerColor
    )
}

/**
 * Material 3 TopAppBar whose back arrow forwards to the host activity's back dispatcher;
 * titleColor is applied to the navigation icon, the title and the action icons alike.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DefaultTopAppBar(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    containerColor: Color = MaterialTheme.appColors.surface,
    titleColor: Color = MaterialTheme.appColors.onSurface,
    scrolledContainerColor: Color = containerColor
) {
    val context = LocalContext.current
    // The result is nullable, and when it is null the back button's click does nothing.
    val activity = findComponentActivity(context)
    TopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = {
            Box(
                modifier = Modifier
                    .fillMaxHeight(),
                contentAlignment = Alignment.CenterStart
            ) {
                IconButton(onClick = { activity?.onBackPressedDispatcher?.onBackPressed() }) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            }
        },
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor,
            scrolledContainerColor = scrolledContainerColor,
            navigationIconContentColor = titleColor,
            titleContentColor = titleColor,
            actionIconContentColor = titleColor
        )
    )
}

@Composable
internal fun ToolbarTitleLayout(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.appColors.onSurface
) {
    // Fixed at 16sp, centred and at most two lines, with the shared titleLarge style passed
    // alongside.
    AppText(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 16.sp,
        style = MaterialTheme.sharedTypography.titleLarge,
        textAlign = TextAlign.Center,
        maxLines = 2
    )
}
