/*
 * Dagger factory that builds a DeepLinkRouter from a NullableLongState taken from the injected
 * provider. Both get() and the static newInstance construct a new router on every call, and create
 * only wraps the provider without building anything.
 */
package com.evsara.golfapp.presentation.ui.commons.navigation;

import com.evsara.golfapp.presentation.ui.commons.utils.NullableLongState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class NavigatorFactory implements Factory<DeepLinkRouter> {
  private final Provider<NullableLongState> arg0Provider;

  public NavigatorFactory(Provider<NullableLongState> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public DeepLinkRouter get() {
    // The provider is asked on each get(), so the router receives whichever NullableLongState
    // instance the provider returns at that moment.
    return newInstance(arg0Provider.get());
  }

  public static NavigatorFactory create(Provider<NullableLongState> arg0Provider) {
    return new NavigatorFactory(arg0Provider);
  }

  public static DeepLinkRouter newInstance(NullableLongState arg0) {
    return new DeepLinkRouter(arg0);
  }
}
