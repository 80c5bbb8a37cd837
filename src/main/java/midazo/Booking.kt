package midazo

import payment.model.PaymentMethod

/**
 * The pending reservation a tee-time hold creates: what is booked, its amounts, the promo codes
 * and reward programs on offer, what was applied, its add-on products and the stored card.
 */
data class Booking(
    val reservationId: Int,
    val midaZoDescription: String,
    val courseName: String,
    val midaZoDateTime: String,
    val midaZoEpoch: Long,
    val amenities: List<String>,
    val numberOfPlayers: Int,
    val totalAmount: Double,
    val greensFeeAmount: Double,
    val greensFeeAmountPerPlayer: Double,
    val amountDueOnline: Double,
    val amountDueAtCourse: Double,
    val promoCodes: List<PromoCodeOffer>,
    val rewardPrograms: List<RewardProgram>,
    val creditCardRequired: Boolean,
    val midaZoPolicyRequiresConfirmation: Boolean,
    val appliedPromoCodes: List<PromoCode>,
    val adjustments: List<PromoDiscount>,
    val products: List<ReservationItem>,
    val paymentMethod: PaymentMethod?,
)
