/*
 * Supplies HolesDataSource instances built from a ScoringRules provider and a DateTimeUtils
 * provider. get resolves both and hands them to newInstance, which calls the HolesDataSource
 * constructor.
 */
package com.evsara.shared.repository.scoring.cache;

import com.evsara.shared.common.utils.DateTimeUtils;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.t_2;
import dagger.internal.u_2;

import scoringapi.ScoringRules;

@e_2
@t_2
@u_2
public final class HolesDataSourceFactory implements Factory<HolesDataSource> {
  private final inject.Provider<ScoringRules> apiSource;

  private final inject.Provider<DateTimeUtils> utils;

  public HolesDataSourceFactory(inject.Provider<ScoringRules> apiSource,
      inject.Provider<DateTimeUtils> utils) {
    this.apiSource = apiSource;
    this.utils = utils;
  }

  @Override
  public HolesDataSource get() {
    // Both providers are asked again on every call, apiSource first and then utils.
    return newInstance(apiSource.get(), utils.get());
  }

  public static HolesDataSourceFactory create(inject.Provider<ScoringRules> apiSource,
      inject.Provider<DateTimeUtils> utils) {
    return new HolesDataSourceFactory(apiSource, utils);
  }

  /**
   * Lets callers that already hold both values skip the providers.
   */
  public static HolesDataSource newInstance(ScoringRules apiSource, DateTimeUtils utils) {
    return new HolesDataSource(apiSource, utils);
  }
}
