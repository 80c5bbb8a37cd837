/*
 * Creates the AnalyticsTracker that serves one given analytics destination.
 */
package com.evsara.shared.common.analytics;

import analytics.AnalyticsDestination;

import org.jetbrains.annotations.NotNull;

public interface AnalyticsTrackerProvider {
  @NotNull AnalyticsTracker createTracker(@NotNull AnalyticsDestination destination);
}
