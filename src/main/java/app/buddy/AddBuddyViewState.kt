/*
 * Immutable search state whose defaults describe an empty search.
 */
package app.buddy

import buddy.BuddyStatus
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem

data class AddBuddyViewState(
    val searchQuery: String = "",
    val items: List<Item> = emptyList(),
    val noResults: Boolean = false,
) {
    /**
     * Pairs a customer with its buddy status and a per-row loading flag.
     */
    data class Item(
        val buddy: CustomerItem,
        val status: BuddyStatus,
        val isLoading: Boolean,
    )
}
