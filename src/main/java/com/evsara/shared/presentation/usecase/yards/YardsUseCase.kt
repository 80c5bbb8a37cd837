package com.evsara.shared.presentation.usecase.yards

import com.evsara.shared.common.facility.FacilityRepository
import com.evsara.shared.repository.giveaway.GiveawayRepository
import com.evsara.shared.repository.yards.YardsRepository
import javax.inject.Inject

/**
 * Cancels a yards order. A cancelled order can be a giveaway entry, so the giveaway data is
 * refreshed afterwards.
 */
class YardsUseCase @Inject constructor(
    private val facilityRepository: FacilityRepository,
    private val giveawayRepository: GiveawayRepository,
    private val yardsRepository: YardsRepository,
) {
    suspend operator fun invoke(orderId: Int) {
        yardsRepository.removeYard(orderId)
        giveawayRepository.refresh()
    }
}
