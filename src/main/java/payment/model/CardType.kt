package payment.model

/**
 * The card brands a card number can be recognised as, by its leading digits, with the number
 * lengths each brand allows.
 */
enum class CardType(val validLengths: List<Int>) {
    VISA(listOf(13, 16, 19)), MASTERCARD(listOf(16)), AMEX(listOf(15)), DISCOVER(listOf(16, 19));

    companion object {
        /** The brand of [number] (spaces allowed), or null when no brand matches. */
        fun fromNumber(number: String): CardType? {
            val digits = number.filter { it.isDigit() }
            val two = digits.take(2).toIntOrNull() ?: return null
            val four = digits.take(4).toIntOrNull() ?: 0
            val three = digits.take(3).toIntOrNull() ?: 0
            return when {
                digits.startsWith("4") -> VISA
                two in 51..55 || four in 2221..2720 -> MASTERCARD
                two == 34 || two == 37 -> AMEX
                digits.startsWith("6011") || two == 65 || three in 644..649 -> DISCOVER
                else -> null
            }
        }
    }
}
