/*
 * Runs an add-buddy screen. A search use case streams results that become the item list in
 * uiState, while a separate events flow carries dialog states such as a removal confirmation or a
 * success alert. initData resets the provider and starts collecting its results, and onQueryChange
 * then feeds it queries. A click on an item either asks for confirmation, which removeBuddy
 * completes through the repository, or calls the subclass's updateBuddyStatus. Each status change
 * patches the matching item by buddy id and is written back into the search provider.
 */
package com.evsara.shared.presentation.ui.buddies.add

import androidx.lifecycle.viewModelScope
import app.buddy.AddBuddyViewState
import app.buddy.BuddyDialogState
import buddy.BuddyOperationResult
import buddy.BuddyStatus
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.customer.common.SearchResult
import com.evsara.shared.presentation.ui.customer.common.toCustomerViewItem
import com.evsara.shared.presentation.usecase.buddies.search.BuddySearchUseCase
import com.evsara.shared.repository.buddy.BuddyRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import alert.AlertState

public abstract class BaseAddBuddyViewModel(
    private val customerSearchProvider: BuddySearchUseCase,
    private val buddyRepository: BuddyRepository,
) : BaseSharedViewModel() {

    /**
     * Holds the running result collector so observeSearchResults can cancel an earlier one before
     * starting another; reset also cancels it.
     */
    private var searchJob: Job? = null

    /**
     * Registers the search use case with the view model so it is closed along with it.
     */
    init { addCloseable(customerSearchProvider) }

    private val mutableUiState: MutableStateFlow<AddBuddyViewState> = MutableStateFlow(AddBuddyViewState())
    /**
     * NoOpDialogState is the resting value that acknowledgeEvent and reset return to.
     */
    private val mutableEvents: MutableStateFlow<BuddyDialogState> = MutableStateFlow(BuddyDialogState.NoOpDialogState)

    public val uiState: StateFlow<AddBuddyViewState> = mutableUiState
    public val events: StateFlow<BuddyDialogState> = mutableEvents

    /**
     * Subclasses perform the change for the item's current status. Null means nothing changed and
     * the item only stops loading; otherwise nextStatus and message drive the success update.
     */
    protected abstract suspend fun updateBuddyStatus(
        id: Int,
        name: String,
        username: String?,
        status: BuddyStatus,
    ): BuddyOperationResult?

    // Applies the action to the item with the same buddy id, if it is still listed
    private suspend fun updateBuddyItem(
        item: AddBuddyViewState.Item,
        action: (AddBuddyViewState.Item) -> AddBuddyViewState.Item,
    ) {
        val current = mutableUiState.value

        // Items are matched by id, so a stale copy still finds its row; if a new search or reset
        // removed it, nothing is emitted.
        if (current.items.none { it.buddy.id == item.buddy.id }) return

        val newItems = current.items.map {
            if (it.buddy.id == item.buddy.id) {
                action(it)
            } else {
                it
            }
        }

        mutableUiState.emit(
            value = current.copy(items = newItems),
        )
    }

    private fun observeSearchResults() {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // An exception from the flow goes to processError and ends the collection, so no more
            // results arrive until observeSearchResults runs again.
            customerSearchProvider.getResultsFlow().catch { e ->
                processError(e)
            }.collect { result ->
                val currentState = mutableUiState.value
                // Data with zero items gives an empty list with noResults true. Loading clears the
                // list but forces noResults false, so the empty message is not shown mid-search.
                // Error and Idle yield null and leave the list untouched.
                val newState = when (result) {
                    is SearchResult.Data -> {
                        val items = result.items.map { item ->
                            AddBuddyViewState.Item(
                                buddy = item.buddy.toCustomerViewItem(),
                                status = item.status,
                                isLoading = false,
                            )
                        }
                        currentState.copy(
                            items = items,
                            noResults = result.items.isEmpty(),
                        )
                    }

                    is SearchResult.Error -> {
                        processError(result.throwable)
                        null
                    }

                    is SearchResult.Loading -> {
                        currentState.copy(items = emptyList(), noResults = false)
                    }

                    is SearchResult.Idle -> {
                        // Idle shows the shared loading alert instead of changing the list.
                        mutableState.emit(AlertState.Loading)
                        null
                    }
                }

                if (newState != null) {
                    mutableUiState.emit(newState)
                    acknowledgeGeneralEvent()
                }
            }
        }
    }

    /**
     * The title falls back to the general success string, and a null title or message becomes
     * empty text in the alert.
     */
    private suspend fun onBuddyStatusUpdated(
        item: AddBuddyViewState.Item,
        newStatus: BuddyStatus,
        title: String? = resourceProvider.getString(R.string.General_Success_Title),
        message: String?,
    ) {
        updateBuddyItem(item) {
            it.copy(status = newStatus, isLoading = false)
        }
        val event = BuddyDialogState.Success(
            alert = AlertDefaults(
                title = title.orEmpty(),
                message = message.orEmpty(),
            ),
            buddyId = item.buddy.id,
        )
        mutableEvents.emit(event)
        // Writing the status back keeps the provider's own copy of the item in step with the list.
        customerSearchProvider.updateStatus(item.buddy.id, newStatus)
    }

    public fun onQueryChange(query: String) {
        viewModelScope.launch {
            // The query is stored in the state before it reaches the provider, all in one
            // coroutine.
            mutableUiState.emit(
                value = mutableUiState.value.copy(searchQuery = query),
            )
            customerSearchProvider.onNewQuery(query)
        }
    }

    public fun removeBuddy() {
        runSafely(createViewModelScope(), scheduleLoading = true) {
            // Acts only while a removal confirmation is showing and its buddy is still listed;
            // otherwise it returns without doing anything.
            val currentEvent = mutableEvents.value as? BuddyDialogState.RemoveBuddyConfirmation ?: return@runSafely
            val buddy = mutableUiState.value.items.firstOrNull { it.buddy.id == currentEvent.buddyId } ?: return@runSafely
            // Marks the confirmation dialog as loading while the block call runs.
            mutableEvents.emit(currentEvent.copy(loading = true))
            buddyRepository.blockBuddy(currentEvent.buddyId)
            val title = resourceProvider.getString(R.string.BuddyDetails_RemoveSuccessTitle)
            val message = resourceProvider.formatString(R.string.BuddyDetails_RemoveSuccess, currentEvent.buddyName)
            // The Success event replaces the confirmation, and the row becomes NOT_BUDDIES.
            onBuddyStatusUpdated(buddy, BuddyStatus.NOT_BUDDIES, title, message)
        }
    }

    public fun reset() {
        viewModelScope.launch {
            mutableUiState.emit(AddBuddyViewState())
            mutableEvents.emit(BuddyDialogState.NoOpDialogState)
            // The collector is cancelled after both flows are cleared, so it can still emit in
            // between.
            searchJob?.cancel()
            mutableState.emit(AlertState.None)
            customerSearchProvider.reset()
        }
    }

    public fun acknowledgeEvent() {
        viewModelScope.launch {
            mutableEvents.emit(BuddyDialogState.NoOpDialogState)
        }
    }

    public fun initData() {
        viewModelScope.launch {
            customerSearchProvider.reset()
        }
        // The collector starts at once, while the reset runs in its own coroutine.
        observeSearchResults()
    }

    public fun onActionClick(item: AddBuddyViewState.Item) {
        runSafely(
            createViewModelScope(),
            onError = { _ ->
                updateBuddyItem(item) {
                    // On failure the spinner is cleared, and false is returned to runSafely.
                    it.copy(isLoading = false)
                }
                false
            },
            scheduleLoading = true,
            block = {
                if (item.status == BuddyStatus.BUDDIES) {
                    // Existing buddies only get a confirmation dialog here; the removal itself
                    // waits for removeBuddy.
                    mutableEvents.emit(
                        value = BuddyDialogState.RemoveBuddyConfirmation(
                            buddyId = item.buddy.id,
                            buddyName = item.buddy.name,
                            loading = false,
                        ),
                    )
                    return@runSafely
                }

                updateBuddyItem(item) {
                    it.copy(isLoading = true)
                }

                val updatedStatus = updateBuddyStatus(
                    id = item.buddy.id,
                    name = item.buddy.name,
                    username = item.buddy.subtitle,
                    status = item.status,
                )

                if (updatedStatus == null) {
                    updateBuddyItem(item) {
                        it.copy(isLoading = false)
                    }
                    return@runSafely
                }

                onBuddyStatusUpdated(item, updatedStatus.nextStatus, message = updatedStatus.message)
            },
        )
    }
}
