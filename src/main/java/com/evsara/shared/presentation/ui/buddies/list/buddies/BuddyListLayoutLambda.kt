package com.evsara.shared.presentation.ui.buddies.list.buddies

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem
import uistate.BuddiesUiState

/** Contenido de la lista de BuddyTabListLayout: un elemento por cada buddy del estado. */
class BuddyListLayoutLambda(
    @JvmField val uiState: BuddiesUiState,
    @JvmField val onItemClick: (CustomerItem) -> Unit,
    @JvmField val onTabSelected: (Int) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Only valid while uiState is BuddiesUiState.Content. Any other state makes this cast throw,
     * so callers must call it only for that state.
     */
    override fun invoke(listScope: LazyListScope) {
        val items = (uiState as BuddiesUiState.Content).buddies
        val itemKey: ((Int, CustomerItem) -> Any)? = BuddyItemKey
        // The key comes from each buddy, so items keep their identity when the list changes. The
        // content type is always null, so every row shares one type.
        listScope.items(
            items.size,
            if (itemKey != null) { index: Int -> itemKey(index, items[index]) } else null,
            { _: Int -> null },
            composableLambdaInstance(
                -1091073711,
                true,
                BuddyItemRenderer(items, uiState, onItemClick, onTabSelected),
            ) as (LazyItemScope, Int, Composer, Int) -> Unit,
        )
    }
}
