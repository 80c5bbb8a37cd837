/*
 * Adapts tracker calls to Firebase Analytics. Only track logs an event. User id, device id,
 * screens and property sets all become default event parameters through setUserParams, with their
 * values converted by toBundle.
 */
package com.evsara.shared.common.analytics

import analytics.AnalyticsEvent
import analytics.AnalyticsProperties
import analytics.AnalyticsScreen
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends events to Firebase Analytics. The user ID, device ID and user properties go along with
 * every later event as default event parameters.
 */
class FirebaseAnalyticsTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
) : AnalyticsTracker {

    override fun setUserId(userId: String) = setUserParams(mapOf(USER_ID to userId))

    override fun setDeviceId(deviceId: String) = setUserParams(mapOf(DEVICE_ID to deviceId))

    override fun track(event: AnalyticsEvent) =
        firebaseAnalytics.logEvent(event.eventName, event.properties.map.toBundle())

    /**
     * A screen is not logged as an event of its own; its key and value are attached to the events
     * that follow.
     */
    override fun trackScreen(screen: AnalyticsScreen) = setUserParams(mapOf(screen.key to screen.value))

    override fun trackAction(properties: AnalyticsProperties) = setUserParams(properties.map)

    // Firebase sends its queued events on its own.
    override fun flush() = Unit

    private fun setUserParams(params: Map<String, Any>) =
        firebaseAnalytics.setDefaultEventParameters(params.toBundle())

    /**
     * Values end up only as String, Long or Double: 18 becomes the long 18, 1.5f the double 1.5,
     * and true the string "true".
     */
    private fun Map<String, Any>.toBundle(): Bundle = Bundle().also { bundle ->
        forEach { (key, value) ->
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putLong(key, value.toLong())
                is Long -> bundle.putLong(key, value)
                is Float -> bundle.putDouble(key, value.toDouble())
                is Double -> bundle.putDouble(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
    }

    private companion object {
        const val USER_ID = "user_id"
        const val DEVICE_ID = "device_id"
    }
}
