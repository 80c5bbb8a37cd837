package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/** The sheet with a close button as the redeem sheet calls it: closing and dismissing both call onDismiss. */
@Composable
fun ModalBottomSheetScreenWithCloseButton(
    title: String,
    isVisible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    padding: PaddingValues,
    content: @Composable () -> Unit,
) = ModalBottomSheetScreenWithCloseButton(
    title = title,
    modifier = modifier,
    isVisible = isVisible,
    onDismissRequest = onDismiss,
    onXClick = onDismiss,
    contentPadding = padding,
    content = content,
)

/**
 * The bottom sheet with a title as the redeemed sheet calls it: isVisible shows or hides it, and
 * once hidden (by its own close, back or the caller's button) onDismiss runs.
 */
@Composable
fun BottomSheetScreenWithTitle(
    title: String,
    isVisible: MutableState<Boolean>,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) = BottomSheetScreenWithTitle(title = title, visible = isVisible, onHide = { if (!isVisible.value) onDismiss() }, content = content)
