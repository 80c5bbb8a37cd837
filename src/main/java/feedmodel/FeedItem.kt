/*
 * Models a feed post: a header, optional counters, reactions and comments, a body in one of two
 * shapes, and pin and giveaway marks.
 */
package feedmodel

/**
 * One post of the feed as the app uses it. Dates are epoch milliseconds.
 */
data class FeedItem(
    val id: Int,
    val header: FeedItemHeader,
    val counts: FeedItemCounts?,
    val content: FeedItemContent,
    val updatedAt: Long?,
    val reactions: FeedItemReactions?,
    val comments: FeedItemComments?,
    val allowReactions: AllowReactionsType,
    val isPinned: Boolean,
    val details: List<FeedDetails>,
    val giveaway: Int?,
) {
    data class FeedItemHeader(
        val text: String,
        val createdAt: Long,
        val postedBy: FeedUser,
    )

    /**
     * A post's body takes one of exactly these two shapes, so a when over them covers every case.
     */
    sealed class FeedItemContent {
        /**
         * pictureUrls defaults to empty, so a text-only post needs none.
         */
        data class FeedItemGenericContent(
            val texts: List<String>,
            val pictureUrls: List<String> = emptyList(),
        ) : FeedItemContent()

        /**
         * The home and away fields pair up, one set for each side of the score.
         */
        data class FeedItemScoreContent(
            val date: Long,
            val position: Int,
            val title: String,
            val description: String,
            val homeScore: Int,
            val awayScore: Int,
            val homeRank: Int,
            val awayRank: Int,
            val homeRatio: Double,
            val awayRatio: Double,
        ) : FeedItemContent()
    }

    data class FeedItemReactions(
        val count: Int,
        val hasLike: Boolean,
    )

    data class FeedItemComments(
        val commentsList: List<FeedComment>,
        val count: Int,
    )
}
