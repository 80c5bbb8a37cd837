/*
 * Watches a lazy list or grid's layout and calls loadMoreItems when the last item comes into view.
 * Each overload turns snapshot state into a flow. distinctUntilChanged then lets it fire only when
 * the state changes from not-at-end to at-end. When the item count grows, the check turns false,
 * which rearms it.
 */
package com.evsara.shared.presentation.ui.common.views.utils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun PaginationHandler(
    lazyListState: LazyListState,
    loadMoreItems: () -> Unit,
) {
    LaunchedEffect(lazyListState) {
        // Emits true once the last item of the list is visible.
        snapshotFlow {
            // The sum gives the last visible index: first visible 7 plus lastIndex 2 of three
            // visible items is 9, which matches 9 for ten items. The count check keeps an empty
            // list from matching, since 0 + (-1) equals 0 - 1.
            lazyListState.layoutInfo.totalItemsCount > 0 && lazyListState.firstVisibleItemIndex + lazyListState.layoutInfo.visibleItemsInfo.lastIndex == lazyListState.layoutInfo.totalItemsCount - 1
        }.distinctUntilChanged().collect { isVisible ->
            if (isVisible) {
                loadMoreItems()
            }
        }
    }
}

@Composable
fun PaginationHandler(
    lazyGridState: LazyGridState,
    loadMoreItems: () -> Unit,
) {
    LaunchedEffect(lazyGridState) {
        // Emits true once the last item of the grid is visible.
        snapshotFlow {
            val lastVisibleItemIndex = lazyGridState.firstVisibleItemIndex + lazyGridState.layoutInfo.visibleItemsInfo.lastIndex
            // On an empty grid the sum is 0 + (-1) = -1, which equals 0 - 1, so the >= 0 check
            // stops a load call when nothing is shown.
            lastVisibleItemIndex >= 0 && lastVisibleItemIndex == lazyGridState.layoutInfo.totalItemsCount - 1
        }.distinctUntilChanged().collect { isVisible ->
            if (isVisible) {
                loadMoreItems()
            }
        }
    }
}
