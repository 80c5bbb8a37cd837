package balance

/**
 * The customer's yards balance as stored with the customer on the device.
 */
interface UserRepository {
    /** The stored balance, 0 when no customer is stored. */
    suspend fun getYardsBalance(): Int

    suspend fun setYardsBalance(amount: Int)

    /** Adds amount (which may be negative) to the stored balance. */
    suspend fun addYardsBalance(amount: Int)
}
