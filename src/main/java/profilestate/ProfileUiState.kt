package profilestate

import buddy.BuddyStatus
import com.evsara.shared.presentation.ui.feed.list.models.FeedListViewState

/**
 * A customer's profile page: Empty until the profile is loaded. buddyStatus is the relation to the
 * signed-in customer (null for the signed-in customer's own profile); feed is null until the
 * customer's posts are loaded.
 */
sealed class ProfileUiState {
    object Empty : ProfileUiState()

    data class Entry(
        val name: String,
        val username: String?,
        val avatar: String,
        val isMessageEnabled: Boolean,
        val isBrasaVioEnabled: Boolean,
        val buddyStatus: BuddyStatus?,
        val brasaVioLabel: String,
        val feed: FeedListViewState?,
        val score: ProfileScore?,
    ) : ProfileUiState()
}

/** The customer's handicap and rounds played, as text. */
data class ProfileScore(val handicap: String, val rounds: String)
