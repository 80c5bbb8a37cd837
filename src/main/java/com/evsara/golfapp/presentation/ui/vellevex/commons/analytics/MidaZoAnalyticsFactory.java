/*
 * Hands out AnalyticsDataHolder objects. get() and createTracker build a new one on every call,
 * while create returns a single stateless factory shared by all callers through a nested holder
 * class.
 */
package com.evsara.golfapp.presentation.ui.vellevex.commons.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This only records ActivityRetainedScoped as metadata; get() itself never reuses a holder.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class MidaZoAnalyticsFactory implements Factory<AnalyticsDataHolder> {
  @Override
  public AnalyticsDataHolder get() {
    return createTracker();
  }

  public static MidaZoAnalyticsFactory create() {
    return AnalyticsFactoryHolder.getInstance();
  }

  public static AnalyticsDataHolder createTracker() {
    return new AnalyticsDataHolder();
  }

  // Holds the single shared factory instance
  private static final class AnalyticsFactoryHolder {
    /**
     * Built the first time the holder class is used, and only create() triggers that use.
     */
    private static final MidaZoAnalyticsFactory INSTANCE = new MidaZoAnalyticsFactory();

    static MidaZoAnalyticsFactory getInstance() {
      return INSTANCE;
    }
  }
}
