/*
 * Builds a feed post's view data from a ComponentBuilder: the header text, cut to a preview unless
 * fullText is set, the author and the post's age, content as either a score summary or tag names,
 * likes, comments and picture attachments. Comments are mapped through FeedCommentViewDataMapper
 * and only appear when the item has them and viewing is either allowed or overridden. Pinned posts
 * get no options menu.
 */
package mappers

import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData
import com.evsara.shared.presentation.ui.scoring.common.views.RoundDetails
import com.evsara.shared.presentation.ui.scoring.common.views.RoundScoreSummaryTypeViewData
import com.evsara.shared.presentation.ui.scoring.common.views.ScoreTrend
import feedmodel.FeedItem
import javax.inject.Inject

class FeedItemViewDataMapper @Inject constructor(
    private val commentMapper: FeedCommentViewDataMapper,
) {

    /**
     * Preview example: a 450-character text with fullText false keeps its first 300 characters,
     * drops trailing whitespace and adds an ellipsis. A text of exactly 300 characters stays
     * whole.
     */
    fun map(component: ComponentBuilder): FeedItemViewData {
        val item = component.feedItem
        val content = item.content
        val text = item.header.text
        val postedBy = item.header.postedBy
        // Attachments appear only for generic content with at least one picture URL, so score
        // posts never carry them. A null reactions value leaves likes out entirely.
        return FeedItemViewData(
            id = item.id,
            post = FeedItemViewData.ProfilePost(
                text = if (component.fullText || text.length <= PREVIEW_LENGTH) text else text.take(PREVIEW_LENGTH).trimEnd() + "…",
                time = relativeTime(item.header.createdAt),
                author = FeedItemViewData.PostAuthor(
                    name = postedBy.name,
                    photoUrl = postedBy.photoUrl.orEmpty(),
                    handle = null,
                ),
            ),
            actionLabel = null,
            postContent = when (content) {
                is FeedItem.FeedItemContent.FeedItemScoreContent -> content.toPostScore()
                is FeedItem.FeedItemContent.FeedItemGenericContent -> FeedItemViewData.PostContent.PostTags(item.details.map { it.name })
            },
            isScore = content is FeedItem.FeedItemContent.FeedItemScoreContent,
            postLikes = item.reactions?.let { FeedItemViewData.PostLikes(isLiked = it.hasLike, count = it.count) },
            postComments = item.comments
                ?.takeIf { component.shouldAllowViewingComments || component.overrideShouldShowComments }
                ?.let { comments ->
                    FeedItemViewData.PostCommentList(
                        inputText = "",
                        comments = comments.commentsList.map(commentMapper::map),
                        count = comments.count,
                    )
                },
            postFlag = FeedItemViewData.PostFlag(isLoading = false),
            attachments = (content as? FeedItem.FeedItemContent.FeedItemGenericContent)
                ?.pictureUrls
                ?.takeIf { it.isNotEmpty() }
                ?.let { FeedItemViewData.PostAttachments(it) },
            hasOptions = !item.isPinned,
            isPinned = item.isPinned,
        )
    }

    /**
     * A score post as the round summary shows it: the home score is the target, the away score the
     * round's score (beaten when lower, met when equal). The title names the course and the
     * description carries the round's facts (holes, yards, rating).
     */
    private fun FeedItem.FeedItemContent.FeedItemScoreContent.toPostScore(): FeedItemViewData.PostContent.PostScore {
        // A lower away score beats the target, as in golf: home 72 and away 70 give the beaten
        // title and icon.
        val summaryType = when {
            awayScore < homeScore -> RoundScoreSummaryTypeViewData(R.string.Scoring_Summary_TargetBeatenTitle, R.drawable.ic_score_beaten)
            awayScore == homeScore -> RoundScoreSummaryTypeViewData(R.string.Scoring_Summary_TargetMetTitle, R.drawable.ic_score_met)
            else -> RoundScoreSummaryTypeViewData(R.string.Scoring_Summary_TargetNotMetTitle, R.drawable.ic_score_not_met)
        }
        // delta is away minus home, so 70 against 72 gives -2 (toString keeps the minus), 75
        // against 72 gives +3, and equal scores give 0.
        val delta = awayScore - homeScore
        return FeedItemViewData.PostContent.PostScore(
            summaryType = summaryType,
            scoreTrend = ScoreTrend(
                targetScore = homeScore.toString(),
                targetPar = "",
                targetScoreResult = "",
                roundScore = awayScore.toString(),
                roundScoreResult = if (delta > 0) "+$delta" else delta.toString(),
            ),
            roundDetails = RoundDetails(
                date = relativeTime(date),
                numberOfHoles = "",
                courseName = title,
                par = "",
                distance = description,
                slopeRating = "",
            ),
        )
    }

    private companion object {
        /**
         * Counted in characters, not words.
         */
        const val PREVIEW_LENGTH = 300
    }
}
