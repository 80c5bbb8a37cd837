/*
 * Supplies AnalyticsTrackerProviderImpl to the graph: get() reads a Context from the stored
 * provider, declared with the ApplicationContext qualifier, and passes it to provideAnalytics,
 * which builds the tracker provider.
 */
package com.evsara.golfapp.common.analytics;

import android.content.Context;

import com.evsara.shared.common.analytics.AnalyticsTrackerProviderImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class AnalyticsFactory implements Factory<AnalyticsTrackerProviderImpl> {
  private final jj.c_2<Context> contextProvider;

  public AnalyticsFactory(jj.c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsTrackerProviderImpl get() {
    return provideAnalytics(contextProvider.get());
  }

  public static AnalyticsFactory create(jj.c_2<Context> contextProvider) {
    return new AnalyticsFactory(contextProvider);
  }

  /**
   * Builds a new instance on every call; with empty scope metadata, nothing here caches it.
   */
  public static AnalyticsTrackerProviderImpl provideAnalytics(Context context) {
    return new AnalyticsTrackerProviderImpl(context);
  }
}
