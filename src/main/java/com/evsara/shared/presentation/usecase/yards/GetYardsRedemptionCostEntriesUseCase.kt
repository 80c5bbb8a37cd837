package com.evsara.shared.presentation.usecase.yards

import com.evsara.shared.common.utils.NumberFormatter
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import de.YardsStoreItemDetails
import javax.inject.Inject
import redeem.RedeemItemInput

/** One line of a redemption's costs: what it is and its amount as text. */
data class RedemptionCostEntry(val label: String, val value: String)

/** A redemption's costs: the item in yards, its price adjustments, and the cash total. */
class GetYardsRedemptionCostEntriesUseCase @Inject constructor(
    private val formatYardsPriceUseCase: FormatYardsPriceUseCase,
    private val numberFormatter: NumberFormatter,
    private val resourceProvider: ResourceProvider,
) {
    operator fun invoke(details: YardsStoreItemDetails, input: RedeemItemInput): List<RedemptionCostEntry> =
        listOf(RedemptionCostEntry(input.itemName, formatYardsPriceUseCase(input.yardsPrice, null))) +
            details.adjustmentsValue.map { RedemptionCostEntry(it.name, "$" + numberFormatter.format(it.price, true)) } +
            RedemptionCostEntry(resourceProvider.getString(R.string.General_Total), "$" + numberFormatter.format(details.totalAmountValue, true))
}
