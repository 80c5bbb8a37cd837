package payment.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The customer's stored card; cardType is the CardBrand code. */
@Entity
data class PaymentSource(
    @PrimaryKey
    val paymentId: Int,
    val cardId: Int,
    val name: String,
    val type: String,
    val card: String,
    val expiryMonth: Int,
    val expiryYear: Int,
    val cardType: Int,
    val accountNumber: String,
)
