package chat

import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem

/**
 * The add-member list: the query, the buddies it matches, the selected buddy ids and whether the
 * add button shows.
 */
data class ChatData(
    val searchQuery: String,
    val isLoading: Boolean,
    val allItems: List<CustomerItem>,
    val selectedIds: List<Int>,
    val showActionButton: Boolean,
) {
    /** A search ran and matched nobody. */
    fun hasNoMatches(): Boolean = searchQuery.isNotBlank() && allItems.isEmpty()

    /** Something (a buddy or the facility) is selected, so members can be added. */
    fun canAdd(): Boolean = showActionButton
}
