/*
 * Builds a RoundsResource from seven sources. create and the constructor only store the sources.
 * Each get() reads every source once and passes the values to newInstance, which hands them
 * straight to the RoundsResource constructor. No instance is kept here, so each get() returns a
 * new RoundsResource.
 */
package com.evsara.shared.repository.scoring.resource;

import scoring.ScoringRules;
import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.common.utils.JsonSerializer;
import com.evsara.shared.networkservice.api.scoring.dto.CustomerRoundsDto;
import com.evsara.shared.repository.common.cache.FacilityCacheDataSource;
import com.evsara.shared.storage.scoring.RoundDao;
import com.evsara.shared.storage.scoring.TeeBoxDao;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.t_2;
import dagger.internal.u_2;
import jj.c_2;

@e_2
@u_2
@t_2
public final class ScoringRepositoryFactory implements h_2<RoundsResource> {
  private final c_2<RoundDao> storage;

  private final c_2<TeeBoxDao> scoringSource;

  private final c_2<ScoringRules> rules;

  private final c_2<FacilityCacheDataSource<CustomerRoundsDto>> cache;

  private final c_2<FacilityRepository> facility;

  /**
   * config holds the DateTimeUtils source, whatever the name suggests.
   */
  private final c_2<DateTimeUtils> config;

  /**
   * errorReporter holds the JsonSerializer source.
   */
  private final c_2<JsonSerializer> errorReporter;

  public ScoringRepositoryFactory(c_2<RoundDao> storage, c_2<TeeBoxDao> scoringSource,
      c_2<ScoringRules> rules, c_2<FacilityCacheDataSource<CustomerRoundsDto>> cache,
      c_2<FacilityRepository> facility, c_2<DateTimeUtils> config,
      c_2<JsonSerializer> errorReporter) {
    this.storage = storage;
    this.scoringSource = scoringSource;
    this.rules = rules;
    this.cache = cache;
    this.facility = facility;
    this.config = config;
    this.errorReporter = errorReporter;
  }

  public static ScoringRepositoryFactory create(c_2<RoundDao> storage,
      c_2<TeeBoxDao> scoringSource, c_2<ScoringRules> rules,
      c_2<FacilityCacheDataSource<CustomerRoundsDto>> cache,
      c_2<FacilityRepository> facility, c_2<DateTimeUtils> config,
      c_2<JsonSerializer> errorReporter) {
    return new ScoringRepositoryFactory(storage, scoringSource, rules, cache, facility, config, errorReporter);
  }

  /**
   * newInstance takes values that are already resolved, so a caller that holds them can build a
   * RoundsResource without any sources. The arguments keep the constructor's order, from storage
   * through errorReporter.
   */
  public static RoundsResource newInstance(RoundDao storage, TeeBoxDao scoringSource,
      ScoringRules rules, FacilityCacheDataSource<CustomerRoundsDto> cache, FacilityRepository facility, DateTimeUtils config,
      JsonSerializer errorReporter) {
    return new RoundsResource(storage, scoringSource, rules, cache, facility, config, errorReporter);
  }

  @Override
  public RoundsResource get() {
    // Each source is read again on every call, in field order. Whether two RoundsResource objects
    // share a DAO or cache depends on what each source returns, not on this class.
    return newInstance(storage.get(), scoringSource.get(), rules.get(), cache.get(), facility.get(), config.get(), errorReporter.get());
  }
}
