/*
 * Specializes the shared redeem-item view model for this app and passes six of its seven injected
 * dependencies straight to the base constructor. Only the facility repository is kept as its own
 * property, and it is used solely to supply the facility the base class asks for. The class also
 * reacts to the Brasa Vio toggle by sending analytics built from the base class's loaded input.
 * That input should already be loaded through loadInput before the toggle fires.
 */
package com.evsara.golfapp.presentation.ui.yards.redeem

import analytics.ScreenEvent.Yards.YardsBalance
import com.evsara.golfapp.repository.facility.FacilityRepository2
import com.evsara.shared.presentation.ui.yards.redeem.BaseRedeemItemViewModel
import com.evsara.shared.presentation.usecase.yards.FormatYardsPriceUseCase
import com.evsara.shared.presentation.usecase.yards.GetPaymentMethodsUseCase
import com.evsara.shared.presentation.usecase.yards.GetYardsRedemptionCostEntriesUseCase
import com.evsara.shared.presentation.usecase.yards.GetYardsRedemptionDeliveryMethodsUseCase
import com.evsara.shared.repository.brasavio.BrasaVioRepository
import com.evsara.shared.repository.yards.YardsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import analytics.ScreenEvent.Store.ItemRedeemed
import app.analytics.events.EventProperty.StoreItemProperties
import facility.Facility
import javax.inject.Inject

@HiltViewModel
class RedeemItemViewModel @Inject constructor(
    private val facilityRepository: FacilityRepository2,
    yardsRepository: YardsRepository,
    brasaVioRepository: BrasaVioRepository,
    formatYardsPriceUseCase: FormatYardsPriceUseCase,
    getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    getYardsRedemptionDeliveryMethodsUseCase: GetYardsRedemptionDeliveryMethodsUseCase,
    getYardsRedemptionCostEntriesUseCase: GetYardsRedemptionCostEntriesUseCase,
) : BaseRedeemItemViewModel(
    yardsRepository = yardsRepository,
    brasaVioRepository = brasaVioRepository,
    formatYardsPriceUseCase = formatYardsPriceUseCase,
    getPaymentMethodsUseCase = getPaymentMethodsUseCase,
    getYardsRedemptionDeliveryMethodsUseCase = getYardsRedemptionDeliveryMethodsUseCase,
    getYardsRedemptionCostEntriesUseCase = getYardsRedemptionCostEntriesUseCase
) {
    override fun onUseBrasaVioChanged(useBrasaVio: Boolean) {
        // Reports the yards balance left after this purchase. For example, a balance of 5000 and a
        // price of 1200 report 3800; a price above the balance gives a negative value.
        analyticsTracker.trackScreen(YardsBalance(input.yardsBalanceAmount - input.yardsPriceAmount))
        // The item type is fixed to PHYSICAL whatever the input holds. The payment method type
        // comes only from the useBrasaVio flag.
        trackEvent(
            ItemRedeemed(
                itemName = input.itemNameText,
                price = input.yardsPriceAmount,
                originalPrice = input.cashPriceAmount,
                itemType = StoreItemProperties.StoreItemType.StoreItemKind.PHYSICAL,
                paymentMethodType = StoreItemProperties.StoreItemPaymentMethod.PaymentMethodType
                    .fromBrasaVioFlag(useBrasaVio),
            )
        )
    }

    /**
     * Returns the repository's result unchanged, including null, with false passed as its only
     * argument.
     */
    override suspend fun loadFacility(): Facility? {
        return facilityRepository.getFacility(false)
    }
}
