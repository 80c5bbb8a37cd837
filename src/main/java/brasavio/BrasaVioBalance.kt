package brasavio

/**
 * The customer's BrasaVio balance at the current facility.
 */
data class BrasaVioBalance(val balance: Double)
