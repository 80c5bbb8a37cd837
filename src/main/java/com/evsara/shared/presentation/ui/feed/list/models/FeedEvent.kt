/*
 * Lists the one-off feed item events that FeedItemListEffects turns into dialogs, toasts, sharing
 * or profile navigation.
 */
package com.evsara.shared.presentation.ui.feed.list.models

import access.AccessType

/**
 * One-off events of a feed list; Acknowledge is the idle value.
 */
sealed class FeedEvent {
    data object Acknowledge : FeedEvent()

    data object ReloadFeed : FeedEvent()

    /**
     * isLoading is true while the delete runs; the dialog then shows a spinner and cannot be
     * dismissed.
     */
    data class ConfirmDelete(val feedItem: FeedItemViewData, val isLoading: Boolean) : FeedEvent()

    data class BlockedBuddy(val name: String) : FeedEvent()

    data class ShowOptions(
        val feedItem: FeedItemViewData,
        val isHiddenPost: Boolean,
        val shouldShowHidePostOption: Boolean,
    ) : FeedEvent()

    data class ProfileGuid(val guid: String, val forceOpenFeedScreen: Boolean) : FeedEvent()

    data class ProfileId(val id: Int, val accessType: AccessType) : FeedEvent()

    data class Share(val text: String) : FeedEvent()
}
