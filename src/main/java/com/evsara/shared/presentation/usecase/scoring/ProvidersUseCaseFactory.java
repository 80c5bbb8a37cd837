/*
 * Supplies PositiveIntegerValidator instances built around a ResourceProvider. The provider is
 * stored at construction and resolved only inside get, which passes the result to newInstance;
 * newInstance can also be called directly with an existing ResourceProvider.
 */
package com.evsara.shared.presentation.usecase.scoring;

import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.t_2;
import javax.inject.Provider;

@e_2
@t_2
@ScopeMetadata
public final class ProvidersUseCaseFactory implements h_2<PositiveIntegerValidator> {
  private final Provider<ResourceProvider> uiProvidersProvider;

  public ProvidersUseCaseFactory(Provider<ResourceProvider> uiProvidersProvider) {
    this.uiProvidersProvider = uiProvidersProvider;
  }

  public static ProvidersUseCaseFactory create(
      Provider<ResourceProvider> uiProvidersProvider) {
    return new ProvidersUseCaseFactory(uiProvidersProvider);
  }

  public static PositiveIntegerValidator newInstance(ResourceProvider uiProviders) {
    return new PositiveIntegerValidator(uiProviders);
  }

  @Override
  public PositiveIntegerValidator get() {
    // Each call constructs a separate validator rather than reusing one.
    return newInstance(uiProvidersProvider.get());
  }
}
