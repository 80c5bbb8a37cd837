package orderstate

/**
 * One yards order as its details sheet shows it: orderId is the display number ("#134"), subtitle
 * the price, description the date, qrCode the code the venue scans to hand the item over.
 */
sealed interface OrderDetailsState {
    data object Loading : OrderDetailsState

    data class OrderDetailsItem(
        val orderId: String,
        val title: String,
        val subtitle: String,
        val description: String,
        val qrCode: String,
        val isCompleted: Boolean,
    ) : OrderDetailsState
}
