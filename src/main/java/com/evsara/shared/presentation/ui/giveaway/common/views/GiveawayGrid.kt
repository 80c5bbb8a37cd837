/*
 * Wraps LazyVerticalGrid with fixed columns, padding and spacing, so giveaway screens share one
 * grid layout. Callers supply the items through a LazyGridScope block and may pass their own grid
 * state to keep or read the scroll position.
 */
package com.evsara.shared.presentation.ui.giveaway.common.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing

/**
 * Two-column grid of giveaway cards with the screen's horizontal padding.
 */
@Composable
fun GiveawayGrid(
    modifier: Modifier = Modifier,
    gridState: LazyGridState = rememberLazyGridState(),
    content: LazyGridScope.() -> Unit,
) {
    // Two equal columns, with small gaps between columns and medium gaps between rows. fillMaxSize
    // is added after the caller's modifier, so the grid fills all the space it is given.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        state = gridState,
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            horizontal = MaterialTheme.sharedSpacing.horizontalPadding,
            vertical = MaterialTheme.sharedSpacing.small,
        ),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.medium),
        content = content,
    )
}
