/*
 * Dagger factory for AnalyticsImpl, which receives an AnalyticsTrackerProvider. get() resolves the
 * provider and calls the constructor again on every call.
 */
package com.evsara.shared.common.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AnalyticsFactory implements Factory<AnalyticsImpl> {
  // This is resolved on each get(), so every AnalyticsImpl gets whatever instance the component
  // supplies at that moment.
  private final Provider<AnalyticsTrackerProvider> trackerProvider;

  public AnalyticsFactory(Provider<AnalyticsTrackerProvider> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AnalyticsImpl get() {
    return newInstance(trackerProvider.get());
  }

  public static AnalyticsFactory create(Provider<AnalyticsTrackerProvider> trackerProvider) {
    return new AnalyticsFactory(trackerProvider);
  }

  // Builds the implementation directly from a tracker provider the caller already holds.
  public static AnalyticsImpl newInstance(AnalyticsTrackerProvider trackerProvider) {
    return new AnalyticsImpl(trackerProvider);
  }
}
