package mappers

import com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData
import feedmodel.FeedItem
import javax.inject.Inject

class FeedItemViewDataMapper @Inject constructor(
    private val commentMapper: FeedCommentViewDataMapper,
) {

    fun map(component: ComponentBuilder): FeedItemViewData {
        val item = component.feedItem
        val content = item.content
        val text = item.header.text
        val postedBy = item.header.postedBy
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
                is FeedItem.FeedItemContent.FeedItemScoreContent -> FeedItemViewData.PostContent.PostScore(
                    title = content.title,
                    description = content.description,
                    date = relativeTime(content.date),
                    homeScore = content.homeScore,
                    awayScore = content.awayScore,
                )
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

    private companion object {
        const val PREVIEW_LENGTH = 300
    }
}
