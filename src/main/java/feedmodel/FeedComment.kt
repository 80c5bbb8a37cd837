/*
 * One comment: who posted it, its text and its time.
 */
package feedmodel

data class FeedComment(
    val id: Int,
    val postedBy: FeedUser,
    val dateTime: Long,
    val comment: String,
)
