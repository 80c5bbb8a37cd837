/*
 * Names what a post is linked to: a facility, an aggregator or a generic feed, each with a server
 * code.
 */
package feedmodel

data class FeedDetails(
    val id: Int,
    val name: String,
    val description: String,
    val type: FeedDetailsType,
) {
    enum class FeedDetailsType(val code: Int) {
        FACILITY(0),
        AGGREGATOR(1),
        GENERIC_FEED(2),
    }
}
