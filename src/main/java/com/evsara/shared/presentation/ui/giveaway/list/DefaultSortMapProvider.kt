/*
 * Builds a new mutable map on each call, defaulting active giveaways to time-left sort and ended
 * giveaways to date-ended sort.
 */
package com.evsara.shared.presentation.ui.giveaway.list

import aa.GiveawayStatus
import jd.SortOption

internal object DefaultSortMapProvider : () -> MutableMap<GiveawayStatus, SortOption> {
    override fun invoke(): MutableMap<GiveawayStatus, SortOption> = mutableMapOf(
        GiveawayStatus.ACTIVE to SortOption.TIME_LEFT,
        GiveawayStatus.ENDED to SortOption.DATE_ENDED,
    )
}
