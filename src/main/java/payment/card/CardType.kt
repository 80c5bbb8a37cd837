/*
 * Card types, each keyed by a distinct single-bit integer code.
 */
package payment.card

enum class CardType(val code: Int) {
    VISA(1), MASTERCARD(2), AMEX(4), DISCOVER(8);

    companion object {
        /**
         * Returns the type whose code matches, or null for a null or unknown code.
         */
        fun fromCode(code: Int?): CardType? {
            return CardType.values().find { it.code == code }
        }
    }
}
