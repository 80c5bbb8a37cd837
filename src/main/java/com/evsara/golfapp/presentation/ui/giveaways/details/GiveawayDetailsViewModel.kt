/*
 * Reads two navigation arguments and passes them to the shared giveaway details view model. The
 * giveaway id and the entry tab are parsed once at construction. The remaining behaviour comes
 * from the base class, which receives the injected dependencies.
 */
package com.evsara.golfapp.presentation.ui.giveaways.details

import analytics.EventParam.GiveawayParams.GiveawayTab
import androidx.lifecycle.SavedStateHandle
import com.evsara.shared.common.facility.FacilityRepository
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.ui.common.viewmodel.requireArgument
import com.evsara.shared.presentation.ui.giveaway.common.utils.AnalyticsDataHolder
import com.evsara.shared.presentation.ui.giveaway.details.BaseGiveawayDetailsViewModel
import com.evsara.shared.repository.giveaway.GiveawayRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import usecase.FormatCostAmountUseCase

@HiltViewModel
class GiveawayDetailsViewModel @Inject constructor(
    giveawayRepository: GiveawayRepository,
    hostEntityContextProvider: FacilityRepository,
    formatCostAmountUseCase: FormatCostAmountUseCase,
    analyticsDataHolder: AnalyticsDataHolder,
    dateUtils: DateTimeUtils,
    savedStateHandle: SavedStateHandle,
) : BaseGiveawayDetailsViewModel(
    giveawayRepository,
    hostEntityContextProvider,
    formatCostAmountUseCase,
    analyticsDataHolder,
    dateUtils,
) {

    /**
     * The argument arrives as a String; a non-numeric value makes toInt throw, so construction
     * fails.
     */
    private val giveawayId = savedStateHandle.requireArgument<String>("id").toInt()

    // The access point argument holds the ordinal of the tab the details were opened from.
    private val accessPoint = GiveawayTab.entries[savedStateHandle.requireArgument<String>("access_point").toInt()]

    /**
     * Returns the tab decoded at construction. For example, "0" selects the first GiveawayTab
     * entry, and an out-of-range number throws when the view model is created.
     */
    override val entryPoint: GiveawayTab
        get() = accessPoint

    /**
     * The base class receives the giveaway id as its host id.
     */
    override val hostId: Int
        get() = giveawayId
}
