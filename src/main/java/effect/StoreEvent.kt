package effect

import redeem.RedeemItemInput

/**
 * One-off steps of the yards store; Idle means none is pending.
 */
sealed interface StoreEvent {
    data object Idle : StoreEvent

    /** The balance doesn't cover the item. */
    data object InsufficientYards : StoreEvent

    /** An item with a cash part: confirm paying it. */
    data class RedeemItemPrompt(val input: RedeemItemInput) : StoreEvent

    /** An item paid with yards only: confirm redeeming it for price. */
    data class ItemRedeemInfo(val id: Int, val name: String, val price: String) : StoreEvent

    /** Redeemed; the item comes as a code (items and promo codes). */
    data class CodeRedeemed(val title: String, val message: String) : StoreEvent

    /** Redeemed; nothing more to show but the message. */
    data class ItemRedeemed(val title: String, val message: String) : StoreEvent
}
