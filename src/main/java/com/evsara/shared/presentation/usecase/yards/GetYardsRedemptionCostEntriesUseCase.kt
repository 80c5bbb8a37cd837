package com.evsara.shared.presentation.usecase.yards

import de.YardsStoreItemDetails
import giveaway.model.TitleValueEntry
import javax.inject.Inject
import redeem.RedeemItemInput
import usecase.FormatCostAmountUseCase

/** A redemption's costs, one line each: the item in yards, then its price adjustments (the total is the price to pay). */
class GetYardsRedemptionCostEntriesUseCase @Inject constructor(
    private val formatCostAmountUseCase: FormatCostAmountUseCase,
    private val formatYardsPriceUseCase: FormatYardsPriceUseCase,
) {
    operator fun invoke(details: YardsStoreItemDetails, input: RedeemItemInput): List<TitleValueEntry> =
        listOf(TitleValueEntry(input.itemName, formatYardsPriceUseCase(input.yardsPrice, null))) +
            details.adjustmentsValue.map { TitleValueEntry(it.name, formatCostAmountUseCase.format(it.price)) }
}
