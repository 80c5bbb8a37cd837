/*
 * Supplies GetYardsRedemptionCostEntriesUseCase instances, which take a FormatCostAmountUseCase
 * together with a FormatYardsPriceUseCase, the same type YardMapperFactory produces. Both
 * providers are kept unresolved until get, which resolves them and passes them to newInstance,
 * which calls the use case constructor with the two values in the same order.
 */
package com.evsara.shared.presentation.usecase.yards;

import usecase.FormatCostAmountUseCase;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.t_2;
import javax.inject.Provider;

@e_2
@t_2
@ScopeMetadata
public final class YardsCompositeUseCaseFactory implements h_2<GetYardsRedemptionCostEntriesUseCase> {
  /**
   * Named sourceProvider but yields FormatCostAmountUseCase; its value becomes the first
   * constructor argument.
   */
  private final Provider<FormatCostAmountUseCase> sourceProvider;

  private final Provider<FormatYardsPriceUseCase> yardMapperProvider;

  public YardsCompositeUseCaseFactory(Provider<FormatCostAmountUseCase> sourceProvider,
      Provider<FormatYardsPriceUseCase> yardMapperProvider) {
    this.sourceProvider = sourceProvider;
    this.yardMapperProvider = yardMapperProvider;
  }

  public static YardsCompositeUseCaseFactory create(
      Provider<FormatCostAmountUseCase> sourceProvider,
      Provider<FormatYardsPriceUseCase> yardMapperProvider) {
    return new YardsCompositeUseCaseFactory(sourceProvider, yardMapperProvider);
  }

  public static GetYardsRedemptionCostEntriesUseCase newInstance(
      FormatCostAmountUseCase formatCostAmountUseCase, FormatYardsPriceUseCase formatYardsPriceUseCase) {
    return new GetYardsRedemptionCostEntriesUseCase(formatCostAmountUseCase, formatYardsPriceUseCase);
  }

  @Override
  public GetYardsRedemptionCostEntriesUseCase get() {
    // Both dependencies are resolved afresh on each call, the cost formatter first and then the
    // yards price formatter.
    return newInstance(sourceProvider.get(), yardMapperProvider.get());
  }
}
