/*
 * Supplies GetYardsRedemptionDeliveryMethodsUseCase instances that need only a ResourceProvider.
 * The provider passed to the constructor or create is resolved inside get and handed to
 * newInstance, which performs the actual construction.
 */
package com.evsara.shared.presentation.usecase.yards;

import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.t_2;
import javax.inject.Provider;

@e_2
@t_2
@ScopeMetadata
public final class YardsProvidersUseCaseFactory implements h_2<GetYardsRedemptionDeliveryMethodsUseCase> {
  private final Provider<ResourceProvider> uiProvidersProvider;

  public YardsProvidersUseCaseFactory(Provider<ResourceProvider> uiProvidersProvider) {
    this.uiProvidersProvider = uiProvidersProvider;
  }

  public static YardsProvidersUseCaseFactory create(
      Provider<ResourceProvider> uiProvidersProvider) {
    return new YardsProvidersUseCaseFactory(uiProvidersProvider);
  }

  public static GetYardsRedemptionDeliveryMethodsUseCase newInstance(ResourceProvider uiProviders) {
    return new GetYardsRedemptionDeliveryMethodsUseCase(uiProviders);
  }

  @Override
  public GetYardsRedemptionDeliveryMethodsUseCase get() {
    // Resolving here means each returned use case gets whatever ResourceProvider the provider
    // yields at that moment.
    return newInstance(uiProvidersProvider.get());
  }
}
