package orderstate

/**
 * One-off steps of the order details sheet; None means nothing is pending. Cancel and PickedUp ask
 * for confirmation with their message, Cancelled reports a finished cancellation.
 */
sealed interface OrderDetailsEvent {
    data object None : OrderDetailsEvent

    data class Cancel(val message: String) : OrderDetailsEvent

    data object Cancelled : OrderDetailsEvent

    data class PickedUp(val message: String) : OrderDetailsEvent
}
