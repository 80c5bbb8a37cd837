package feedmodel

/**
 * The feed item types a filter asks for.
 */
data class FeedItemFilterInput(
    val types: List<Int>,
)
