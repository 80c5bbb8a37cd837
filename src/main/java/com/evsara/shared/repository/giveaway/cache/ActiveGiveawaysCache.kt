/*
 * Fetches active giveaways from GiveawayService and caches each answer in BaseDataSource under its
 * request DTO for CacheDuration.SHORT, 300,000 ms. A later request equal to a stored key reuses
 * that page until it expires or a refresh is forced.
 */
package com.evsara.shared.repository.giveaway.cache

import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.api.giveaway.dto.GetGiveawaysRequestDto
import com.evsara.shared.networkservice.common.models.dto.giveaways.GiveawaysDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.common.cache.BaseDataSource
import com.evsara.shared.repository.common.cache.CacheDuration
import giveawayapi.GiveawayService
import javax.inject.Inject

/**
 * Pages of the active giveaways, per request (sort, search, page).
 */
class ActiveGiveawaysCache @Inject constructor(
    private val giveawayService: GiveawayService,
    dateUtils: DateTimeUtils,
) : BaseDataSource<GetGiveawaysRequestDto, GiveawaysDto>(dateUtils, CacheDuration.SHORT) {

    /**
     * unwrap gives the DTO or throws. On a throw, BaseDataSource.fetch stores nothing, so the old
     * entry for this key stays.
     */
    override suspend fun requestData(item: GetGiveawaysRequestDto): GiveawaysDto =
        giveawayService.getActiveGiveaways(item).unwrap()
}
