/*
 * Keeps a buddy list for a tab, turns it into customer view items with search keys, and exposes
 * screen state and one-off events as two StateFlows. The list is filled once from the repository
 * at start and then replaced on each emission of the repository's observed flow, and both paths
 * rebuild state the same way. Search filters the current list against keys built for it. Removal
 * is two steps: a remove click publishes a request, and removeBuddy then acts on that request.
 */
package com.evsara.shared.presentation.ui.buddies.list.buddies

import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.customer.common.toCustomerViewItems
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem
import com.evsara.shared.presentation.usecase.buddies.BuddiesListUseCase
import com.evsara.shared.presentation.usecase.buddies.BuddiesUseCase
import com.evsara.shared.repository.buddy.BuddyRepository
import buddy.Buddy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import uistate.BuddiesEvent
import uistate.BuddiesUiState

open class BaseBuddiesTabViewModel @Inject constructor(
    private val buddyRepository: BuddyRepository,
    private val getBuddySearchKeysUseCase: BuddiesListUseCase,
    private val searchBuddyUseCase: BuddiesUseCase,
) : BaseSharedViewModel() {

    /**
     * Both the first fetch and every observed emission write this, so whichever ran last wins.
     */
    private lateinit var buddies: List<Buddy>
    /**
     * Rebuilt together with each state, so search keys always match the current list.
     */
    private lateinit var searchKeys: Map<Int, String>

    private val buddiesState: MutableStateFlow<BuddiesUiState> = MutableStateFlow(BuddiesUiState.Loading)
    fun getBuddiesState(): StateFlow<BuddiesUiState> = buddiesState

    /**
     * A StateFlow keeps only its latest value and skips equal ones, so acknowledgeEvent resets it
     * and a repeated event can be noticed again.
     */
    private val events: MutableStateFlow<BuddiesEvent> = MutableStateFlow(BuddiesEvent.AcknowledgeEvent)
    fun getEventFlow(): StateFlow<BuddiesEvent> = events

    init {
        initBuddies()
        observeBuddies()
    }

    private fun initBuddies() {
        launchTask {
            buddies = buddyRepository.getBuddies()
            buildAndEmitState()
        }
    }

    private fun observeBuddies() {
        viewModelScope.launch {
            buddyRepository.observeBuddies()
                .onEach { buddies = it }
                .catch { processError(it) }
                .collect { buildAndEmitState() }
        }
    }

    /**
     * The query is reset to empty, so any list change drops an active search filter.
     */
    private suspend fun buildAndEmitState() {
        searchKeys = getBuddySearchKeysUseCase.invoke(buddies)
        val items = buddies.toCustomerViewItems()
        val isEmptyState = buddies.isEmpty()
        buddiesState.emit(BuddiesUiState.Content("", items, isEmptyState))
    }

    fun acknowledgeEvent() {
        viewModelScope.launch { events.emit(BuddiesEvent.AcknowledgeEvent) }
    }

    fun onBuddyClick(item: CustomerItem) {
        viewModelScope.launch {
            // A click on an id no longer in the list is ignored.
            val buddy = buddies.find { it.id == item.id } ?: return@launch
            events.emit(BuddiesEvent.BuddyClickEvent(buddy.id))
        }
    }

    /**
     * Subclass hook, run after blockBuddy succeeds and before the removed event goes out.
     */
    protected open fun onBuddyRemoved(buddyName: String?) {}

    fun onRemoveBuddyClick(buddyId: Int) {
        viewModelScope.launch {
            val buddy = buddies.find { it.id == buddyId } ?: return@launch
            events.emit(
                BuddiesEvent.RemoveBuddyRequest(
                    buddyId = buddy.id,
                    userId = buddy.guid,
                    name = buddy.name,
                    isRemoving = false,
                ),
            )
        }
    }

    fun onSearchInputChange(input: String) {
        // Input typed while still Loading is dropped.
        val currentContent = buddiesState.value as? BuddiesUiState.Content ?: return
        viewModelScope.launch {
            val lowercaseInput = input.lowercase()
            val items = searchBuddyUseCase.invoke(buddies, lowercaseInput, searchKeys).toCustomerViewItems()
            // Other fields carry over from the current content, so the empty-state flag still
            // reflects the whole list, not the search result.
            buddiesState.emit(currentContent.copy(query = input, items = items))
        }
    }

    fun removeBuddy() {
        // Only acts while the current event is a remove request from onRemoveBuddyClick that has
        // not been acknowledged yet.
        val removeRequest = events.value as? BuddiesEvent.RemoveBuddyRequest ?: return
        launchTask {
            // The same request with isRemoving set to true goes out first, so the UI can show
            // progress while blockBuddy runs.
            events.emit(removeRequest.copy(isRemoving = true))
            buddyRepository.blockBuddy(removeRequest.buddyId)
            onBuddyRemoved(removeRequest.name)
            events.emit(BuddiesEvent.BuddyRemovedEvent(removeRequest.name))
        }
    }
}
