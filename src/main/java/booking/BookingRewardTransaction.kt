/*
 * A single reward entry: when it happened, its amount and description.
 */
package booking

data class BookingRewardTransaction (
    val dateTime: Long,
    val amount: Double,
    val description: String
)
