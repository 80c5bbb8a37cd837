/*
 * Supplies YardsUtilsUseCase instances from a DateTimeUtils provider and a ResourceProvider
 * provider. The two providers are stored at construction and resolved only when get runs, then
 * passed to newInstance, which constructs the use case with the date-time utilities first and the
 * resource provider second.
 */
package com.evsara.shared.presentation.usecase.yards;

import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.t_2;
import javax.inject.Provider;

@e_2
@t_2
@ScopeMetadata
public final class YardsUtilsUseCaseFactory implements h_2<YardsUtilsUseCase> {
  /**
   * Named commonUtilsProvider but typed to DateTimeUtils.
   */
  private final Provider<DateTimeUtils> commonUtilsProvider;

  private final Provider<ResourceProvider> uiProvidersProvider;

  public YardsUtilsUseCaseFactory(Provider<DateTimeUtils> commonUtilsProvider,
      Provider<ResourceProvider> uiProvidersProvider) {
    this.commonUtilsProvider = commonUtilsProvider;
    this.uiProvidersProvider = uiProvidersProvider;
  }

  public static YardsUtilsUseCaseFactory create(Provider<DateTimeUtils> commonUtilsProvider,
      Provider<ResourceProvider> uiProvidersProvider) {
    return new YardsUtilsUseCaseFactory(commonUtilsProvider, uiProvidersProvider);
  }

  public static YardsUtilsUseCase newInstance(DateTimeUtils commonUtils, ResourceProvider uiProviders) {
    return new YardsUtilsUseCase(commonUtils, uiProviders);
  }

  @Override
  public YardsUtilsUseCase get() {
    // Every call builds a separate YardsUtilsUseCase from freshly resolved dependencies.
    return newInstance(commonUtilsProvider.get(), uiProvidersProvider.get());
  }
}
