/*
 * Fetches the giveaway counts from GiveawayService and caches them in BaseDataSource by the
 * last-visit string for CacheDuration.VERY_SHORT, 60,000 ms. A null key is stored in the map like
 * any other key.
 */
package com.evsara.shared.repository.giveaway.cache

import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.api.giveaway.dto.GetGiveawayCountRequestDto
import com.evsara.shared.networkservice.api.giveaway.dto.GiveawayCountDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.common.cache.BaseDataSource
import com.evsara.shared.repository.common.cache.CacheDuration
import giveawayapi.GiveawayService
import javax.inject.Inject

/**
 * The active and completed giveaway counts, per last visit (null: all active giveaways).
 */
class GiveawayCountCache @Inject constructor(
    private val giveawayService: GiveawayService,
    dateUtils: DateTimeUtils,
) : BaseDataSource<String?, GiveawayCountDto>(dateUtils, CacheDuration.VERY_SHORT) {

    /**
     * Wraps the key in the request DTO. A count older than 60,000 ms, for example one stored
     * 61,000 ms ago, is fetched again.
     */
    override suspend fun requestData(item: String?): GiveawayCountDto =
        giveawayService.getGiveawayCount(GetGiveawayCountRequestDto(item)).unwrap()
}
