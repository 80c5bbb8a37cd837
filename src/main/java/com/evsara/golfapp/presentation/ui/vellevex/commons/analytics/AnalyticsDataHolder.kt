/*
 * Holds shared analytics properties and the booking open location for the AnalyticsScope. Callers
 * merge or add properties into the current set.
 */
package com.evsara.golfapp.presentation.ui.vellevex.commons.analytics

import analytics.AnalyticsProperties
import app.analytics.events.EventProperty
import javax.inject.Inject
import scope.AnalyticsScope

@AnalyticsScope
class AnalyticsDataHolder @Inject constructor() {
    lateinit var openLocation: EventProperty.BookingEvents.BookingSource
    var properties = AnalyticsProperties()
        private set

    fun mergeProperties(newProperties: AnalyticsProperties) {
        this.properties.putAll(newProperties)
    }

    fun addProperty(property: EventProperty) {
        properties.addProperty(property)
    }

    /**
     * Only properties is replaced here; openLocation keeps its value.
     */
    fun reset() {
        properties = AnalyticsProperties()
    }
}
