package share

/**
 * What a shared post's text is built from; singleTag is the post's first tag, if any.
 */
data class FeedShareData(
    val id: Int,
    val authorName: String,
    val singleTag: String?,
)
