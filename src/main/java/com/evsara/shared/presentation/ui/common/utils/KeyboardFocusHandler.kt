/*
 * Clears focus and hides the soft keyboard when a lazy list scrolls, in two variants.
 * HideKeyboardOnScroll watches the scroll flag as a flow. KeyboardListFocusHandler restarts an
 * effect on each recomposition that changes the flag, and it also requests focus on the given
 * FocusRequester once after a delay.
 */
package com.evsara.shared.presentation.ui.common.utils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
@Composable
fun HideKeyboardOnScroll(
    lazyListState: LazyListState, focusRequester: FocusRequester
) {
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    LaunchedEffect(lazyListState) {
        // distinctUntilChanged drops repeats, and debounce(300) passes a value only after it has
        // held for 300 ms. A scroll shorter than that never clears focus, and the value emitted
        // when scrolling stops does nothing.
        snapshotFlow { lazyListState.isScrollInProgress }
            .distinctUntilChanged()
            .debounce(300)
            .collect { isScrolling ->
                if (isScrolling) {

                    focusManager.clearFocus()
                    keyboard?.hide()
                }
            }
    }
}

@Composable
fun KeyboardListFocusHandler(
    lazyListState: LazyListState,
    focusRequester: FocusRequester
) {
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val scrollIndicator = lazyListState.isScrollInProgress
    // Keyed on the scroll flag, so the effect restarts on every change of it. It rereads the live
    // flag and acts only when scrolling has begun.
    LaunchedEffect(scrollIndicator) {
        if (lazyListState.isScrollInProgress) {
            focusManager.clearFocus()
            keyboard?.hide()
        }
    }

    // Request focus once, shortly after the first composition
    LaunchedEffect(Unit) {
        delay(300)
        focusRequester.requestFocus()
    }
}
