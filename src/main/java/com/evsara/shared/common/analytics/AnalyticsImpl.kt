/*
 * Fans analytics calls out to per-destination trackers, which are created on first use and cached
 * in one map. Each call resolves its destinations through trackersFor, falling back to the
 * defaults when it names none, and trackAction is the one call that checks the tracking-type
 * filter.
 */
package com.evsara.shared.common.analytics

import analytics.AnalyticsDestination
import analytics.AnalyticsEvent
import analytics.AnalyticsProperties
import analytics.AnalyticsScreen
import app.models.AnalyticsTrackingType
import javax.inject.Inject

/**
 * Sends each call to the tracker of every destination it names. A call that names none goes to
 * the destinations set with setDestinations; until then nothing is sent. Events above the tracking
 * type set with identify(type) are dropped.
 */
class AnalyticsImpl @Inject constructor(
    private val trackerProvider: AnalyticsTrackerProvider,
) : Analytics {

    private val trackers = mutableMapOf<AnalyticsDestination, AnalyticsTracker>()
    private var defaultDestinations: Array<out AnalyticsDestination> = emptyArray()
    private var trackingType: AnalyticsTrackingType? = null

    /**
     * Synchronized because getOrPut fills a plain mutable map; distinct keeps a destination named
     * twice from getting the call twice, and empty defaults yield no trackers, so the call does
     * nothing.
     */
    @Synchronized
    private fun trackersFor(destinations: Array<out AnalyticsDestination>): List<AnalyticsTracker> =
        (destinations.takeIf { it.isNotEmpty() } ?: defaultDestinations)
            .distinct()
            .map { trackers.getOrPut(it) { trackerProvider.createTracker(it) } }

    override fun setUserId(userId: String, vararg destinations: AnalyticsDestination) =
        trackersFor(destinations).forEach { it.setUserId(userId) }

    override fun setDeviceId(deviceId: String, vararg destinations: AnalyticsDestination) =
        trackersFor(destinations).forEach { it.setDeviceId(deviceId) }

    override fun setDestinations(vararg destinations: AnalyticsDestination) {
        // Copied so later writes to the caller's array do not change the defaults.
        defaultDestinations = destinations.copyOf()
    }

    override fun trackAction(event: AnalyticsEvent, vararg destinations: AnalyticsDestination) {
        val type = trackingType
        // With no type set nothing is filtered; with a type of code 2, an event of category code 2
        // is sent and one of code 3 is dropped. Screens and identify calls are never filtered.
        if (type != null && event.category.code > type.code) return
        trackersFor(destinations).forEach { it.track(event) }
    }

    override fun trackScreen(screen: AnalyticsScreen, vararg destinations: AnalyticsDestination) =
        trackersFor(destinations).forEach { it.trackScreen(screen) }

    override fun identify(properties: AnalyticsProperties, vararg destinations: AnalyticsDestination) =
        trackersFor(destinations).forEach { it.trackAction(properties) }

    override fun identify(type: AnalyticsTrackingType) {
        trackingType = type
    }

    override fun flush() = trackersFor(emptyArray()).forEach { it.flush() }
}
