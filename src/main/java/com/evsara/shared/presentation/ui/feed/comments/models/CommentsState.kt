package com.evsara.shared.presentation.ui.feed.comments.models

sealed class CommentsState {
    data object Loading : CommentsState()

    /**
     * profilePhoto is the signed-in customer's photo shown beside the input.
     */
    data class Content(
        val profilePhoto: String,
        val inputText: String,
        val canPost: Boolean,
        val comments: List<CommentViewData>,
    ) : CommentsState()
}
