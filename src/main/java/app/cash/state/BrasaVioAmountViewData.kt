/*
 * One reload option holds an id plus its reload and extra amounts as strings.
 */
package app.cash.state

data class BrasaVioAmountViewData(
    val id: Int,
    val reloadAmount: String,
    val extraAmount: String,
)
