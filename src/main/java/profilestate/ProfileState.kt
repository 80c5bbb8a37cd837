package profilestate

import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.presentation.ui.feed.list.models.FeedListViewState

/** The course profile: its card with the course's feed, or only the footer until it has loaded. */
sealed interface ProfileItem {
    object ProfileFooter : ProfileItem

    data class ProfileCard(
        val name: String,
        val photoUrl: String,
        val isChatButtonActive: Boolean,
        val isPageButtonActive: Boolean,
        val listViewState: FeedListViewState? = null,
    ) : ProfileItem
}

/** One pending event of the course profile; AcknowledgeEvent once handled. */
sealed interface ProfileEvent {
    object AcknowledgeEvent : ProfileEvent

    /** A feed page is loading; further pages wait until it is acknowledged. */
    object RefreshFeed : ProfileEvent

    object Loading : ProfileEvent

    object CourseInfoClick : ProfileEvent

    object NavigateToSearch : ProfileEvent

    data class ProfileImageClick(val url: String) : ProfileEvent

    data class ChatUnavailable(val courseName: String) : ProfileEvent

    data class MessageClick(val channelId: String) : ProfileEvent

    data class ShowBuddyAlert(val alert: AlertDefaults) : ProfileEvent

    data class OpenLink(val url: String) : ProfileEvent

    data class ShowError(val error: String) : ProfileEvent
}
