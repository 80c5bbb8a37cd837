package com.evsara.golfapp.common.analytics;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class AnalyticsFactory implements Factory<AnalyticsProviderFactory> {
  private final jj.c_2<Context> contextProvider;

  public AnalyticsFactory(jj.c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsProviderFactory get() {
    return provideAnalytics(contextProvider.get());
  }

  public static AnalyticsFactory create(jj.c_2<Context> contextProvider) {
    return new AnalyticsFactory(contextProvider);
  }

  public static AnalyticsProviderFactory provideAnalytics(Context context) {
    return new AnalyticsProviderFactory(context);
  }
}
