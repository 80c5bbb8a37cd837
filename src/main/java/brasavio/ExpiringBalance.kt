package brasavio

/**
 * Part of the balance that expires: the amount and when (epoch millis).
 */
data class ExpiringBalance(val expiresAt: Long, val amount: Double)
