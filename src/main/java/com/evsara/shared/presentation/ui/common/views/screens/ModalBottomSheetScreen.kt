/*
 * Builds full-width modal bottom sheets that open already expanded and draw a header over caller
 * content: a centred title and a tappable close element. Every public variant ends in
 * GenericModalBottomSheetScreen. The String-title variants supply the header text and either a
 * close label or a tinted X icon. The content-padding variant pads the content for the caller, and
 * the full-height variant limits the content height to a fraction. The isVisible parameter shows
 * or hides the sheet. Any move of the sheet state to Hidden, whether from the close element, the
 * scrim or isVisible, is observed and turned into the caller's callbacks.
 */
package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.button
import com.evsara.shared.presentation.ui.common.styles.sharedColors
import com.evsara.shared.presentation.ui.common.styles.sharedDimens
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.theme.ScrimColor
import com.evsara.shared.presentation.ui.common.utils.noRippleClickable
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Forwards to ModalBottomSheetScreenWithXButtonAndContentPadding with the content box limited to
 * fillMaxHeight(heightFraction), a share of the height offered to the sheet body. With the default
 * 0.95 and 800dp available, the box is 760dp tall. Content receives contentPadding and must apply
 * it itself, because the default top padding equals the header height that the header overlays.
 */
@Composable
fun FullHeightModalBottomSheetScreenWithXButton(
    title: String,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.CenterEnd,
    isVisible: Boolean = true,
    skipPartiallyExpanded: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    onDismissRequest: (() -> Unit)? = null,
    onXClick: (() -> Unit)? = null,
    heightFraction: Float = 0.95f,
    contentPadding: PaddingValues = PaddingValues(
        top = MaterialTheme.sharedDimens.sheetHeaderHeight,
        bottom = MaterialTheme.sharedSpacing.medium
    ),
    content: @Composable (PaddingValues) -> Unit
) {
    ModalBottomSheetScreenWithXButtonAndContentPadding(
        title = title,
        modifier = modifier,
        alignment = alignment,
        isVisible = isVisible,
        skipPartiallyExpanded = skipPartiallyExpanded,
        dismissOnClickOutside = dismissOnClickOutside,
        onDismissRequest = onXClick,
        onXClick = onDismissRequest,
        contentModifier = Modifier.fillMaxHeight(heightFraction),
        contentPadding = contentPadding,
        content = content
    )
}

/**
 * The core sheet used by every other function here. The title and close slots are rendered in
 * BoxScope inside the header. Content receives contentPadding and is drawn beneath the header. The
 * layout's own content slot is empty, so the scrim covers whatever is drawn under this composable.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GenericModalBottomSheetScreen(
    modifier: Modifier = Modifier,
    title: @Composable BoxScope.() -> Unit,
    close: @Composable BoxScope.() -> Unit,
    shape: Shape = RoundedCornerShape(
        topStart = MaterialTheme.sharedDimens.sheetCornerRadius,
        topEnd = MaterialTheme.sharedDimens.sheetCornerRadius
    ),
    alignment: Alignment = Alignment.CenterEnd,
    isVisible: Boolean = true,
    skipPartiallyExpanded: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    onDismissRequest: (() -> Unit)? = null,
    onXClick: (() -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(
        top = MaterialTheme.sharedDimens.sheetHeaderHeight,
        bottom = MaterialTheme.sharedSpacing.medium
    ),
    contentModifier: Modifier = Modifier,
    content: @Composable (PaddingValues) -> Unit
) {
    // skipPartiallyExpanded accepts or refuses every requested change alike, and with
    // dismissOnClickOutside false a requested change to Hidden is refused. skipHalfExpanded leaves
    // only Expanded and Hidden, and the sheet starts Expanded on first composition.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        confirmValueChange = { target ->
            skipPartiallyExpanded && (dismissOnClickOutside || target != ModalBottomSheetValue.Hidden)
        },
        skipHalfExpanded = true
    )
    // A scope bound to this composition. The close element's click uses it to run the suspending
    // hide(), and the coroutine is cancelled if the sheet leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Restarts whenever isVisible changes, so going true, false, true hides the sheet and then
    // shows it again. If the first value is false, the sheet, created Expanded, is hidden at once,
    // and the observers below then invoke the callbacks as for any other close.
    LaunchedEffect(isVisible) {
        if (isVisible) {
            // Already expanded (the initial value): show() before the sheet is measured would hide it.
            if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Expanded) return@LaunchedEffect
            // Reached when isVisible turns true while the sheet is not expanded. Because
            // half-expanded is skipped, Expanded is the only open state this can animate to.
            modalBottomSheetState.show()
        } else {
            modalBottomSheetState.hide()
        }
    }

    // Maps the sheet's current value to an is-hidden flag. distinctUntilChanged makes the callback
    // run once per transition into Hidden rather than on repeated reads. The sheet starts
    // Expanded, so the first emission is false and nothing fires until the sheet actually closes.
    LaunchedEffect(modalBottomSheetState) {
        snapshotFlow { modalBottomSheetState.currentValue }
            .map { modalBottomSheetStateValue -> modalBottomSheetStateValue == ModalBottomSheetValue.Hidden }
            .distinctUntilChanged()
            .collectLatest { isHidden -> if (isHidden) onXClick?.invoke() }
    }

    // The same observation as above, separately invoking onDismissRequest. A single close
    // therefore reaches both callbacks, whichever of them are non-null.
    LaunchedEffect(modalBottomSheetState) {
        snapshotFlow { modalBottomSheetState.currentValue }
            .map { modalBottomSheetStateValue -> modalBottomSheetStateValue == ModalBottomSheetValue.Hidden }
            .distinctUntilChanged()
            .collectLatest { isHidden -> if (isHidden) onDismissRequest?.invoke() }
    }

    // The sheet body fills the width and is padded for the navigation bar and the keyboard.
    // contentModifier is applied after those insets and after the caller's modifier, so a height
    // limit set there works inside the padded area. sheetContentColor sets the default content
    // colour for children.
    ModalBottomSheetLayout(
        sheetContent = {
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .imePadding()
                    .then(contentModifier),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Drawn first, so the header composed after it in the same Box draws on top. The
                // Box aligns children to the bottom: when contentModifier makes the box taller
                // than the content, the content sits at the bottom edge. The default top padding,
                // equal to the header height, keeps the content clear of the header.
                content(contentPadding)

                // Header row: title centred, close button at the given alignment
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = MaterialTheme.sharedDimens.sheetHeaderHeight)
                        .padding(horizontal = MaterialTheme.sharedSpacing.small)
                        .align(Alignment.TopCenter)
                ) {
                    // The title is centred in the full-width header whatever the close element's
                    // alignment, with medium horizontal padding inside the small header padding.
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = MaterialTheme.sharedSpacing.medium)
                    ) {
                        title()
                    }

                    // The close element sits at the given alignment inside the header, centre-end
                    // by default. Tapping it only hides the sheet. The callbacks run afterwards,
                    // from the state observers, once currentValue reaches Hidden.
                    Box(
                        modifier = Modifier
                            .align(alignment)
                            .noRippleClickable {
                                coroutineScope.launch {
                                    modalBottomSheetState.hide()
                                }
                            }
                    ) {
                        close()
                    }
                }
            }
        },
        sheetState = modalBottomSheetState,
        sheetShape = shape,
        sheetContentColor = Color.White,
        scrimColor = ScrimColor
    ) {}
}

/**
 * A variant whose content takes no padding argument. contentPadding is applied by wrapping content
 * in a padded Box, so callers need not handle it.
 */
@Composable
fun GenericModalBottomSheetScreenWithContentPadding(
    modifier: Modifier = Modifier,
    title: @Composable BoxScope.() -> Unit,
    close: @Composable BoxScope.() -> Unit,
    shape: Shape = RoundedCornerShape(
        topStart = MaterialTheme.sharedDimens.sheetCornerRadius,
        topEnd = MaterialTheme.sharedDimens.sheetCornerRadius
    ),
    alignment: Alignment = Alignment.CenterEnd,
    isVisible: Boolean = true,
    skipPartiallyExpanded: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    onDismissRequest: (() -> Unit)? = null,
    onXClick: (() -> Unit)? = null,
    contentModifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(
        top = MaterialTheme.sharedDimens.sheetHeaderHeight,
        bottom = MaterialTheme.sharedSpacing.medium
    ),
    content: @Composable () -> Unit
) {
    GenericModalBottomSheetScreen(
        title = title,
        close = close,
        shape = shape,
        alignment = alignment,
        isVisible = isVisible,
        dismissOnClickOutside = dismissOnClickOutside,
        skipPartiallyExpanded = skipPartiallyExpanded,
        onDismissRequest = onDismissRequest,
        onXClick = onXClick,
        contentPadding = contentPadding,
        contentModifier = contentModifier,
        modifier = modifier
    ) { paddingValues -> Box(modifier = Modifier.padding(paddingValues)) { content() } }
}

/**
 * A text-only header: the title string in the primary colour at 17sp, and a close label in the
 * secondary colour. The label defaults to the General_Close string resource. This uses the
 * padding-applying variant, so content is laid out below the header without extra work.
 */
@Composable
fun ModalBottomSheetScreenWithCloseButton(
    title: String,
    modifier: Modifier = Modifier,
    close: String = stringResource(R.string.General_Close),
    isVisible: Boolean = true,
    skipPartiallyExpanded: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    onDismissRequest: (() -> Unit)? = null,
    onXClick: (() -> Unit)? = null,
    contentModifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(
        top = MaterialTheme.sharedDimens.sheetHeaderHeight,
        bottom = MaterialTheme.sharedSpacing.medium
    ),
    content: @Composable () -> Unit
) {
    GenericModalBottomSheetScreenWithContentPadding(
        modifier = modifier,
        title = {
            AppText(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = MaterialTheme.sharedSpacing.medium),
                text = title,
                color = MaterialTheme.sharedColors.textPrimary,
                fontSize = 17.sp,
                style = MaterialTheme.sharedTypography.title,
            )
        },
        close = {
            AppText(
                text = close,
                color = MaterialTheme.sharedColors.textSecondary,
                style = MaterialTheme.sharedTypography.button
            )
        },
        isVisible = isVisible,
        dismissOnClickOutside = dismissOnClickOutside,
        skipPartiallyExpanded = skipPartiallyExpanded,
        onDismissRequest = onDismissRequest,
        onXClick = onXClick,
        contentModifier = contentModifier,
        contentPadding = contentPadding,
        content = content
    )
}

/**
 * A header with a title and an X icon, both coloured with contentColor. There is no contentPadding
 * parameter here, so the generic default (header height on top, medium spacing at the bottom) is
 * handed to content, which must apply it. contentModifier has no default and must be supplied.
 */
@Composable
fun ModalBottomSheetScreenWithXButton(
    title: String,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(
        topStart = MaterialTheme.sharedDimens.sheetCornerRadius,
        topEnd = MaterialTheme.sharedDimens.sheetCornerRadius
    ),
    alignment: Alignment = Alignment.CenterEnd,
    isVisible: Boolean = true,
    skipPartiallyExpanded: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    onDismissRequest: (() -> Unit)? = null,
    onXClick: (() -> Unit)? = null,
    contentModifier: Modifier,
    contentColor: Color = MaterialTheme.sharedColors.textPrimary,
    content: @Composable (PaddingValues) -> Unit
) {
    GenericModalBottomSheetScreen(
        title = {
            AppText(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = MaterialTheme.sharedSpacing.medium),
                text = title,
                color = contentColor,
                fontSize = 17.sp,
                style = MaterialTheme.sharedTypography.title
            )
        },
        close = {
            Image(
                painter = painterResource(id = R.drawable.ic_x),
                contentDescription = null,
                colorFilter = ColorFilter.tint(contentColor)
            )
        },
        shape = shape,
        alignment = alignment,
        dismissOnClickOutside = dismissOnClickOutside,
        isVisible = isVisible,
        onXClick = onXClick,
        skipPartiallyExpanded = skipPartiallyExpanded,
        onDismissRequest = onDismissRequest,
        contentModifier = contentModifier,
        modifier = modifier,
        content = content
    )
}

/**
 * The same header as ModalBottomSheetScreenWithXButton, except that contentPadding can be
 * overridden and contentModifier is optional. The padding is still passed to content rather than
 * applied for it.
 */
@Composable
fun ModalBottomSheetScreenWithXButtonAndContentPadding(
    title: String,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(
        topStart = MaterialTheme.sharedDimens.sheetCornerRadius,
        topEnd = MaterialTheme.sharedDimens.sheetCornerRadius
    ),
    alignment: Alignment = Alignment.CenterEnd,
    isVisible: Boolean = true,
    skipPartiallyExpanded: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    onDismissRequest: (() -> Unit)? = null,
    onXClick: (() -> Unit)? = null,
    contentModifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(
        top = MaterialTheme.sharedDimens.sheetHeaderHeight,
        bottom = MaterialTheme.sharedSpacing.medium
    ),
    contentColor: Color = MaterialTheme.sharedColors.textPrimary,
    content: @Composable (PaddingValues) -> Unit
) {
    GenericModalBottomSheetScreen(
        title = {
            AppText(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = MaterialTheme.sharedSpacing.medium),
                text = title,
                color = contentColor,
                fontSize = 17.sp,
                style = MaterialTheme.sharedTypography.title
            )
        },
        close = {
            Image(
                painter = painterResource(id = R.drawable.ic_x),
                contentDescription = null,
                colorFilter = ColorFilter.tint(contentColor)
            )
        },
        shape = shape,
        alignment = alignment,
        dismissOnClickOutside = dismissOnClickOutside,
        isVisible = isVisible,
        onXClick = onXClick,
        skipPartiallyExpanded = skipPartiallyExpanded,
        onDismissRequest = onDismissRequest,
        contentPadding = contentPadding,
        contentModifier = contentModifier,
        modifier = modifier,
        content = content
    )
}
