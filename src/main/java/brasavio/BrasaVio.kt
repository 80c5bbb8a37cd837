package brasavio

/**
 * A BrasaVio payment request looked up by its code: who is paid and how much. code is null when
 * the payment was not opened from a code.
 */
data class BrasaVio(
    val code: String?,
    val recipient: String,
    val amount: Double,
)
