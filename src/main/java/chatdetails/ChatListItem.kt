package chatdetails

import buddies.BuddyItem
import model.ChatNotificationSettings

/** What the chat details screen shows; settings is null when the channel can't be muted. */
sealed interface ChatListItem {
    /** A one-to-one chat: the other member, mute and report. */
    data class MembersSection(
        val buddies: List<BuddyItem>,
        val settings: ChatNotificationSettings?,
        val canLeave: Boolean,
    ) : ChatListItem

    /** A group chat: its members, who can be added or removed when canEdit. */
    data class MembersListSection(
        val buddies: List<BuddyItem>,
        val settings: ChatNotificationSettings?,
        val canLeave: Boolean,
        val canEdit: Boolean,
    ) : ChatListItem

    /** The details are loading. */
    data object FooterSection : ChatListItem
}
