/*
 * Reaction kinds by server code; fromCode returns null for any other code.
 */
package feedmodel

enum class ReactionType(val code: Int) {
    LIKE(1);

    companion object {
        fun fromCode(code: Int?): ReactionType? = entries.firstOrNull { it.code == code }
    }
}
