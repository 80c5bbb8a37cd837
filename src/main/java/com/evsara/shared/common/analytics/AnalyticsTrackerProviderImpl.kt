/*
 * Maps each analytics destination to a freshly built tracker for its backend; AnalyticsImpl caches
 * what this returns.
 */
package com.evsara.shared.common.analytics

import analytics.AnalyticsDestination
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Creates the tracker of each analytics destination.
 */
class AnalyticsTrackerProviderImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : AnalyticsTrackerProvider {

    /**
     * The when has no else branch, so a new destination will not compile until it gets a branch
     * here.
     */
    override fun createTracker(destination: AnalyticsDestination): AnalyticsTracker =
        when (destination) {
            AnalyticsDestination.FIREBASE -> FirebaseAnalyticsTracker(FirebaseAnalytics.getInstance(context))
        }
}
