/*
 * Builds the yards store's WalletState.Data from the store items, the balance and the giveaway
 * count. Each item becomes a WalletItem whose price text FormatYardsPriceUseCase builds from both
 * its yard cost and its cash cost.
 */
package mapper

import com.evsara.shared.common.utils.NumberFormatter
import com.evsara.shared.presentation.usecase.yards.FormatYardsPriceUseCase
import de.YardStoreItem
import javax.inject.Inject
import wallet.WalletItem
import wallet.summary.WalletState

/**
 * The yards store's items and balance as the store screen shows them.
 */
class ViewDataMapper @Inject constructor(
    private val formatYardsPriceUseCase: FormatYardsPriceUseCase,
) {
    /**
     * The number formatter is passed in on each call rather than injected, so the balance follows
     * the caller's formatting; giveawayCount passes through unchanged, null included.
     */
    fun map(items: List<YardStoreItem>, balance: Int, formatUtils: NumberFormatter, giveawayCount: Int?): WalletState.Data =
        WalletState.Data(
            balance = formatUtils.format(balance.toDouble(), false),
            giveawayCount = giveawayCount,
            items = items.map { item ->
                WalletItem(
                    id = item.idValue,
                    name = item.nameValue,
                    description = item.descriptionValue,
                    price = formatYardsPriceUseCase(item.yardCostValue, item.cashCostValue),
                    imageUrl = item.imageValue,
                    facilityName = item.facilityNameValue,
                    isDisabled = item.isUnavailable,
                )
            },
        )
}
