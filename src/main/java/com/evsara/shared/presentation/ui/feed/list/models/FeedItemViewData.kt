package com.evsara.shared.presentation.ui.feed.list.models

import com.evsara.shared.presentation.ui.feed.comments.models.CommentViewData
import com.evsara.shared.presentation.ui.scoring.common.views.RoundDetails
import com.evsara.shared.presentation.ui.scoring.common.views.RoundScoreSummaryTypeViewData
import com.evsara.shared.presentation.ui.scoring.common.views.ScoreTrend

/**
 * One feed post as the list shows it. Optional parts are null when the post has none of them.
 */
data class FeedItemViewData(
    val id: Int,
    val post: ProfilePost,
    val actionLabel: String?,
    val postContent: PostContent?,
    val isScore: Boolean,
    val postLikes: PostLikes?,
    val postComments: PostCommentList?,
    val postFlag: PostFlag?,
    val attachments: PostAttachments?,
    val hasOptions: Boolean,
    val isPinned: Boolean,
    val isLoading: Boolean = false,
) {
    data class ProfilePost(
        val text: String,
        val time: String,
        val author: PostAuthor,
    )

    data class PostAuthor(
        val name: String,
        val photoUrl: String,
        val handle: String?,
    )

    sealed class PostContent {
        data class PostTags(val tags: List<String>) : PostContent()

        /** A posted round: how it went against its target, the score trend and the round's facts. */
        data class PostScore(
            val summaryType: RoundScoreSummaryTypeViewData,
            val scoreTrend: ScoreTrend,
            val roundDetails: RoundDetails,
        ) : PostContent()
    }

    data class PostLikes(
        val isLiked: Boolean,
        val count: Int,
    )

    data class PostCommentList(
        val inputText: String,
        val comments: List<CommentViewData>,
        val count: Int,
    )

    /**
     * Shown on a post while it is being shared; isLoading is true until the share text is ready.
     */
    data class PostFlag(val isLoading: Boolean) {
        fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
    }

    data class PostAttachments(val urls: List<String>)
}
