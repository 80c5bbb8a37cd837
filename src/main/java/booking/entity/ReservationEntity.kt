package booking.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The pending reservation of the current hold. Lists are stored as JSON (the *Json columns and
 * the three adjustment columns).
 */
@Entity
data class ReservationEntity(
    @PrimaryKey
    val reservationId: Int,
    val midaZoDescription: String,
    val courseName: String,
    val midaZoDateTime: String,
    val midaZoEpoch: Long,
    val amenitiesJson: String,
    val numberOfPlayers: Int,
    val totalAmount: Double,
    val greensFeeAmount: Double,
    val greensFeeAmountPerPlayer: Double,
    val amountDueOnline: Double,
    val amountDueAtCourse: Double,
    val promoCodesJson: String,
    val rewardProgramsJson: String,
    val creditCardRequired: Boolean,
    val midaZoPolicyRequiresConfirmation: Boolean,
    val appliedPromoCodesJson: String,
    val adjustmentsByDisplayGroup: String,
    val adjustmentsByPromoCode: String,
    val addOnAdjustments: String,
    val productsJson: String,
    val paymentSourceJson: String,
)
