package payment.model

/** A stored card as a reservation or checkout shows it. */
data class PaymentMethod(
    val id: Int,
    val name: String,
    val cardType: CardType,
    val expiryMonth: Int,
    val expiryYear: Int,
    val firstName: String,
    val lastName: String,
    val cvv: String,
)
