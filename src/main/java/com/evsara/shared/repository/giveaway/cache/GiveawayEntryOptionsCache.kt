/*
 * Fetches a giveaway's entry options from GiveawayService and caches them in BaseDataSource by
 * giveaway id for CacheDuration.VERY_SHORT, 60,000 ms.
 */
package com.evsara.shared.repository.giveaway.cache

import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.api.giveaway.dto.GetGiveawayEntriesRequestDto
import com.evsara.shared.networkservice.api.giveaway.dto.GiveawayEntriesDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.common.cache.BaseDataSource
import com.evsara.shared.repository.common.cache.CacheDuration
import giveawayapi.GiveawayService
import javax.inject.Inject

/**
 * A giveaway's entry options, per giveaway id.
 */
class GiveawayEntryOptionsCache @Inject constructor(
    private val giveawayService: GiveawayService,
    dateUtils: DateTimeUtils,
) : BaseDataSource<Int, GiveawayEntriesDto>(dateUtils, CacheDuration.VERY_SHORT) {

    /**
     * Wraps the id in the request DTO. After 60,000 ms the next fetch for the same id calls the
     * service again.
     */
    override suspend fun requestData(item: Int): GiveawayEntriesDto =
        giveawayService.getGiveawayEntryOptions(GetGiveawayEntriesRequestDto(item)).unwrap()
}
