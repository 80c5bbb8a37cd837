package com.evsara.shared.repository.giveaway.resource

import com.evsara.shared.repository.giveaway.GiveawayRepository
import gf.Scoped
import jd.GetGiveawaysInput
import jd.Giveaway
import jj.Inject

@Scoped
class EndedGiveawaysResource @Inject constructor(
    private val giveawayRepository: GiveawayRepository
) : BaseGiveawaysPagedResource() {

    /**
     * Each page comes from the repository's ended list, with the reload flag passed through
     * unchanged.
     */
    override suspend fun fetchPage(request: GetGiveawaysInput, reload: Boolean): List<Giveaway> {
        return giveawayRepository.getEndedGiveaways(request, reload)
    }
}
