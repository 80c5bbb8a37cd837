/*
 * Animates the list back to its first item when asked or when the button flag is set, then clears
 * that flag.
 */
package com.evsara.golfapp.presentation.ui.feed.tab

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

suspend fun ScrollToTopEffect(
        scrollToTop: Boolean,
        listState: LazyListState,
        onScrolled: () -> Unit,
        showButton: MutableState<Boolean>
) {
    if (showButton.value || scrollToTop) {
        listState.animateScrollToItem(0)
        showButton.value = false
    }
    // onScrolled fires only for an explicit request, never for a scroll caused by the button flag
    // alone.
    if (scrollToTop) {
        onScrolled()
    }
}
