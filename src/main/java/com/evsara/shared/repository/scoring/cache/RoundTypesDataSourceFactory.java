/*
 * Supplies RoundTypesDataSource instances from a ScoringRules provider and a DateTimeUtils
 * provider. The constructor and create only store them; get resolves both and passes them through
 * newInstance to the RoundTypesDataSource constructor.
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
public final class RoundTypesDataSourceFactory implements Factory<RoundTypesDataSource> {
  private final inject.Provider<ScoringRules> apiSource;

  private final inject.Provider<DateTimeUtils> utils;

  public RoundTypesDataSourceFactory(inject.Provider<ScoringRules> apiSource,
      inject.Provider<DateTimeUtils> utils) {
    this.apiSource = apiSource;
    this.utils = utils;
  }

  @Override
  public RoundTypesDataSource get() {
    // Each call resolves both providers again and returns a new RoundTypesDataSource.
    return newInstance(apiSource.get(), utils.get());
  }

  public static RoundTypesDataSourceFactory create(inject.Provider<ScoringRules> apiSource,
      inject.Provider<DateTimeUtils> utils) {
    return new RoundTypesDataSourceFactory(apiSource, utils);
  }

  /**
   * Direct construction for callers holding a ScoringRules and a DateTimeUtils already, with
   * arguments in the same order as the constructor.
   */
  public static RoundTypesDataSource newInstance(ScoringRules apiSource, DateTimeUtils utils) {
    return new RoundTypesDataSource(apiSource, utils);
  }
}
