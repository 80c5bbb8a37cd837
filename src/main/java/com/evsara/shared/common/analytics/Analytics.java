/*
 * Sends analytics (user and device ids, action events, screens and user properties) to one or more
 * destinations. Each call names its destinations through a varargs parameter. Callers that want
 * every destination pass the array from allDestinations, which is AnalyticsDestination.values()
 * captured once. DefaultImpls carries Kotlin default arguments over to Java: each helper takes a
 * bit mask of omitted arguments. When bit 2 is set, the helper swaps in the full destination set
 * before forwarding to the interface method.
 */
package com.evsara.shared.common.analytics;

import analytics.AnalyticsDestination;
import analytics.AnalyticsEvent;
import analytics.AnalyticsProperties;
import analytics.AnalyticsScreen;

import app.models.AnalyticsTrackingType;

import org.jetbrains.annotations.NotNull;

public interface Analytics {

  void setUserId(@NotNull String userId, @NotNull AnalyticsDestination... destinations);

  void setDeviceId(@NotNull String deviceId, @NotNull AnalyticsDestination... destinations);

  void setDestinations(@NotNull AnalyticsDestination... destinations);

  void trackAction(@NotNull AnalyticsEvent event, @NotNull AnalyticsDestination... destinations);

  void trackScreen(@NotNull AnalyticsScreen screen, @NotNull AnalyticsDestination... destinations);

  void identify(@NotNull AnalyticsProperties properties, @NotNull AnalyticsDestination... destinations);

  /**
   * This overload takes only a tracking type and no destinations, so unlike the others it cannot
   * be aimed at particular destinations.
   */
  void identify(@NotNull AnalyticsTrackingType type);

  void flush();

  /**
   * Every destination, for callers that track to all of them.
   */
  @NotNull
  static AnalyticsDestination[] allDestinations() {
    return companion.getDefaultDestinations();
  }

  final class Companion {
    static final Companion instance = new Companion();

    @NotNull
    private static final AnalyticsDestination[] DEFAULT_DESTINATIONS = AnalyticsDestination.values();

    private Companion() {}

    @NotNull
    public AnalyticsDestination[] getDefaultDestinations() {
      return DEFAULT_DESTINATIONS;
    }
  }

  @NotNull
  Companion companion = Companion.instance;

  final class DefaultImpls {
      public static void identify(Analytics analytics, AnalyticsProperties properties, AnalyticsDestination[] destinations, int mask, Object marker) {
          // A non-null marker means a super call with default arguments, which this form does not
          // support, so the call fails before anything is forwarded.
          if (marker != null) {
              throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: identify");
          }
          // Bit 2 marks the second parameter, destinations, as omitted. With mask 2, whatever
          // array was passed is dropped and every AnalyticsDestination is used. With mask 0, the
          // caller's array is kept.
          if ((mask & 2) != 0) {
              destinations = Analytics.companion.getDefaultDestinations();
          }
          analytics.identify(properties, destinations);
      }

      /**
       * Forwards the screen to trackScreen, defaulting to every destination in the same way as the
       * helper above.
       */
      public static void identify(Analytics analytics, AnalyticsScreen screen, AnalyticsDestination[] destinations, int mask, Object marker) {
          if (marker != null) {
              throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: identify");
          }
          if ((mask & 2) != 0) {
              destinations = Analytics.companion.getDefaultDestinations();
          }
          analytics.trackScreen(screen, destinations);
      }

      public static void setDeviceId(Analytics analytics, String deviceId, AnalyticsDestination[] destinations, int mask, Object marker) {
          if (marker != null) {
              throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setDeviceId");
          }
          if ((mask & 2) != 0) {
              destinations = Analytics.companion.getDefaultDestinations();
          }
          analytics.setDeviceId(deviceId, destinations);
      }

      public static void setUserId(Analytics analytics, String userId, AnalyticsDestination[] destinations, int mask, Object marker) {
          if (marker != null) {
              throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setUserId");
          }
          if ((mask & 2) != 0) {
              destinations = Analytics.companion.getDefaultDestinations();
          }
          analytics.setUserId(userId, destinations);
      }

      /**
       * Forwards the event to trackAction; the default-destinations bit works as in the helpers
       * above.
       */
      public static void track(Analytics analytics, AnalyticsEvent event, AnalyticsDestination[] destinations, int mask, Object marker) {
          if (marker != null) {
              throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: track");
          }
          if ((mask & 2) != 0) {
              destinations = Analytics.companion.getDefaultDestinations();
          }
          analytics.trackAction(event, destinations);
      }
  }
}
