package state

import buddies.BuddyItem
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem

/** The steps of the new-chat screen. */
sealed interface NewChannelItem {
    val title: String

    /** Pick one buddy or the facility to chat with; facility is null when its chat is closed. */
    data class CreateState(
        override val title: String,
        val searchQuery: String,
        val facility: CustomerItem?,
        val customer: List<CustomerItem>,
        val hasBuddies: Boolean,
        val isEmpty: Boolean,
    ) : NewChannelItem

    /** Pick the group's members: selectedIds are buddy ids, members are keyed by chat user id. */
    data class GroupState(
        override val title: String,
        val query: String,
        val facility: CustomerItem?,
        val customer: List<CustomerItem>,
        val hasBuddies: Boolean,
        val isEmpty: Boolean,
        val selectedIds: List<Int>,
        val members: List<BuddyItem>,
        val isValid: Boolean,
    ) : NewChannelItem

    /** Name the group; valid once the name has text. */
    data class NameGroupState(
        override val title: String,
        val name: String,
        val members: List<CustomerItem>,
        val isValid: Boolean,
    ) : NewChannelItem
}
