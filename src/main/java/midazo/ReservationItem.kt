package midazo

/** An add-on product of a reservation; limit caps the quantity that may be chosen. */
data class ReservationItem(
    val productId: Int,
    val name: String,
    val category: String,
    val description: String,
    val price: Double,
    val quantity: Int,
    val taxable: Boolean,
    val position: Int,
    val limit: Int,
)
