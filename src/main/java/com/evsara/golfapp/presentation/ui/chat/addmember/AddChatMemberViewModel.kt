/*
 * Drives the screen for adding people to an existing chat channel. It loads the user's buddies,
 * drops those already listed in dataHolder.selectedMembers, and may offer the facility as one
 * extra member. The UI reads a single ScreenState.Data snapshot, and each callback copies that
 * snapshot and emits it again. A tap selects a buddy or the facility only when the chat client
 * reports that user as connected; otherwise a one-off ChatState event names the unavailable party.
 * initData must run before the facility-dependent callbacks, and onButtonClick sends the chosen
 * user ids to the chat client and reports the added members through chatState.
 */
package com.evsara.golfapp.presentation.ui.chat.addmember

import alert.AlertState
import androidx.lifecycle.viewModelScope
import buddy.Buddy
import chat.ChatData
import app.chat.models.FacilityChatLevel
import chat.ChatMember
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

    /**
     * Buddies who can still be added. Both observeBuddies and initData replace this list, so it
     * drives the list items, searches and the selection lookups by id.
     */
    private var buddies: List<Buddy> = emptyList()
    /**
     * Built from buddies by getBuddySearchKeysUseCase and passed back into searchBuddyUseCase. It
     * is rebuilt every time buddies is replaced, so searches never use keys from an older list.
     */
    private var buddySearchKeys: Map<Int, String> = emptyMap()
    /**
     * Set only in initData. onButtonClick, onFacilitySelect and initConnectedUserIds read it, so
     * they need initData to have assigned it first.
     */
    private lateinit var facility: Facility
    /**
     * Stays null until initConnectedUserIds finishes. While it is null, onCustomerSelect and
     * onFacilitySelect treat every user as unavailable.
     */
    private var connectedUserIds: List<String>? = null

    /**
     * Starts as Data rather than a loading state, so the `as? ScreenState.Data` guards in the
     * callbacks pass from the first frame.
     */
    private val _screenState: MutableStateFlow<ScreenState> = MutableStateFlow(initialScreenState())
    val screenState: StateFlow<ScreenState>
        get() = _screenState

    /**
     * One-off events for the UI. Empty means nothing is pending, and acknowledgeEvent returns to
     * it after the UI has handled an event.
     */
    private val _chatState: MutableStateFlow<ChatState> = MutableStateFlow(ChatState.Empty)
    val chatState: StateFlow<ChatState>
        get() = _chatState

    init {
        observeBuddies()
    }

    private fun initialScreenState(): ScreenState {
        return ScreenState.Data(
            data = ChatData(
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
        // Resolves the facility's chat admin id and checks it together with the buddy guids in a
        // single getConnectedUserIds call.
        runSafely {
            val memberIds = buddies.map { it.guid }
            val facilityChatUser = getChatAdminUserIdUseCase(facility.id)
            connectedUserIds = chatClientProvider.getConnectedUserIds(memberIds + facilityChatUser)
        }
    }

    private fun List<Buddy>.toCustomerItems(): List<CustomerItem> =
        map { buddy -> buddy.toCustomerViewItem() }

    /**
     * Collects repository updates for as long as viewModelScope lives. Each new buddy list is
     * filtered and indexed in onEach before collect rebuilds the items.
     */
    private fun observeBuddies() {
        viewModelScope.launch {
            buddyRepository.observeBuddies()
                .onEach { buddyList ->
                    // Members already in the chat are not offered again.
                    buddies = buddyList.filter {
                        !dataHolder.selectedMembers.contains(it.guid)
                    }
                    // The keys must be rebuilt here, before collect runs the search on the new
                    // list.
                    buddySearchKeys = getBuddySearchKeysUseCase(buddies)
                }
                .catch { processError(it) }
                .collect { buddyList ->
                    val current = _screenState.value as? ScreenState.Data ?: return@collect
                    val query = current.data.searchQuery
                    // The search query currently on screen is applied again, so a list refresh
                    // does not undo the user's filter. For example, with the query "an", only
                    // matching buddies are shown after the update.
                    val shownBuddies = if (query.isBlank()) buddies
                    else searchBuddyUseCase(buddies, query, buddySearchKeys)
                    _screenState.emit(
                        current.copy(
                            data = current.data.copy(
                                allItems = shownBuddies.toCustomerItems()
                            ),
                            hasBuddies = buddies.isNotEmpty(),
                        )
                    )
                }
        }
    }

    fun initData() {
        runSafely {
            // Loads the buddies here as well, so the list and search keys are ready without
            // waiting for the first emission of observeBuddies.
            buddies = buddyRepository.getBuddies(true)
                .filter { buddy -> !dataHolder.selectedMembers.contains(buddy.guid) }
            buddySearchKeys = getBuddySearchKeysUseCase(buddies)
            facility = facilityRepository.fetchFacility(forceRefresh = false)
            // Needs both buddies and facility to be assigned first, which the steps above do.
            initConnectedUserIds()
            val customerItems = buddies.toCustomerItems()
            val facilityCustomerUser = CustomerItem(
                id = facility.id,
                name = facility.name,
                subtitle = "",
                imageUrl = facility.logoUrl,
            )
            // The facility is only offered as a member when its chat is open to everyone.
            val facilityChatUser = if (!dataHolder.isSelectionChanged &&
                facility.chatLevel == FacilityChatLevel.ALL
            ) {
                facilityCustomerUser
            } else {
                null
            }
            // Replaces the whole state, which clears any earlier query, selected ids and facility
            // selection.
            _screenState.emit(
                ScreenState.Data(
                    data = ChatData(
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
            // Used as the event for the add-buddy action. acknowledgeEvent later resets it to
            // Empty.
            _chatState.emit(ChatState.Idle)
        }
    }

    fun onButtonClick() {
        // The state snapshot is read before runSafely, so the selection sent is the one present at
        // the moment of the tap.
        val state = _screenState.value as? ScreenState.Data ?: return
        // selectedIds hold buddy ids for the list items, while ChatMember takes the chat user id
        // (buddy.guid). The two id spaces must not be mixed.
        val toBeAdded = buddies.filter { it.id in state.data.selectedIds }

        runSafely {
            mutableState.emit(AlertState.Loading)
            val buddyMembers = toBeAdded.map {
                ChatMember(userId = it.guid, userName = it.name, userImage = it.photoUrl)
            }
            val facilityChatUser = state.facilityChatUser
            // A facility member exists only when the facility was offered (facilityChatUser set in
            // initData) and the user also selected it. The admin id is fetched whenever the
            // facility was offered.
            val facilityMember = if (facilityChatUser != null) {
                getChatAdminUserIdUseCase(facilityChatUser.id).let {
                    if (state.isFacilitySelected) {
                        ChatMember(
                            userId = it,
                            userName = facility.name,
                            userImage = facility.logoUrl,
                        )
                    } else {
                        null
                    }
                }
            } else {
                null
            }
            // Buddies come first and the facility member, if any, is appended last. For example,
            // two selected buddies plus a selected facility give three members.
            val memberList = buddyMembers + listOfNotNull(facilityMember)
            // Only user ids reach the chat client. The full ChatMember list, with names and
            // images, is emitted afterwards for the UI.
            chatClientProvider.addMembers(
                channelId = dataHolder.channelId,
                memberIds = memberList.map { it.userId },
            )
            _chatState.emit(ChatState.MembersAdded(memberList))
        }
    }

    fun onCustomerSelect(item: CustomerItem) {
        val state = _screenState.value as? ScreenState.Data ?: return
        val buddy = buddies.find { it.id == item.id } ?: return
        viewModelScope.launch {
            // When connectedUserIds is null, the safe call gives null, which is not true, so the
            // tap is treated as unavailable.
            val isChatAvailable = connectedUserIds?.contains(buddy.guid) == true
            if (isChatAvailable) {
                val selected = state.data.selectedIds
                // The buddy was found by id == item.id, so item.id and buddy.id are equal here. Tapping toggles the id: with [3, 7] selected, tapping 7 gives
                // [3], and tapping 5 gives [3, 7, 5].
                val newSelected = if (selected.contains(item.id)) {
                    selected.filter { it != buddy.id }
                } else {
                    selected + buddy.id
                }
                _screenState.emit(
                    state.copy(
                        data = state.data.copy(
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
        val state = _screenState.value as? ScreenState.Data ?: return
        viewModelScope.launch {
            val connected = connectedUserIds
            // Checks the facility's chat admin id, not facility.id, against the connected users.
            if (connected != null &&
                connected.contains(getChatAdminUserIdUseCase(facility.id))
            ) {
                // Toggles the facility selection and leaves the selected buddy ids unchanged.
                val newValue = !state.isFacilitySelected
                _screenState.emit(
                    state.copy(
                        data = state.data.copy(
                            showActionButton = newValue || state.data.selectedIds.isNotEmpty()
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
        val state = _screenState.value as? ScreenState.Data ?: return
        viewModelScope.launch {
            // A blank or whitespace-only query shows the full buddy list without calling the
            // search use case.
            val items = if (query.isBlank()) {
                buddies.toCustomerItems()
            } else {
                searchBuddyUseCase(buddies, query, buddySearchKeys).toCustomerItems()
            }
            _screenState.emit(
                state.copy(
                    data = state.data.copy(
                        searchQuery = query,
                        allItems = items,
                    )
                )
            )
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            // Clears the pending event, so the same event is not handled twice.
            _chatState.emit(ChatState.Empty)
        }
    }
}
