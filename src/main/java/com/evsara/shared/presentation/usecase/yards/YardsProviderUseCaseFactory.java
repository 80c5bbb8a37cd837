/*
 * Supplies GetPaymentMethodsUseCase instances, despite the class name, from a
 * FormatCostAmountUseCase provider and a ResourceProvider provider. The constructor and create
 * only store the two providers; get resolves both on every call and hands them to newInstance,
 * which builds the use case with the cost formatter first and the resource provider second.
 */
package com.evsara.shared.presentation.usecase.yards;

import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import usecase.FormatCostAmountUseCase;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.t_2;
import javax.inject.Provider;

@e_2
@t_2
@ScopeMetadata
public final class YardsProviderUseCaseFactory implements h_2<GetPaymentMethodsUseCase> {
  private final Provider<FormatCostAmountUseCase> sourceProvider;

  private final Provider<ResourceProvider> uiProvidersProvider;

  public YardsProviderUseCaseFactory(Provider<FormatCostAmountUseCase> sourceProvider,
      Provider<ResourceProvider> uiProvidersProvider) {
    this.sourceProvider = sourceProvider;
    this.uiProvidersProvider = uiProvidersProvider;
  }

  public static YardsProviderUseCaseFactory create(
      Provider<FormatCostAmountUseCase> sourceProvider,
      Provider<ResourceProvider> uiProvidersProvider) {
    return new YardsProviderUseCaseFactory(sourceProvider, uiProvidersProvider);
  }

  public static GetPaymentMethodsUseCase newInstance(
      FormatCostAmountUseCase formatCostAmountUseCase, ResourceProvider uiProviders) {
    return new GetPaymentMethodsUseCase(formatCostAmountUseCase, uiProviders);
  }

  @Override
  public GetPaymentMethodsUseCase get() {
    // Nothing is cached: each call returns a new GetPaymentMethodsUseCase with newly resolved
    // dependencies.
    return newInstance(sourceProvider.get(), uiProvidersProvider.get());
  }
}
