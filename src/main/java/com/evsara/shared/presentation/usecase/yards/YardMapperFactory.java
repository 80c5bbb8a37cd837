/*
 * Supplies FormatYardsPriceUseCase instances from a Provider of NumberFormatter. get resolves the
 * provider on each call and passes the formatter to newInstance, which constructs the use case;
 * create is a static alternative to the constructor.
 */
package com.evsara.shared.presentation.usecase.yards;

import com.evsara.shared.common.utils.NumberFormatter;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.t_2;
import javax.inject.Provider;

@e_2
@t_2
@ScopeMetadata
public final class YardMapperFactory implements h_2<FormatYardsPriceUseCase> {
  /**
   * Named resourceUtilsProvider, yet it yields NumberFormatter objects for the price use case.
   */
  private final Provider<NumberFormatter> resourceUtilsProvider;

  public YardMapperFactory(Provider<NumberFormatter> resourceUtilsProvider) {
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  public static YardMapperFactory create(
      Provider<NumberFormatter> resourceUtilsProvider) {
    return new YardMapperFactory(resourceUtilsProvider);
  }

  public static FormatYardsPriceUseCase newInstance(NumberFormatter numberFormatter) {
    return new FormatYardsPriceUseCase(numberFormatter);
  }

  @Override
  public FormatYardsPriceUseCase get() {
    return newInstance(resourceUtilsProvider.get());
  }
}
