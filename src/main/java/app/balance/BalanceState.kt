/*
 * Models a balance screen as either a total with itemized balances and expiry dates, or empty.
 */
package app.balance

sealed interface BalanceState {
    data class Data(
        val amount: String,
        val balances: List<BalanceItem>
    ) : BalanceState {
        data class BalanceItem(
            val amount: String,
            val expiringDate: String,
        )
    }

    object BalanceEmpty : BalanceState
}
