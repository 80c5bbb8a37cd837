package payment.model

/** A card the customer enters to store as payment source. */
data class CardDetails(
    val number: String,
    val expiryMonth: Int,
    val expiryYear: Int,
    val firstName: String,
    val lastName: String,
    val postalCode: String,
    val cvv: String = "",
)
