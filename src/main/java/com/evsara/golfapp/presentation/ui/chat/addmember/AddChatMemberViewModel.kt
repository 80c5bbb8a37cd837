package com.evsara.golfapp.presentation.ui.chat.addmember

import alert.AlertState
import androidx.lifecycle.viewModelScope
import buddy.Buddy
import buddysearch.BuddySearchState
import app.chat.models.FacilityChatLevel
import chatmember.ChannelMember
import chat.state.ChatState
import chat.state.ScreenState
import com.evsara.golfapp.presentation.ui.chat.addmember.utils.AddChatMemberState
import com.evsara.golfapp.repository.facility.FacilityRepository2
import com.evsara.shared.presentation.ui.chat.common.wrapper.ChatClientProvider
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.customer.common.toCustomerViewItem
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem
import com.evsara.shared.presentation.usecase.buddies.BuddiesListUseCase
import com.evsara.shared.presentation.usecase.buddies.BuddiesUseCase
import com.evsara.shared.presentation.usecase.chat.ChatCreationUseCase
import com.evsara.shared.repository.buddy.BuddyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import facility.Facility
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Offers the user's buddies and, optionally, the facility as new members of the channel in
 * dataHolder.channelId. Buddies already listed in dataHolder.selectedMembers are always filtered
 * out.
 */
@HiltViewModel
class AddChatMemberViewModel @Inject constructor(
    private val buddyRepository: BuddyRepository,
    private val facilityRepository: FacilityRepository2,
    private val searchBuddyUseCase: BuddiesUseCase,
    private val getBuddySearchKeysUseCase: BuddiesListUseCase,
    private val getChatAdminUserIdUseCase: ChatCreationUseCase,
    private val chatClientProvider: ChatClientProvider,
    private val dataHolder: AddChatMemberState,
) : BaseSharedViewModel() {

    private var buddies: List<Buddy> = emptyList()
    private var buddySearchKeys: Map<Int, String> = emptyMap()
    /**
     * Assigned only in initData. Reading it earlier, as onFacilitySelect and onButtonClick do,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var facility: Facility
    /**
     * Stays null until the chat service resolves ids. While it is null, every buddy and the
     * facility are reported as unavailable.
     */
    private var connectedUserIds: List<String>? = null

    private val _screenState: MutableStateFlow<ScreenState> = MutableStateFlow(initialScreenState())
    val screenState: StateFlow<ScreenState>
        get() = _screenState

    private val _chatState: MutableStateFlow<ChatState> = MutableStateFlow(ChatState.Empty)
    val chatState: StateFlow<ChatState>
        get() = _chatState

    init {
        observeBuddies()
    }

    private fun initialScreenState(): ScreenState {
        return ScreenState.LoadedState(
            searchState = BuddySearchState(
                searchQuery = "",
                isLoading = false,
                allItems = emptyList(),
                selectedIds = emptyList(),
                showActionButton = false,
            ),
            facilityChatUser = null,
            isFacilitySelected = false,
            hasBuddies = false,
        )
    }

    // Resolves which of the buddies and the facility admin are known to the chat service.
    private fun initConnectedUserIds() {
        runSafely {
            val memberIds = buddies.map { it.id }
            val facilityChatUser = getChatAdminUserIdUseCase.getChatAdminUserId(facility.id)
            connectedUserIds = chatClientProvider.resolveMemberIds(memberIds + facilityChatUser)
        }
    }

    private fun List<Buddy>.toCustomerItems(): List<CustomerItem> =
        map { buddy -> buddy.toCustomerViewItem() }

    private fun observeBuddies() {
        viewModelScope.launch {
            buddyRepository.observeBuddies()
                .onEach { buddyList ->
                    // Members already in the chat are not offered again.
                    buddies = buddyList.filter {
                        !dataHolder.selectedMembers.contains(it.id)
                    }
                }
                .catch { processError(it) }
                .collect { buddyList ->
                    val current = _screenState.value as? ScreenState.LoadedState ?: return@collect
                    _screenState.emit(
                        current.copy(
                            searchState = current.searchState.copy(
                                allItems = buddies.toCustomerItems()
                            ),
                            hasBuddies = buddyList.isNotEmpty(),
                        )
                    )
                }
        }
    }

    fun initData() {
        runSafely {
            buddies = buddyRepository.getBuddies(forceRefresh = true)
                .filter { buddy -> !dataHolder.selectedMembers.contains(buddy.id) }
            buddySearchKeys = getBuddySearchKeysUseCase.getSearchKeys(buddies)
            facility = facilityRepository.getFacility(forceRefresh = false)
            // Must run after facility is assigned, because it reads facility.id.
            initConnectedUserIds()
            val customerItems = buddies.toCustomerItems()
            val facilityCustomerUser = CustomerItem(
                id = facility.id,
                name = facility.name,
                phoneNumber = "",
                avatarUrl = facility.avatarUrl,
            )
            // The facility is only offered as a member when its chat is open to everyone.
            val facilityChatUser = if (!dataHolder.isSelectionChanged &&
                facility.level == FacilityChatLevel.ALL
            ) {
                facilityCustomerUser
            } else {
                null
            }
            // This replaces the whole state, so any previous query, buddy selection and facility
            // selection are dropped.
            _screenState.emit(
                ScreenState.LoadedState(
                    searchState = BuddySearchState(
                        searchQuery = "",
                        isLoading = false,
                        allItems = customerItems,
                        selectedIds = emptyList(),
                        showActionButton = false,
                    ),
                    facilityChatUser = facilityChatUser,
                    isFacilitySelected = false,
                    hasBuddies = buddies.isNotEmpty(),
                )
            )
        }
    }

    fun onAddBuddyClick() {
        viewModelScope.launch {
            _chatState.emit(ChatState.Idle)
        }
    }

    fun onButtonClick() {
        val state = _screenState.value as? ScreenState.LoadedState ?: return
        // selectedIds hold customer ids for the list items, while ChannelMember takes the chat
        // user id (buddy.id). The two id spaces must not be mixed.
        val toBeAdded = buddies.filter { it.customerId in state.searchState.selectedIds }

        runSafely {
            mutableState.emit(AlertState.Loading)
            val buddyMembers = toBeAdded.map {
                ChannelMember(userId = it.id, userName = it.name, userImage = it.avatarUrl)
            }
            val facilityChatUser = state.facilityChatUser
            // The facility is added only when all three hold: it was offered, its admin id
            // resolves to non-null, and it is selected. The admin id is looked up even when the
            // facility is not selected.
            val facilityMember = if (facilityChatUser != null) {
                getChatAdminUserIdUseCase.getChatAdminUserId(facilityChatUser.id)?.let {
                    if (state.isFacilitySelected) {
                        ChannelMember(
                            userId = it,
                            userName = facility.name,
                            userImage = facility.avatarUrl,
                        )
                    } else {
                        null
                    }
                }
            } else {
                null
            }
            val memberList = buddyMembers + listOfNotNull(facilityMember)
            chatClientProvider.addMembers(
                channelId = dataHolder.channelId,
                memberIds = memberList.map { it.userId },
            )
            // Emitted only after addMembers returns. If the call throws, runSafely handles the
            // failure and no MembersAdded event is sent.
            _chatState.emit(ChatState.MembersAdded(memberList))
        }
    }

    fun onCustomerSelect(item: CustomerItem) {
        val state = _screenState.value as? ScreenState.LoadedState ?: return
        val buddy = buddies.find { it.customerId == item.id } ?: return
        viewModelScope.launch {
            // A null connectedUserIds counts as not available.
            val isChatAvailable = connectedUserIds?.contains(buddy.id) == true
            if (isChatAvailable) {
                val selected = state.searchState.selectedIds
                // The buddy was found by customerId == item.id, so item.id and buddy.customerId
                // are equal here. Tapping toggles the id: with [3, 7] selected, tapping 7 gives
                // [3], and tapping 5 gives [3, 7, 5].
                val newSelected = if (selected.contains(item.id)) {
                    selected.filter { it != buddy.customerId }
                } else {
                    selected + buddy.customerId
                }
                _screenState.emit(
                    state.copy(
                        searchState = state.searchState.copy(
                            selectedIds = newSelected,
                            showActionButton = state.isFacilitySelected || newSelected.isNotEmpty(),
                        )
                    )
                )
            } else {
                _chatState.emit(ChatState.ChatUnavailable(buddy.name))
            }
        }
    }

    fun onFacilitySelect() {
        val state = _screenState.value as? ScreenState.LoadedState ?: return
        viewModelScope.launch {
            val connected = connectedUserIds
            // Selecting the facility requires that its chat admin id is among the resolved ids.
            if (connected != null &&
                connected.contains(getChatAdminUserIdUseCase.getChatAdminUserId(facility.id))
            ) {
                val newValue = !state.isFacilitySelected
                _screenState.emit(
                    state.copy(
                        searchState = state.searchState.copy(
                            showActionButton = newValue || state.searchState.selectedIds.isNotEmpty()
                        ),
                        isFacilitySelected = newValue,
                    )
                )
            } else {
                _chatState.emit(ChatState.FacilityChatUnavailable(facility.name))
            }
        }
    }

    fun onSearchQueryChange(query: String) {
        val state = _screenState.value as? ScreenState.LoadedState ?: return
        viewModelScope.launch {
            // A blank query, including one that is only spaces, restores the full list without
            // calling the search use case.
            val items = if (query.isBlank()) {
                buddies.toCustomerItems()
            } else {
                searchBuddyUseCase.search(
                    allItems = buddies,
                    query = query,
                    keys = buddySearchKeys,
                ).toCustomerItems()
            }
            _screenState.emit(
                state.copy(
                    searchState = state.searchState.copy(
                        searchQuery = query,
                        allItems = items,
                    )
                )
            )
        }
    }

    /**
     * StateFlow replays its latest value to new collectors, so a handled event is reset to Empty
     * to keep it from being shown again.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            _chatState.emit(ChatState.Empty)
        }
    }
}
