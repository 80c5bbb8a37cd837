/*
 * A Hilt-injected checkout view model that reads three route arguments from the SavedStateHandle.
 * It exposes them as the giveaway, plan and entry-option ids that BaseGiveawayCheckoutViewModel
 * requires, and forwards every other injected dependency to the base constructor. The arguments
 * arrive as strings and are parsed to Int while the object is being constructed. A value that is
 * not a valid integer therefore makes toInt throw NumberFormatException, and creating the view
 * model fails.
 */
package com.evsara.golfapp.presentation.ui.giveaways.checkout

import androidx.lifecycle.SavedStateHandle
import com.evsara.shared.common.facility.FacilityRepository
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.ui.common.viewmodel.requireArgument
import com.evsara.shared.presentation.ui.giveaway.address.utils.AddressHolder
import com.evsara.shared.presentation.ui.giveaway.checkout.BaseGiveawayCheckoutViewModel
import com.evsara.shared.presentation.ui.giveaway.common.utils.AnalyticsDataHolder
import com.evsara.shared.presentation.usecase.yards.FormatYardsPriceUseCase
import com.evsara.shared.repository.giveaway.GiveawayRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import usecase.FormatCostAmountUseCase

@HiltViewModel
class GiveawayCheckoutViewModel @Inject constructor(
    giveawayRepository: GiveawayRepository,
    formatCostAmountUseCase: FormatCostAmountUseCase,
    formatYardsPriceUseCase: FormatYardsPriceUseCase,
    deliveryAddressDataHolder: AddressHolder,
    hostEntityContextProvider: FacilityRepository,
    analyticsDataHolder: AnalyticsDataHolder,
    dateUtils: DateTimeUtils,
    savedStateHandle: SavedStateHandle
) : BaseGiveawayCheckoutViewModel(
    giveawayRepository,
    formatCostAmountUseCase,
    formatYardsPriceUseCase,
    hostEntityContextProvider,
    deliveryAddressDataHolder,
    dateUtils, analyticsDataHolder
) {

    /**
     * The keys read here must match the argument names of the checkout route. Each value is
     * converted once and then stays fixed for the life of the view model.
     */
    private val id = savedStateHandle.requireArgument<String>("id").toInt()
    private val redemptionId = savedStateHandle.requireArgument<String>("redemptionId").toInt()
    private val productId = savedStateHandle.requireArgument<String>("productId").toInt()

    /**
     * The overrides rename the arguments for the base class. "id" becomes giveawayId, "productId"
     * becomes planId and "redemptionId" becomes entryOptionId. For example, id=12, productId=3 and
     * redemptionId=7 give giveawayId 12, planId 3 and entryOptionId 7.
     */
    override val giveawayId: Int
        get() = id
    override val planId: Int
        get() = productId
    override val entryOptionId: Int
        get() = redemptionId
}
