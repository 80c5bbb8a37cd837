package feedmodel

/**
 * What other customers may do on a post.
 */
enum class AllowReactionsType(val code: Int) {
    NONE(0),
    REACTIONS(1),
    REACTIONS_AND_COMMENTS(2);

    companion object {
        fun fromCode(code: Int?): AllowReactionsType? = entries.firstOrNull { it.code == code }
    }
}
