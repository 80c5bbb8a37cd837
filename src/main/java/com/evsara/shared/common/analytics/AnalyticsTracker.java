/*
 * Sends analytics to a single destination: user and device ids, events, screens and property sets,
 * plus a flush call.
 */
package com.evsara.shared.common.analytics;

import analytics.AnalyticsEvent;
import analytics.AnalyticsProperties;
import analytics.AnalyticsScreen;

import org.jetbrains.annotations.NotNull;

public interface AnalyticsTracker {

  void setUserId(@NotNull String userId);

  void setDeviceId(@NotNull String deviceId);

  void track(@NotNull AnalyticsEvent event);

  void trackScreen(@NotNull AnalyticsScreen screen);

  void trackAction(@NotNull AnalyticsProperties properties);

  void flush();

}
