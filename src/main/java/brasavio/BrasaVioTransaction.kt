package brasavio

/**
 * One movement of the BrasaVio balance: a positive amount came in, a negative one went out.
 * balance is the balance after it; timestampMillis is when it happened.
 */
data class BrasaVioTransaction(
    val id: Int,
    val amount: Double,
    val balance: Double,
    val timestampMillis: Long,
    val description: String,
    val note: String,
)
