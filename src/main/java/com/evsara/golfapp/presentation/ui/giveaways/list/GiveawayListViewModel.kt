/*
 * Gives the shared giveaway list logic in BaseGiveawayListViewModel a filter taken from navigation
 * arguments. All injected dependencies except SavedStateHandle go straight to the base class, and
 * the handle is read once, at construction, to resolve the access point.
 */
package com.evsara.golfapp.presentation.ui.giveaways.list

import analytics.EventParam.GiveawayParams.GiveawaySource
import androidx.lifecycle.SavedStateHandle
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import com.evsara.shared.presentation.ui.common.viewmodel.requireArgument
import com.evsara.shared.presentation.ui.giveaway.list.BaseGiveawayListViewModel
import com.evsara.shared.repository.giveaway.GiveawayRepository
import com.evsara.shared.repository.giveaway.resource.ActiveGiveawaysResource
import com.evsara.shared.repository.giveaway.resource.EndedGiveawaysResource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import mappers.GiveawayViewDataMapper

/**
 * Parsing runs at construction: a non-numeric argument throws NumberFormatException and an
 * out-of-range index throws IndexOutOfBoundsException, so "0" selects the first GiveawaySource
 * entry while "-1" makes construction fail.
 */
@HiltViewModel
class GiveawayListViewModel @Inject constructor(
    giveawayRepository: GiveawayRepository,
    activeGiveawaysPagedResource: ActiveGiveawaysResource,
    endedGiveawaysPagedResource: EndedGiveawaysResource,
    viewDataMapper: GiveawayViewDataMapper,
    internalResourceProvider: ResourceProvider,
    savedStateHandle: SavedStateHandle,
) : BaseGiveawayListViewModel(
    giveawayRepository,
    activeGiveawaysPagedResource,
    endedGiveawaysPagedResource,
    viewDataMapper,
    internalResourceProvider,
) {

    // The access point arrives as the enum entry's index in string form
    private val source = savedStateHandle.requireArgument<String>(
        "access_point"
    ).let { stringValue -> GiveawaySource.entries[stringValue.toInt()] }

    /**
     * Returns the value fixed at construction, so every call gives the same source.
     */
    override fun getFilterConfig(): GiveawaySource {
        return source
    }

}
