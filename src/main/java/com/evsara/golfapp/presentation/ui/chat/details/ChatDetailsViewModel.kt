/*
 * Loads the channel once on creation and publishes it as a single list state, which loadDetails
 * rebuilds after every successful change (mute, added or removed members). User actions go through
 * one event state. A click sets a confirmation event, and the matching confirm method reads that
 * event back, marks it loading and runs the chat client call. acknowledgeEvent then resets it to
 * Acknowledged, whether the call succeeds or fails. Remote calls run inside runSafely, and
 * members, allMemberIds and memberToRemove carry state between the click and confirm steps.
 */
package com.evsara.golfapp.presentation.ui.chat.details

import androidx.lifecycle.SavedStateHandle
import buddies.BuddyItem
import chat.ChatMember
import chatdetails.ChatDetailsEvent
import chatdetails.ChatListItem
import chatmodel.ChatChannelDetails
import com.evsara.golfapp.presentation.ui.chat.addmember.utils.AddChatMemberState
import com.evsara.golfapp.repository.facility.FacilityRepository2
import com.evsara.shared.presentation.ui.chat.common.wrapper.ChatClientProvider
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.requireArgument
import com.evsara.shared.presentation.usecase.chat.ChatCreationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.ChatNotificationSettings

/**
 * Details of the chat channel in the "id" argument: its members (without the signed-in customer),
 * mute, report, leave, and for groups adding and removing members.
 */
@HiltViewModel
class ChatDetailsViewModel @Inject constructor(
    private val facilityRepository: FacilityRepository2,
    private val chatClientProvider: ChatClientProvider,
    private val getChatAdminUserIdUseCase: ChatCreationUseCase,
    private val addMemberState: AddChatMemberState,
    savedStateHandle: SavedStateHandle,
) : BaseSharedViewModel() {

    /**
     * Required navigation argument; the chat routes carry the channel id under "id".
     */
    private val channelId: String = savedStateHandle.requireArgument("id")

    /**
     * Only the footer until the first load succeeds; each load then replaces the whole value.
     */
    private val mutableListItems = MutableStateFlow<ChatListItem>(ChatListItem.FooterSection)
    val listItems: StateFlow<ChatListItem> = mutableListItems

    /**
     * Holds one event at a time, so a new event replaces any that was not yet acknowledged.
     */
    private val mutableEvents = MutableStateFlow<ChatDetailsEvent>(ChatDetailsEvent.Acknowledged)
    val events: StateFlow<ChatDetailsEvent> = mutableEvents

    /**
     * allMemberIds includes the signed-in customer while members leaves them out; both are
     * replaced on every load.
     */
    private var allMemberIds: List<String> = emptyList()
    private var members: List<BuddyItem> = emptyList()
    /**
     * Set by onRemoveMemberClick and read by removeMember, because the confirmation event carries
     * only the member's name.
     */
    private var memberToRemove: BuddyItem? = null

    init {
        loadDetails()
    }

    private fun loadDetails() {
        runSafely {
            val details = chatClientProvider.getChannelDetails(channelId)
            val currentUserId = chatClientProvider.currentUser()?.id
            allMemberIds = details.members.map { it.id }
            members = details.members
                .filter { it.id != currentUserId }
                .map { BuddyItem(id = it.id, name = it.name, imageUrl = it.image, isSelected = false) }
            // Null when the channel offers no mute action.
            val settings = details.actions
                .filterIsInstance<ChatChannelDetails.Action.Mute>()
                .firstOrNull()
                ?.let { ChatNotificationSettings(it.isMuted) }
            val canLeave = ChatChannelDetails.Action.Leave in details.actions
            // When chatChannelType is true the section has no edit flag; otherwise canEdit comes
            // from the UpdateMembers action.
            mutableListItems.value = if (details.chatChannelType) {
                ChatListItem.MembersSection(members, settings, canLeave)
            } else {
                val canEdit = ChatChannelDetails.Action.UpdateMembers in details.actions
                ChatListItem.MembersListSection(members, settings, canLeave, canEdit)
            }
        }
    }

    fun acknowledgeEvent() {
        mutableEvents.value = ChatDetailsEvent.Acknowledged
    }

    /**
     * Opens the add-member picker for this channel. Current members are not offered again, and the
     * facility is offered only while its admin is not a member yet.
     */
    fun onAddMemberClick() {
        runSafely {
            val facility = facilityRepository.fetchFacility(false)
            addMemberState.channelId = channelId
            addMemberState.selectedMembers = allMemberIds
            // True when the facility admin's id is already a member, e.g. allMemberIds [a, admin]
            // gives true and [a, b] gives false.
            addMemberState.isSelectionChanged = getChatAdminUserIdUseCase(facility.id) in allMemberIds
            mutableEvents.value = ChatDetailsEvent.AddMembers
        }
    }

    fun onMembersAdded(users: List<ChatMember>) {
        acknowledgeEvent()
        // An empty list means nothing was added, so no reload is needed.
        if (users.isNotEmpty()) loadDetails()
    }

    fun onMuteToggleChange(isMuted: Boolean) {
        runSafely {
            chatClientProvider.muteChannel(channelId, isMuted)
            loadDetails()
        }
    }

    /** Reporting is offered in one-to-one chats, for the other member. */
    fun onReportClick() {
        // The first member other than the signed-in customer; with no other member no confirmation
        // is shown.
        val member = members.firstOrNull() ?: return
        mutableEvents.value = ChatDetailsEvent.ReportConfirmation(member.name, false)
    }

    fun reportMember() {
        // Runs only while the report confirmation is pending, so confirming again after
        // acknowledgement does nothing.
        val event = mutableEvents.value as? ChatDetailsEvent.ReportConfirmation ?: return
        val member = members.firstOrNull() ?: return
        mutableEvents.value = event.copy(isLoading = true)
        // On failure the confirmation is dismissed instead of being left in its loading state.
        runSafely(onError = { acknowledgeEvent(); false }) {
            chatClientProvider.flagUser(member.id)
            acknowledgeEvent()
        }
    }

    fun onLeaveClick() {
        mutableEvents.value = ChatDetailsEvent.LeaveConfirmation(false)
    }

    /** Leaves the channel; the screen then goes back to the chat list. */
    fun leaveChannel() {
        // true here against false from onLeaveClick marks the confirmation as in progress while
        // the channel is hidden.
        mutableEvents.value = ChatDetailsEvent.LeaveConfirmation(true)
        runSafely(onError = { acknowledgeEvent(); false }) {
            chatClientProvider.hideChannel(channelId)
            // Ends with NavigateBack rather than Acknowledged, so the screen leaves the channel
            // instead of staying on it.
            mutableEvents.value = ChatDetailsEvent.NavigateBack
        }
    }

    fun onRemoveMemberClick(member: BuddyItem) {
        memberToRemove = member
        mutableEvents.value = ChatDetailsEvent.RemoveConfirmation(member.name, false)
    }

    fun removeMember() {
        val event = mutableEvents.value as? ChatDetailsEvent.RemoveConfirmation ?: return
        // Both the pending confirmation and the remembered member are required; if either is
        // missing nothing happens.
        val member = memberToRemove ?: return
        mutableEvents.value = event.copy(isLoading = true)
        runSafely(onError = { acknowledgeEvent(); false }) {
            chatClientProvider.removeMember(channelId, member.id)
            memberToRemove = null
            acknowledgeEvent()
            // Reloading drops the removed member from members and allMemberIds.
            loadDetails()
        }
    }
}
