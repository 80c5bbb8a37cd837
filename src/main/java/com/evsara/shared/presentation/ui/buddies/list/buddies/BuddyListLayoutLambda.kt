/*
 * Fills a LazyList with one row for each buddy in the content state. invoke reads the buddies from
 * the state and keys each row by the buddy's id through BuddyItemKey. It gives every row a null
 * content type and hands drawing to a BuddyItemRenderer built from the same list, so indices, keys
 * and rows line up. Each row's remove button reports the buddy's id through onTabSelected.
 */
package com.evsara.shared.presentation.ui.buddies.list.buddies

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.views.buttons.SecondaryButton
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem
import uistate.BuddiesUiState

/** Contenido de la lista de BuddyTabListLayout: un elemento por cada buddy del estado. */
class BuddyListLayoutLambda(
    @JvmField val uiState: BuddiesUiState,
    @JvmField val onItemClick: (CustomerItem) -> Unit,
    @JvmField val onTabSelected: (Int) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // Any state other than Content makes this cast throw, and an empty list produces no rows.
        val items = (uiState as BuddiesUiState.Content).items
        // BuddyItemKey is assigned here, so the non-null branch below is the one taken and every
        // row gets an id-based key.
        val itemKey: ((Int, CustomerItem) -> Any)? = BuddyItemKey
        // Arguments are the count, key, content type and row content. Lazy lists need unique keys,
        // so two buddies with the same id would fail here.
        listScope.items(
            items.size,
            if (itemKey != null) { index: Int -> itemKey(index, items[index]) } else null,
            { _: Int -> null },
            BuddyItemRenderer(items, uiState, onItemClick, onTabSelected).content,
        )
    }
}

/** Keys a buddy row by the buddy's id. */
internal object BuddyItemKey : (Int, CustomerItem) -> Any {
    /**
     * The index is ignored, so a key follows its buddy when rows move: a buddy with id 7 has key 7
     * at index 0 or at index 3.
     */
    override fun invoke(index: Int, item: CustomerItem): Any = item.id
}

/** The remove action under a buddy's name; it reports the buddy's id. */
@Composable
internal fun BuddyItemContent(onRemoveClick: (Int) -> Unit, item: CustomerItem) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start) {
        // The click reports item.id, not the row index.
        SecondaryButton(
            onClick = { onRemoveClick(item.id) },
            text = stringResource(R.string.BuddyList_RemoveBtn),
        )
    }
}
