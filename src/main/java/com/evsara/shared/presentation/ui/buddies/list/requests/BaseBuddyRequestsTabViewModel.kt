/*
 * Keeps the buddy requests tab's state. The repository's request groups are collected from
 * construction on, stored unfiltered, and re-filtered by the current query into RequestsUiState
 * whenever either the groups or the query change. Accept, decline and cancel each run one
 * repository call while the row's id sits in loadingIds; the lists themselves change only when the
 * repository emits again.
 */
package com.evsara.shared.presentation.ui.buddies.list.requests

import androidx.lifecycle.viewModelScope
import buddy.Buddy
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.customer.common.toCustomerViewItems
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem
import com.evsara.shared.presentation.usecase.buddies.BuddiesListUseCase
import com.evsara.shared.presentation.usecase.buddies.BuddiesUseCase
import com.evsara.shared.repository.buddy.BuddyRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The requests tab: requests received (accept or decline) and sent (cancel), filtered by the
 * search query. The lists follow the local requests table.
 */
open class BaseBuddyRequestsTabViewModel(
    private val buddyRepository: BuddyRepository,
    private val getBuddySearchKeysUseCase: BuddiesListUseCase,
    private val searchBuddyUseCase: BuddiesUseCase,
) : BaseSharedViewModel() {

    /**
     * loadingIds holds the ids whose action is still running; query is the last search input,
     * reused on every later repository emission.
     */
    data class RequestsUiState(
        val query: String = "",
        val received: List<CustomerItem> = emptyList(),
        val sent: List<CustomerItem> = emptyList(),
        val loadingIds: Set<Int> = emptySet(),
    )

    /**
     * Unfiltered, so a new query can be applied without waiting for the repository.
     */
    private var received = emptyList<Buddy>()
    private var sent = emptyList<Buddy>()

    private val mutableUiState = MutableStateFlow(RequestsUiState())
    val uiState: StateFlow<RequestsUiState> = mutableUiState

    init {
        // Collection stops when the view model is cleared; catch handles upstream errors only, and
        // once one is caught this flow completes.
        viewModelScope.launch {
            buddyRepository.observeBuddyStatus()
                .catch { processError(it) }
                .collect { groups ->
                    received = groups.alreadySelected
                    sent = groups.notSelected
                    // Re-applies the stored query, so a search typed before the table changed
                    // still filters the new lists.
                    emitFiltered(mutableUiState.value.query)
                }
        }
    }

    /**
     * A blank query such as "" or "  " returns the list as is; otherwise search keys are built
     * from that same list and passed with the query.
     */
    private fun filter(list: List<Buddy>, query: String): List<Buddy> =
        if (query.isBlank()) list else searchBuddyUseCase(list, query, getBuddySearchKeysUseCase(list))

    private fun emitFiltered(query: String) {
        // copy keeps loadingIds, so filtering never clears a row's loading mark.
        mutableUiState.value = mutableUiState.value.copy(
            query = query,
            received = filter(received, query).toCustomerViewItems(),
            sent = filter(sent, query).toCustomerViewItems(),
        )
    }

    fun onSearchInputChange(input: String) = emitFiltered(input)

    protected open fun navigateToBuddyProfile(username: String) {}

    protected open fun onBuddyRequestAccepted(username: String) {}

    /** Called when a request row is opened; the screen navigates to the profile. */
    fun onRequestClick(item: CustomerItem) = navigateToBuddyProfile(item.name)

    fun onAcceptClick(item: CustomerItem) = runRequestAction(item) {
        buddyRepository.acceptBuddyRequest(item.id)
        // Inside the same action, so it runs only if acceptBuddyRequest returned without throwing.
        onBuddyRequestAccepted(item.name)
    }

    fun onDeclineClick(item: CustomerItem) = runRequestAction(item) { buddyRepository.rejectBuddyRequest(item.id) }

    fun onCancelClick(item: CustomerItem) = runRequestAction(item) { buddyRepository.removeBuddy(item.id) }

    /** Marks the row as loading while the action runs; the row leaves the list once the table changes. */
    private fun runRequestAction(item: CustomerItem, action: suspend () -> Unit) {
        mutableUiState.value = mutableUiState.value.let { it.copy(loadingIds = it.loadingIds + item.id) }
        runSafely {
            try {
                action()
            } finally {
                // In finally, so the id is removed whether the action returns or throws.
                mutableUiState.value = mutableUiState.value.let { it.copy(loadingIds = it.loadingIds - item.id) }
            }
        }
    }
}
