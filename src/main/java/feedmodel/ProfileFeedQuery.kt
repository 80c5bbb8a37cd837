package feedmodel

/**
 * A page request of one profile's feed: a user's posts or a tag's, as the given type of profile.
 */
data class ProfileFeedQuery(
    val source: ProfileFeedSource,
    val type: ProfileFeedType,
    val updatedSince: Long?,
    val count: Int,
) {
    sealed class ProfileFeedSource {
        data class ProfileFeedSourceUser(val id: Int) : ProfileFeedSource()
        data class ProfileFeedSourceTag(val tag: String) : ProfileFeedSource()
    }

    enum class ProfileFeedType(val code: Int) {
        CUSTOMER(0),
        FACILITY(1),
        FEED(2),
    }
}
