package entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The signed-in customer as stored; the table holds at most one row. paymentSource is the
 * customer's card as JSON.
 */
@Entity
data class CustomerEntity(
    @PrimaryKey val guid: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val postalCode: String,
    val phone: String,
    val profilePictureUrl: String,
    val isAdmin: Boolean,
    val isValidated: Boolean,
    val username: String,
    val paymentSource: String,
    val yards: Int,
    val creditCardProcessorType: Int,
    val creditCardProcessorMetadata: String,
    val tokenBankId: Int,
)
