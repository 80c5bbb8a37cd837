package uistate

import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem

sealed interface BuddiesUiState {
    data object Loading : BuddiesUiState

    /** items are the buddies matching query; isEmpty tells that the customer has no buddies at all. */
    data class Content(
        val query: String,
        val items: List<CustomerItem>,
        val isEmpty: Boolean,
    ) : BuddiesUiState
}
