package com.evsara.shared.presentation.usecase.feed

import com.evsara.shared.presentation.ui.feed.list.models.FeedFilter
import javax.inject.Inject

/**
 * Gives the feed filters to show: the giveaways pill only when yards are enabled, badged with the
 * number of active giveaways (none for 0).
 */
class FeedUseCase @Inject constructor() {

    operator fun invoke(
        filters: List<FeedFilter>,
        activeGiveaways: Int,
        yardsEnabled: Boolean,
    ): List<FeedFilter> = filters
        .filter { yardsEnabled || it.type != FeedFilter.Type.GIVEAWAYS }
        .map {
            if (it.type == FeedFilter.Type.GIVEAWAYS) {
                it.copy(badge = activeGiveaways.takeIf { count -> count > 0 }?.toString())
            } else {
                it
            }
        }
}
