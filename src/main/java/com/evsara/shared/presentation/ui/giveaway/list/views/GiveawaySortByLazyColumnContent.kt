/*
 * Adds one lazy list row per sort option, with each row's content type and content built from the
 * option list, the selected index and the onSort callback. Because the class is itself a
 * LazyListScope function, passing an instance as list content runs addItems.
 */
package com.evsara.shared.presentation.ui.giveaway.list.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import sorting.SortOption

// LazyColumn content of the giveaway sort-by layout: one item per sort option.
internal class GiveawaySortByLazyColumnContent(
    private val list: List<SortOption>,
    private val selected: Int,
    private val onSort: (Int) -> Unit,
) : (LazyListScope) -> Unit {

    /**
     * A null key makes rows identified by position alone, and an empty option list adds no rows.
     */
    fun addItems(lazyColumn: LazyListScope) =
        lazyColumn.items(
            count = list.size,
            key = null,
            contentType = sortByItemType(list),
            itemContent = composableLambdaInstance(
                -1091073711,
                true,
                sortByItemContent(list, selected, onSort, list),
            ) as @Composable LazyItemScope.(Int) -> Unit,
        )

    override fun invoke(lazyColumn: LazyListScope) = addItems(lazyColumn)
}
