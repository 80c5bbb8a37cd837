package b9

/** A way to pay a store item's cash price: the stored card, golf cash, or a card still to add. */
sealed interface CardDetails {
    /** The stored card: its payment source's card id, its name, its masked number and CardBrand code. */
    data class SavedCard(val cardId: Int, val name: String, val description: String, val cardType: Int) : CardDetails

    /** Golf cash: the balance as text and its name. */
    data class BrasaVio(val balance: String, val name: String) : CardDetails

    /** No card stored: choosing this opens adding one. */
    object AddCard : CardDetails
}
