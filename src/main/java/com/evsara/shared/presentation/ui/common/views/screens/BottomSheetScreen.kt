/*
 * Shows a modal sheet that slides in over a scrim, driven by a caller-held Boolean state. The base
 * composable owns the layout: while the state is true it registers a back handler and draws the
 * scrim and a rounded, height-capped column holding an optional header, the caller's content and a
 * bottom spacer. An effect keyed on the state reports changes through onShow and onHide. onDismiss
 * fires from the back handler and the close icon, always before the state is set to false. The
 * titled overload builds a title and close-icon header and delegates to the base, and the on-top
 * variant wraps the titled one in FullScreen with its own defaults.
 */
package com.evsara.shared.presentation.ui.common.views.screens

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.getSharedColors
import com.evsara.shared.presentation.ui.common.styles.getSharedDimens
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.titleStyle
import com.evsara.shared.presentation.ui.common.utils.enterSlideFromRight
import com.evsara.shared.presentation.ui.common.utils.exitSlideToLeft
import com.evsara.shared.presentation.ui.common.utils.noRippleClickable
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.common.views.utils.ScrimBackgroundLayout

/**
 * Base sheet. The caller's modifier styles only the inner content box, not the sheet itself, and
 * the default visible state is remembered here, so the sheet then starts shown and can only be
 * hidden from within.
 */
@Composable
fun BottomSheetScreen(
    modifier: Modifier = Modifier,
    header: (@Composable () -> Unit)? = null,
    visible: MutableState<Boolean> = remember { mutableStateOf(true) },
    containerColor: Color = getSharedColors(MaterialTheme).surface,
    onDismiss: (() -> Unit)? = null,
    onShow: (() -> Unit)? = null,
    onHide: (() -> Unit)? = null,
    bottomSpacing: Dp = getSharedSpacing(MaterialTheme).sectionGap,
    dismissOnBack: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    content: @Composable () -> Unit,
) {
    // Keyed on the Boolean value, so it runs on first composition and again on every change. A
    // state that starts false therefore reports onHide once on entry.
    LaunchedEffect(visible.value) {
        // When the sheet closes through back or the close icon, the order is onDismiss, then the
        // state change, then onHide from this effect after recomposition.
        if (visible.value) onShow?.invoke()
        else onHide?.invoke()
    }

    // The whole sheet, including the back handler, leaves the composition while the state is
    // false.
    if (visible.value) {
        // When dismissOnBack is false the handler is disabled, so back presses go to other
        // handlers instead of closing the sheet.
        BackHandler(dismissOnBack) {
            // Runs before the state flips, so the callback still sees the sheet as visible.
            onDismiss?.invoke()
            // Setting the shared state is what removes the sheet; the caller's copy of the state
            // changes too.
            visible.value = false
        }
        // Fills the screen so the scrim covers everything, with the sheet centred on top of it.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // A tap on the scrim only reports onHide; it does not change visible
            ScrimBackgroundLayout(
                alpha = 1f,
                visible = dismissOnClickOutside,
                onTap = { onHide?.invoke() },
            )
            // Slides the sheet in from the right and out to the left rather than vertically.
            AnimatedVisibility(
                visible = visible.value,
                enter = enterSlideFromRight(),
                exit = exitSlideToLeft(),
            ) {
                // Height is capped at 95 percent of the screen height, so an 800dp screen allows
                // at most 760dp. Only the top corners are rounded, with the shared sheet radius.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = LocalConfiguration.current.screenHeightDp.dp * 0.95f)
                        .background(
                            containerColor, RoundedCornerShape(
                                topStart = getSharedDimens(MaterialTheme).sheetRadius,
                                topEnd = getSharedDimens(MaterialTheme).sheetRadius
                            )
                        )
                        .statusBarsPadding()
                        .imePadding()
                        .pointerInput(Unit) {
                            // Absorb all clicks
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Drawn above the content, outside the caller's modifier.
                    header?.invoke()
                    // The caller's modifier applies here, so padding or sizing passed in affects
                    // only the content area.
                    Box(
                        modifier = modifier,
                        contentAlignment = Alignment.TopCenter,
                    ) {
                        // Content is pinned to the top centre of its box.
                        content()
                    }
                    // Adds a fixed gap below the content, sectionGap by default.
                    Spacer(modifier = Modifier.height(bottomSpacing))
                }
            }
        }
    }
}

/**
 * Titled overload: builds a header row and forwards every other argument unchanged to the base
 * sheet.
 */
@Composable
fun BottomSheetScreen(
    modifier: Modifier = Modifier,
    title: String,
    header: (@Composable () -> Unit)? = null,
    visible: MutableState<Boolean> = remember { mutableStateOf(true) },
    containerColor: Color = getSharedColors(MaterialTheme).surface,
    onDismiss: (() -> Unit)? = null,
    onShow: (() -> Unit)? = null,
    onHide: (() -> Unit)? = null,
    bottomSpacing: Dp = getSharedSpacing(MaterialTheme).sectionGap,
    dismissOnBack: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    content: @Composable () -> Unit,
) {
    // The caller's header is not passed on directly; it is drawn inside the new title box instead.
    BottomSheetScreen(
        modifier = modifier,
        header = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = getSharedSpacing(MaterialTheme).horizontalPadding,
                        top = getSharedSpacing(MaterialTheme).horizontalPadding,
                        bottom = getSharedSpacing(MaterialTheme).verticalPadding,
                        end = getSharedSpacing(MaterialTheme).horizontalPadding
                    ),

                contentAlignment = Alignment.TopCenter
            ) {
                // Drawn first in the same box, so the title and close icon are layered over it.
                header?.invoke()
                // Placed at the start with extra horizontal padding of sectionGap on top of the
                // box's own padding, at a fixed 17sp.
                AppText(
                    text = title,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(horizontal = getSharedSpacing(MaterialTheme).sectionGap),
                    color = getSharedColors(MaterialTheme).onSurface,
                    fontSize = 17.sp,
                    style = getSharedTypography(MaterialTheme).titleStyle,
                )

                // The close icon sits at the end of the header row and is tinted with onSurface to
                // match the title.
                Image(painter = painterResource(R.drawable.ic_x),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .noRippleClickable {
                            // Same order as the back handler: onDismiss first, then the state
                            // change.
                            onDismiss?.invoke()
                            // Closing here does not depend on dismissOnBack or
                            // dismissOnClickOutside.
                            visible.value = false
                        },
                    colorFilter = ColorFilter.tint(getSharedColors(MaterialTheme).onSurface)
                )

            }
        },
        visible = visible,
        containerColor = containerColor,
        onDismiss = onDismiss,
        onShow = onShow,
        onHide = onHide,
        bottomSpacing = bottomSpacing,
        dismissOnBack = dismissOnBack,
        dismissOnClickOutside = dismissOnClickOutside,
        content = content
    )
}

/**
 * The name screens use for BottomSheetScreen with a title.
 */
@Composable
fun BottomSheetScreenWithTitle(
    modifier: Modifier = Modifier,
    title: String,
    visible: MutableState<Boolean> = remember { mutableStateOf(true) },
    onDismiss: (() -> Unit)? = null,
    onShow: (() -> Unit)? = null,
    onHide: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) = BottomSheetScreen(
    modifier = modifier,
    title = title,
    visible = visible,
    onDismiss = onDismiss,
    onShow = onShow,
    onHide = onHide,
    content = content
)

/**
 * Titled sheet inside FullScreen. Back dismissal is off by default, and the default modifier pads
 * the content for navigation bars and the keyboard. Any modifier passed in replaces that padding
 * rather than adding to it.
 */
@Composable
fun OnTopBottomSheetScreen(
    title: String,
    header: (@Composable () -> Unit)? = null,
    visible: MutableState<Boolean> = remember { mutableStateOf(true) },
    containerColor: Color = getSharedColors(MaterialTheme).surface,
    onDismiss: (() -> Unit)? = null,
    onShow: (() -> Unit)? = null,
    onHide: (() -> Unit)? = null,
    dismissOnBack: Boolean = false,
    modifier: Modifier = Modifier.navigationBarsPadding().imePadding(),
    content: @Composable () -> Unit
) {
    // The sheet is composed as FullScreen's content.
    FullScreen {
        // bottomSpacing and dismissOnClickOutside are not forwarded, so the titled overload's
        // defaults of sectionGap and true always apply.
        BottomSheetScreen(
            title = title,
            header = header,
            visible = visible,
            containerColor = containerColor,
            onDismiss = onDismiss,
            onShow = onShow,
            onHide = onHide,
            dismissOnBack = dismissOnBack,
            content = content,
            modifier = modifier
        )
    }
}
