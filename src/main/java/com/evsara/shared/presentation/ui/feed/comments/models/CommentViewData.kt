/*
 * Holds the display-ready text and photo URL of one comment.
 */
package com.evsara.shared.presentation.ui.feed.comments.models

data class CommentViewData(
    val id: Int,
    val name: String,
    val handle: String?,
    val photoUrl: String,
    val comment: String,
    val time: String,
)
