package com.evsara.shared.presentation.ui.giveaway.common.utils

import analytics.AnalyticsProperties
import analytics.EventParam
import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the giveaway screens share for analytics: the tab the flow was opened from and the
 * properties of the giveaway being viewed, which later entry and checkout events carry.
 */
@Singleton
class AnalyticsDataHolder @Inject constructor() {
    var tab: EventParam.GiveawayParams.GiveawayTab? = null
        private set
    private var properties = AnalyticsProperties()

    fun setTab(tab: EventParam.GiveawayParams.GiveawayTab) {
        this.tab = tab
    }

    fun setProperties(properties: AnalyticsProperties) {
        this.properties = properties
    }

    /**
     * A copy, so the keys an event adds to it never stick to the holder.
     */
    fun getProperties(): AnalyticsProperties = AnalyticsProperties(properties.map.toMutableMap())
}
