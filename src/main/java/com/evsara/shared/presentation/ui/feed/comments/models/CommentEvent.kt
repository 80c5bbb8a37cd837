/*
 * Lists the one-off events that CommentsList turns into dialogs, a toast or profile navigation.
 */
package com.evsara.shared.presentation.ui.feed.comments.models

import access.AccessType

/**
 * One-off events of the comments screen; Acknowledged is the idle value.
 */
sealed class CommentEvent {
    data object Acknowledged : CommentEvent()

    /**
     * isOwner adds a delete option; while isSubmitting is true, the dialog shows a spinner and
     * cannot be dismissed.
     */
    data class ReportDialog(val commentId: Int, val isOwner: Boolean, val isSubmitting: Boolean) : CommentEvent()

    data object ReportSubmitted : CommentEvent()

    data class DeleteDialog(val commentId: Int, val isSubmitting: Boolean) : CommentEvent()

    data class OpenUserProfile(val userId: String, val isGenericFeed: Boolean) : CommentEvent()

    data class OpenBadgeProfile(val badgeId: Int, val accessType: AccessType) : CommentEvent()
}
