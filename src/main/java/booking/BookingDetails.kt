/*
 * Immutable full view of one booking, pairing descriptive text, amenities and add-ons with a fee
 * breakdown, reward balances and promo adjustments; as a data class it compares and copies by
 * value.
 */
package booking

import midazo.PromoDiscount

data class BookingDetails (
    val id: Int,
    val courseName: String,
    val description: String,
    val apiDateTime: String,
    val dateTime: Long,
    val amenities: List<String>,
    val addOns: List<String>,
    val numberOfPlayers: Int,
    val greensFeeAmount: Double,
    val effectiveGreensFeeAmount: Double,
    val amountDueOnline: Double,
    val amountDueAtCourse: Double,
    val totalAmount: Double,
    val rewards: List<BookingReward>,
    val adjustments: List<PromoDiscount>
) {
    /** The number the course knows the booking by: its booking id. */
    fun getConfirmationNumber(): String = id.toString()
}
