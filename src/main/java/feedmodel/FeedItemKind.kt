package feedmodel

enum class FeedItemKind(val code: Int) {
    GENERIC(0),
    GIVEAWAY(1),
    SCORE(2);

    companion object {
        /** The kind with this server code, or null for an unknown or missing code. */
        fun fromCode(code: Int?): FeedItemKind? = entries.firstOrNull { it.code == code }
    }
}
