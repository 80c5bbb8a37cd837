/*
 * Supplies the active-giveaway pages to BaseGiveawaysPagedResource, which builds each request with
 * its cursor and lastId and tracks the paging state; fetchPage forwards that request and the
 * reload flag to getActiveGiveaways.
 */
package com.evsara.shared.repository.giveaway.resource

import com.evsara.shared.repository.giveaway.GiveawayRepository
import dagger.hilt.android.scopes.ViewModelScoped
import giveaways.GetGiveawaysInput
import giveaways.Giveaway
import javax.inject.Inject

@ViewModelScoped
class ActiveGiveawaysResource @Inject constructor(
    private val giveawayRepository: GiveawayRepository
) : BaseGiveawaysPagedResource() {

    override suspend fun fetchPage(request: GetGiveawaysInput, reload: Boolean): List<Giveaway> {
        return giveawayRepository.getActiveGiveaways(request, reload)
    }
}
