/*
 * Supplies TeeBoxesDataSource instances built from a ScoringRules provider and a DateTimeUtils
 * provider. Both are held until get, which resolves them and forwards the values through
 * newInstance to the TeeBoxesDataSource constructor.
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
public final class TeeBoxesDataSourceFactory implements Factory<TeeBoxesDataSource> {
  private final inject.Provider<ScoringRules> apiSource;

  private final inject.Provider<DateTimeUtils> utils;

  public TeeBoxesDataSourceFactory(inject.Provider<ScoringRules> apiSource,
      inject.Provider<DateTimeUtils> utils) {
    this.apiSource = apiSource;
    this.utils = utils;
  }

  @Override
  public TeeBoxesDataSource get() {
    // Both providers are consulted again on each call, so every call yields a new
    // TeeBoxesDataSource.
    return newInstance(apiSource.get(), utils.get());
  }

  public static TeeBoxesDataSourceFactory create(inject.Provider<ScoringRules> apiSource,
      inject.Provider<DateTimeUtils> utils) {
    return new TeeBoxesDataSourceFactory(apiSource, utils);
  }

  /**
   * Skips the providers when both dependencies are already at hand, passing them in constructor
   * order.
   */
  public static TeeBoxesDataSource newInstance(ScoringRules apiSource, DateTimeUtils utils) {
    return new TeeBoxesDataSource(apiSource, utils);
  }
}
