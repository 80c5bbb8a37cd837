/*
 * Fetches one giveaway's details from GiveawayService and caches them in BaseDataSource by integer
 * giveaway id for CacheDuration.SHORT, 300,000 ms.
 */
package com.evsara.shared.repository.giveaway.cache

import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.api.giveaway.dto.GetGiveawayDetailsRequestDto
import com.evsara.shared.networkservice.api.giveaway.dto.GiveawayDetailsDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.common.cache.BaseDataSource
import com.evsara.shared.repository.common.cache.CacheDuration
import giveawayapi.GiveawayService
import javax.inject.Inject

/**
 * A giveaway's details, per giveaway id.
 */
class GiveawayDetailsCache @Inject constructor(
    private val giveawayService: GiveawayService,
    dateUtils: DateTimeUtils,
) : BaseDataSource<Int, GiveawayDetailsDto>(dateUtils, CacheDuration.SHORT) {

    /**
     * Wraps the id in the request DTO. unwrap throws on failure, and then nothing is stored for
     * this id.
     */
    override suspend fun requestData(item: Int): GiveawayDetailsDto =
        giveawayService.getGiveaway(GetGiveawayDetailsRequestDto(item)).unwrap()
}
