package midazo

import payment.entity.PaymentSource

/**
 * The pending reservation a tee-time hold creates: what is booked, its amounts, the promo codes
 * and reward programs on offer, what was applied, its add-on products and the stored card the hold
 * names.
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
    private val paymentSource: PaymentSource?,
) {
    /** The price per player the hold was made at. */
    val price: Double get() = greensFeeAmountPerPlayer

    /** The card the hold names for paying, or null when the customer has none stored. */
    fun getPaymentSource(): PaymentSource? = paymentSource

    /** A hold lapses once its tee time has started: the course keeps no hold to release then. */
    fun isCancelled(): Boolean = midaZoEpoch <= System.currentTimeMillis()
}
