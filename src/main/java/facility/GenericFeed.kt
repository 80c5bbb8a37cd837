/*
 * One generic feed a facility lists, with its content type and end time.
 */
package facility

data class GenericFeed(
    val id: Int,
    val content: String,
    val contentType: String,
    val endTimestamp: String,
)
