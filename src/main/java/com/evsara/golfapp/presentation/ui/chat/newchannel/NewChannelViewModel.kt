/*
 * Drives the new-chat screen: it loads the current customer, the buddies and the facility, then
 * keeps one UI state that moves from a CreateState list to a GroupState member picker to a
 * NameGroupState naming step. Picking a buddy or the facility in CreateState starts a one-to-one
 * channel at once; in GroupState it toggles membership, and onStartGroupChat finally creates the
 * group. Chat results and navigation go out through eventFlow, which acknowledgeEvent resets to
 * Acknowledge. The buddy list, its search keys and the connected chat ids are fields shared by
 * initData, the buddy observer and the search and selection handlers.
 */
package com.evsara.golfapp.presentation.ui.chat.newchannel

import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsEvent
import state.NewChannelEvent
import state.NewChannelItem
import com.evsara.golfapp.repository.facility.FacilityRepository2
import com.evsara.shared.common.models.exceptions.ChatUnavailableException
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.chat.common.wrapper.ChatClientProvider
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.customer.common.toCustomerItem
import com.evsara.shared.presentation.ui.customer.common.toCustomerViewItem
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem
import com.evsara.shared.presentation.usecase.buddies.BuddiesListUseCase
import com.evsara.shared.presentation.usecase.buddies.BuddiesUseCase
import com.evsara.shared.presentation.usecase.chat.ChatCreationUseCase
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.buddy.BuddyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import buddy.Buddy
import customer.CustomerInfo
import facility.Facility
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import buddies.BuddyItem
import app.chat.models.FacilityChatLevel

@HiltViewModel
class NewChannelViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val buddyRepository: BuddyRepository,
    private val facilityRepository: FacilityRepository2,
    private val searchBuddyUseCase: BuddiesUseCase,
    private val getBuddySearchKeysUseCase: BuddiesListUseCase,
    private val getChatAdminUserIdUseCase: ChatCreationUseCase,
    private val chatClientProvider: ChatClientProvider,
    private val internalResourceProvider: ResourceProvider

) : BaseSharedViewModel() {

    /**
     * Set only inside initData; reading either before that load has finished, or after it failed,
     * throws UninitializedPropertyAccessException, so every facility and group handler depends on
     * initData having succeeded.
     */
    private lateinit var customerInfo: CustomerInfo
    private lateinit var facility: Facility

    private val mutableUiState = MutableStateFlow<NewChannelItem>(createInitialState())
    val uiState: StateFlow<NewChannelItem> = mutableUiState

    /**
     * A StateFlow drops an emission equal to its current value, so acknowledgeEvent must put
     * Acknowledge back before the same event, such as OpenChat with the same channel id, can reach
     * the screen again.
     */
    private val mutableEventFlow = MutableStateFlow<NewChannelEvent>(NewChannelEvent.Acknowledge)
    val eventFlow: StateFlow<NewChannelEvent> = mutableEventFlow

    /**
     * Written by initData and by the buddy observer, always together with buddySearchKeys, so each
     * search uses keys built from the list it filters.
     */
    private var buddies = emptyList<Buddy>()
    private var buddySearchKeys = emptyMap<Int, String>()
    /**
     * Ids the chat client already knows, filled by initConnectedUserIds; while null, every buddy
     * and the facility count as not connected in group mode.
     */
    private var connectedUserIds: List<String>? = null

    /**
     * Snapshots taken when leaving a step, so onBack can restore its search results and
     * selections; null until that step has been left once.
     */
    private var lastCreateState: NewChannelItem.CreateState? = null
    private var lastGroupState: NewChannelItem.GroupState? = null

    init {
        initData()
        observeBuddies()
    }

    /**
     * Starts with hasBuddies true and isEmpty false and an empty list; initData and the buddy
     * observer later replace these from the loaded buddies.
     */
    private fun createInitialState(): NewChannelItem = NewChannelItem.CreateState(
        title = internalResourceProvider.getString(R.string.Chat_NewMessage_Title),
        searchQuery = "",
        facility = null,
        customer = emptyList(),
        hasBuddies = true,
        isEmpty = false
    )

    private fun mapBuddiesToViews(buddies: List<Buddy>): List<CustomerItem> = buddies.map { it.toCustomerViewItem() }

    /**
     * Group-mode chip for the facility; its id is the chat admin user id, not the facility id, so
     * it matches connectedUserIds and the lookups in onFacilitySelect and
     * onGroupMembersSelectionDone.
     */
    private fun toFacilityItem(facility: Facility) = BuddyItem(
        id = getChatAdminUserIdUseCase(facility.id),
        name = facility.name,
        imageUrl = facility.logoUrl,
        isSelected = true
    )

    /**
     * List and naming-step row for the facility; its id is the facility id, which onStartGroupChat
     * maps back to the chat admin user id.
     */
    private fun toCustomerView(facility: Facility) = CustomerItem(
        id = facility.id,
        name = facility.name,
        subtitle = "",
        imageUrl = facility.logoUrl
    )

    /**
     * Asks the chat client which of the buddies' guids plus the facility's chat admin id exist;
     * facility must be set first, which is why initData calls this after fetchFacility.
     */
    private fun initConnectedUserIds() {
        runSafely {
            val connectedIds = buddies.map { it.guid }
            val chatAdminId = getChatAdminUserIdUseCase(facility.id)
            connectedUserIds = chatClientProvider.getConnectedUserIds(connectedIds + chatAdminId)
        }
    }

    private fun initData() {
        runSafely {
            customerInfo = accountRepository.getCustomerInfo(false)
            buddies = buddyRepository.getBuddies(true)
            buddySearchKeys = getBuddySearchKeysUseCase(buddies)
            facility = facilityRepository.fetchFacility(false)
            initConnectedUserIds()
            // Only a CreateState is filled; if the user has already switched to group mode, the
            // loaded lists are not written into the screen.
            val currentState = mutableUiState.value as? NewChannelItem.CreateState
            if (currentState != null) {
                mutableUiState.emit(
                    currentState.copy(
                        facility = toCustomerView(facility)
                            .takeIf { facility.chatLevel == FacilityChatLevel.ALL },
                        customer = mapBuddiesToViews(buddies),
                        hasBuddies = buddies.isNotEmpty()
                    )
                )
            }
        }
    }

    private fun observeBuddies() {
        viewModelScope.launch {
            buddyRepository.observeBuddies()
                .onEach {
                    buddies = it
                    buddySearchKeys = getBuddySearchKeysUseCase(it)
                }
                .catch { processError(it) }
                .collect { updatedBuddies ->
                    val currentState = mutableUiState.value as? NewChannelItem.CreateState ?: return@collect
                    val query = currentState.searchQuery
                    // Re-applies the current query: hasBuddies follows the whole list and isEmpty
                    // the filtered one, so with three buddies and a query matching none,
                    // hasBuddies is true and isEmpty is true.
                    val shownBuddies = if (query.isBlank()) updatedBuddies
                    else searchBuddyUseCase(updatedBuddies, query, buddySearchKeys)
                    mutableUiState.emit(
                        currentState.copy(
                            customer = mapBuddiesToViews(shownBuddies),
                            hasBuddies = updatedBuddies.isNotEmpty(),
                            isEmpty = shownBuddies.isEmpty()
                        )
                    )
                }
        }
    }

    private fun startChat(userId: String, userName: String, isWithFacility: Boolean) {
        // A ChatUnavailableException is tracked and turned into a StartChatFor event naming the
        // other party, and the handler returns true; any other error goes to processError, resets
        // the event and returns false.
        runSafely(
            onError = { e ->
                if (e is ChatUnavailableException) {
                    trackEvent(AnalyticsEvent.Chat.ChatUnavailable(e.message))
                    mutableEventFlow.emit(
                        if (isWithFacility) NewChannelEvent.StartChatForFacility(userName)
                        else NewChannelEvent.StartChatForUser(userName)
                    )
                    true
                } else {
                    processError(e)
                    acknowledgeEvent()
                    false
                }
            },
            scheduleLoading = true
        ) {
            // The first NewConversationStarted flag is false here and true in startGroupChat.
            val channelId = chatClientProvider.startChannel(userId)
            trackEvent(AnalyticsEvent.Chat.NewConversationStarted(false, isWithFacility))
            mutableEventFlow.emit(NewChannelEvent.OpenChat(channelId))
        }
    }

    private fun startGroupChat(memberIds: List<String>, name: String) {
        runSafely(
            onError = {
                acknowledgeEvent()
                false
            },
            scheduleLoading = true
        ) {
            // The current customer's guid goes first, so memberIds holds only the others; two
            // buddies give a channel created with three ids.
            val allMembers = listOf(customerInfo.guid) + memberIds
            val channelId = chatClientProvider.startGroupChannel(allMembers, name)
            // memberIds hold chat ids, so the facility is detected by its chat admin id rather
            // than its facility id.
            val containsFacility =
                memberIds.contains(getChatAdminUserIdUseCase(facility.id))
            trackEvent(AnalyticsEvent.Chat.NewConversationStarted(true, containsFacility))
            mutableEventFlow.emit(NewChannelEvent.OpenChat(channelId))
        }
    }

    fun onAddBuddyClick() {
        viewModelScope.launch {
            mutableEventFlow.emit(NewChannelEvent.AddBuddy)
        }
    }

    fun onBack() {
        viewModelScope.launch {
            // Steps back one level using the saved snapshots; if no snapshot exists, or already on
            // CreateState, nothing changes.
            when (mutableUiState.value) {
                is NewChannelItem.GroupState -> lastCreateState?.let { mutableUiState.emit(it) }
                is NewChannelItem.NameGroupState -> lastGroupState?.let { mutableUiState.emit(it) }
                is NewChannelItem.CreateState -> Unit
            }
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            mutableEventFlow.emit(NewChannelEvent.Acknowledge)
        }
    }

    fun onStartGroupChat() {
        val currentState = uiState.value as? NewChannelItem.NameGroupState ?: return

        // Naming-step items carry buddy ids, so each is mapped back to that buddy's guid; items
        // with no matching buddy, such as the facility row, are dropped here.
        val members = currentState.members.mapNotNull { viewItem ->
            buddies.firstOrNull { it.id == viewItem.id }?.guid
        }
        // The facility takes part in the chat through its chat admin user
        val facilityMember = currentState.members.firstOrNull { it.id == facility.id }

        startGroupChat(
            members + listOfNotNull(facilityMember?.let { getChatAdminUserIdUseCase(it.id) }),
            currentState.name
        )
    }

    fun onCustomerSelect(data: CustomerItem) {
        // An id that is not among the cached buddies is ignored.
        val customer = buddies.find { it.id == data.id } ?: return
        viewModelScope.launch {
            when (val currentState = mutableUiState.value) {
                is NewChannelItem.GroupState -> {
                    // In group mode only users the chat client already knows can be added;
                    // otherwise, including while connectedUserIds is null, the user gets
                    // StartChatForUser instead.
                    if (connectedUserIds?.contains(customer.guid) == true) {
                        val isSelected = currentState.selectedIds.contains(data.id)
                        // selectedIds hold buddy ids for the list's selection marks while members
                        // hold the chips built by toCustomerItem; a tap adds to or removes from
                        // both.
                        val members = if (isSelected) {
                            currentState.members.filterNot { it.id == customer.guid }
                        } else {
                            currentState.members + customer.toCustomerItem(true)
                        }
                        val selectedIds = if (isSelected) {
                            currentState.selectedIds.filterNot { it == customer.id }
                        } else {
                            currentState.selectedIds + customer.id
                        }
                        mutableUiState.emit(
                            currentState.copy(
                                selectedIds = selectedIds,
                                members = members,
                                isValid = members.size > 1
                            )
                        )
                    } else {
                        trackEvent(AnalyticsEvent.Chat.ChatUnavailable("user_not_created"))
                        mutableEventFlow.emit(NewChannelEvent.StartChatForUser(customer.name))
                    }
                }

                is NewChannelItem.CreateState -> startChat(customer.guid, customer.name, false)
                else -> Unit
            }
        }
    }

    fun onFacilitySelect() {
        viewModelScope.launch {
            when (val currentState = mutableUiState.value) {
                is NewChannelItem.GroupState -> {
                    // Same connection rule as for buddies, applied to the facility's chat admin
                    // id; selection is read from the chips by that id.
                    val isConnected = connectedUserIds
                        ?.contains(getChatAdminUserIdUseCase(facility.id)) == true
                    val adminId = getChatAdminUserIdUseCase(facility.id)
                    val isSelected = currentState.members.any { it.id == adminId }
                    if (isConnected) {
                        val members = if (isSelected) {
                            currentState.members.filterNot { it.id == adminId }
                        } else {
                            currentState.members + toFacilityItem(facility)
                        }
                        mutableUiState.emit(
                            currentState.copy(
                                members = members,
                                isValid = members.size > 1
                            )
                        )
                    } else {
                        trackEvent(AnalyticsEvent.Chat.ChatUnavailable("user_not_created"))
                        mutableEventFlow.emit(NewChannelEvent.StartChatForFacility(facility.name))
                    }
                }
                is NewChannelItem.CreateState -> {
                    val adminId = getChatAdminUserIdUseCase(facility.id)
                    startChat(adminId, facility.name, true)
                }
                else -> Unit
            }
        }
    }

    fun onGroupMembersSelectionDone() {
        val state = mutableUiState.value as? NewChannelItem.GroupState ?: return

        // Saved so onBack from the naming step returns to this selection.
        lastGroupState = state

        // Each chip id is a chat id: a buddy guid becomes that buddy's list item, the chat admin
        // id becomes the facility row, and any other id is dropped by mapNotNull.
        val members = state.members.mapNotNull { member ->
            buddies.firstOrNull { it.guid == member.id }?.let { it.toCustomerViewItem() }
                ?: toCustomerView(facility)
                    .takeIf { getChatAdminUserIdUseCase(facility.id) == member.id }
        }
        // The name starts empty, so isValid stays false until onGroupNameChange gets a non-blank
        // value.
        viewModelScope.launch {
            mutableUiState.emit(
                NewChannelItem.NameGroupState(
                    title = resourceProvider.getString(R.string.Chat_NewMessage_GroupNameTitle),
                    name = "",
                    members = members,
                    isValid = false
                )
            )
        }
    }

    fun onGroupNameChange(value: String) {
        val currentState = mutableUiState.value as? NewChannelItem.NameGroupState ?: return
        viewModelScope.launch {
            // A name of only spaces keeps the group invalid.
            mutableUiState.emit(currentState.copy(name = value, isValid = value.isNotBlank()))
        }
    }

    fun onNewGroupClick() {
        viewModelScope.launch {
            // Works only from CreateState; the query, list and facility row carry over so picking
            // continues the current search, with an empty selection.
            val currentState = mutableUiState.value as? NewChannelItem.CreateState ?: return@launch
            lastCreateState = currentState

            mutableUiState.emit(
                NewChannelItem.GroupState(
                    title = resourceProvider.getString(R.string.Chat_NewMessage_GroupTitle),
                    query = currentState.searchQuery,
                    facility = currentState.facility,
                    customer = currentState.customer,
                    hasBuddies = currentState.hasBuddies,
                    isEmpty = currentState.isEmpty,
                    selectedIds = emptyList(),
                    members = emptyList(),
                    isValid = false
                )
            )
        }
    }

    /**
     * Removes the chip by id; only members and isValid change here.
     */
    fun onRemoveGroupMemberClick(data: BuddyItem) {
        val currentState = mutableUiState.value as? NewChannelItem.GroupState ?: return
        viewModelScope.launch {
            val members = currentState.members.filterNot { it.id == data.id }
            mutableUiState.emit(
                currentState.copy(
                    members = members,
                    isValid = members.size > 1
                )
            )
        }
    }

    fun onSearchQueryChange(value: String) {
        viewModelScope.launch {
            // A blank query shows all cached buddies; the local buddies below holds the mapped
            // view items and shadows the field.
            val searchResult = if (value.isBlank()) buddies
            else searchBuddyUseCase(buddies, value, buddySearchKeys)
            val buddies = mapBuddiesToViews(searchResult)
            val isEmpty = searchResult.isEmpty()

            // The naming step has no list, so the query is ignored there.
            when (val currentState = mutableUiState.value) {
                is NewChannelItem.CreateState -> {
                    mutableUiState.emit(
                        currentState.copy(
                            searchQuery = value,
                            customer = buddies,
                            isEmpty = isEmpty,
                        )
                    )
                }

                is NewChannelItem.GroupState -> {
                    mutableUiState.emit(
                        currentState.copy(
                            query = value,
                            customer = buddies,
                            isEmpty = isEmpty,
                        )
                    )
                }

                else -> Unit
            }
        }
    }

}
