/*
 * One named reward balance with the transactions recorded against it.
 */
package booking

data class BookingReward (
    val name: String,
    val balance: Double,
    val transactions: List<BookingRewardTransaction>
)
