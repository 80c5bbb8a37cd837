package booking

/** One add-on product chosen for the pending reservation: the product id, how many, and whether it is chosen. */
data class BookingRequest(
    val bookingId: Int,
    val quantity: Int,
    val isSelected: Boolean,
)
