/*
 * Cost breakdown for display: fee rows, total rows and a total already formatted as a string.
 */
package checkout

import giveaway.model.TitleValueEntry

data class MidaZoCheckoutCostViewData(
    val feeEntries: List<TitleValueEntry>,
    val totalEntries: List<TitleValueEntry>,
    val total: String,
)
