package com.evsara.shared.presentation.ui.feed.comments

/**
 * What the comment dialogs can ask of the comments view model.
 */
interface CommentActions {
    fun acknowledgeEvent()

    fun onReportClick(commentId: Int)

    fun onDeleteClick(commentId: Int)

    fun deleteComment(commentId: Int)
}
