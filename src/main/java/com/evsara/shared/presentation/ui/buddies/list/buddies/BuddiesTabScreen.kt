/*
 * Draws the buddies tab from BuddiesUiState: a centred spinner while loading, otherwise a
 * refreshable list that starts with the search field and continues with the buddy rows. Refresh,
 * search, add and row actions go back through the callbacks. The refreshing flag comes from the
 * caller, not from the state. A preview provider supplies loading, list and empty samples.
 */
package com.evsara.shared.presentation.ui.buddies.list.buddies

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.buddies.list.buddies.views.NoBuddiesLayout
import com.evsara.shared.presentation.ui.buddies.list.views.BuddyTabListLayout
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.views.textfields.SearchTextField
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem
import uistate.BuddiesUiState

/**
 * The buddies tab: a search field over the buddy rows, the empty state when the customer has no
 * buddies, and pull to refresh.
 */
@Composable
fun BuddiesTabScreen(
    uiState: BuddiesUiState,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onSearchInputChange: (String) -> Unit,
    onAddBuddyClick: () -> Unit,
    onBuddyClick: (CustomerItem) -> Unit,
    onRemoveBuddyClick: (Int) -> Unit,
) {
    // isEmpty and an empty item list are separate flags. isEmpty shows the no-buddies layout with
    // its add action, while an empty items list sets the no-matches flag. A query that filters out
    // every buddy gives empty items with isEmpty false.
    when (uiState) {
        is BuddiesUiState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }

        is BuddiesUiState.Content -> BuddyTabListLayout(
            lazyListState = rememberLazyListState(),
            paddingValues = PaddingValues(),
            refreshing = isRefreshing,
            onRefreshRequest = onRefresh,
            showTopContent = uiState.isEmpty,
            topContent = { NoBuddiesLayout(onAddBuddyClick) },
            showNoMatches = uiState.items.isEmpty(),
        ) {
            // The search field is the first lazy item, so it scrolls together with the rows.
            item {
                SearchTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = MaterialTheme.sharedSpacing.small),
                    value = uiState.query,
                    label = stringResource(R.string.BuddyList_SearchHint),
                    onValueChange = onSearchInputChange,
                )
            }
            // The returned lambda is applied to the same list scope, adding the buddy rows after
            // the search field.
            BuddyListLayoutLambda(uiState, onBuddyClick, onRemoveBuddyClick).invoke(this)
        }
    }
}

/** Preview states: loading, a short list, and no buddies. */
class BuddiesUiStateProvider : PreviewParameterProvider<BuddiesUiState> {
    /**
     * The last sample has no items and has isEmpty set, so the list gets the no-buddies layout and
     * the no-matches flag together.
     */
    override val values: Sequence<BuddiesUiState> = sequenceOf(
        BuddiesUiState.Loading,
        BuddiesUiState.Content(
            query = "",
            items = listOf(CustomerItem(0, "John Doe", "johndoe"), CustomerItem(1, "Jane Roe", "janeroe")),
            isEmpty = false,
        ),
        BuddiesUiState.Content(query = "", items = emptyList(), isEmpty = true),
    )
}
