/*
 * Draws one buddy row for a lazy list. It holds the buddy list, the UI state and two callbacks,
 * and exposes a composable lambda that the list calls with each row index. The lambda picks the
 * item at that index and passes it, the index and the total row count to BuddyTabListItemLayout,
 * with BuddyItemContent filling the row's slot.
 */
package com.evsara.shared.presentation.ui.buddies.list.buddies

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.evsara.shared.presentation.ui.buddies.list.views.BuddyTabListItemLayout
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem
import uistate.BuddiesUiState

/** Renderizador de cada elemento de la lista de buddies. */
class BuddyItemRenderer(
    @JvmField val items: List<CustomerItem>,
    @JvmField val uiState: BuddiesUiState,
    @JvmField val onItemClick: (CustomerItem) -> Unit,
    @JvmField val onTabSelected: (Int) -> Unit,
) {
    /**
     * Requires uiState to be BuddiesUiState.Content, because the row count comes from its items,
     * and index must be below items.size. BuddyListLayoutLambda builds the renderer from that same
     * content list, so the count matches items.
     */
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val item = items[index]
        BuddyTabListItemLayout(
            item,
            index,
            (uiState as BuddiesUiState.Content).items.size,
            onItemClick,
        ) { BuddyItemContent(onTabSelected, item) }
    }
}
