package golfcashstate

/**
 * One-off events of the wallet tab; the screen acknowledges each back to None.
 */
sealed class BrasaVioEvent {
    object None : BrasaVioEvent()

    /** Shows a transaction's details. */
    data class ShowMessage(val message: TransactionMessage) : BrasaVioEvent()
}

/**
 * The details of one transaction: whether it was received, the amount and date as text, its
 * description and the note sent with it.
 */
data class TransactionMessage(
    val received: Boolean,
    val amount: String,
    val date: String,
    val description: String,
    val note: String,
)
