package payment

import androidx.annotation.DrawableRes

/**
 * One payment option of a checkout's payment-method list: a stored card, the BrasaVio balance, or
 * no stored card (the entry that offers adding one).
 */
sealed interface CardDetails {
    /** A stored card: its brand name, masked number, brand icon and payment source id. */
    data class Card(
        val name: String,
        val description: String,
        @DrawableRes val icon: Int,
        val id: Int,
    ) : CardDetails

    /** The BrasaVio balance, as formatted text, and the facility's name for it. */
    data class BrasaVio(
        val balance: String,
        val name: String,
    ) : CardDetails

    /** No card stored. */
    object None : CardDetails
}
