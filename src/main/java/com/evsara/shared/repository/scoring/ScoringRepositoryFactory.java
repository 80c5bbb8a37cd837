/*
 * Assembles a ScoringRepositoryImplementation from fourteen injected providers. They cover the
 * scoring DAOs, cached data sources, the ScoringRules API, the rounds resource, a
 * YardRewardsProcessor, facility data, date-time and JSON helpers, and dispatchers. create and the
 * constructor only keep the providers. get resolves each one and passes the values to newInstance,
 * which forwards them unchanged and in the same order to the ScoringRepositoryImplementation
 * constructor.
 */
package com.evsara.shared.repository.scoring;

import com.evsara.shared.common.utils.JsonSerializer;
import com.evsara.shared.storage.scoring.TeeBoxDao;
import com.evsara.shared.storage.scoring.RoundDao;
import com.evsara.shared.storage.scoring.HoleDao;
import com.evsara.shared.storage.scoring.RoundTypeDao;
import com.evsara.shared.repository.scoring.cache.TeeBoxesDataSource;
import com.evsara.shared.repository.scoring.cache.HolesDataSource;
import com.evsara.shared.repository.scoring.cache.RoundTypesDataSource;
import com.evsara.shared.repository.scoring.resource.RoundsResource;
import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.common.dispatchers.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.t_2;
import dagger.internal.u_2;

import rewards.YardRewardsProcessor;
import scoringapi.ScoringRules;

@e_2
@t_2
@u_2
public final class ScoringRepositoryFactory implements Factory<ScoringRepositoryImplementation> {
  /**
   * Each field holds a provider, not the dependency itself, so nothing is created or looked up
   * until get is called.
   */
  private final inject.Provider<TeeBoxDao> storageScoring;

  private final inject.Provider<TeeBoxesDataSource> scoringCache;

  private final inject.Provider<ScoringRules> scoringApi;

  private final inject.Provider<RoundsResource> resource;

  private final inject.Provider<RoundDao> roundStorage;

  private final inject.Provider<HoleDao> holeStorage;

  private final inject.Provider<HolesDataSource> holesCache;

  private final inject.Provider<RoundTypeDao> roundTypeStorage;

  private final inject.Provider<RoundTypesDataSource> roundTypesCache;

  /**
   * The field named clock supplies YardRewardsProcessor values and goes tenth in every argument
   * list. settings, further down, supplies the JsonSerializer; go by type when tracing where each
   * value lands.
   */
  private final inject.Provider<YardRewardsProcessor> clock;

  private final inject.Provider<FacilityRepository> facility;

  private final inject.Provider<DateTimeUtils> utils;

  private final inject.Provider<JsonSerializer> settings;

  private final inject.Provider<DispatcherProvider> dispatchers;

  /**
   * Stores the fourteen providers as given without calling any of them.
   */
  public ScoringRepositoryFactory(inject.Provider<TeeBoxDao> storageScoring,
      inject.Provider<TeeBoxesDataSource> scoringCache, inject.Provider<ScoringRules> scoringApi,
      inject.Provider<RoundsResource> resource, inject.Provider<RoundDao> roundStorage,
      inject.Provider<HoleDao> holeStorage, inject.Provider<HolesDataSource> holesCache,
      inject.Provider<RoundTypeDao> roundTypeStorage, inject.Provider<RoundTypesDataSource> roundTypesCache,
      inject.Provider<YardRewardsProcessor> clock, inject.Provider<FacilityRepository> facility,
      inject.Provider<DateTimeUtils> utils, inject.Provider<JsonSerializer> settings,
      inject.Provider<DispatcherProvider> dispatchers) {
    this.storageScoring = storageScoring;
    this.scoringCache = scoringCache;
    this.scoringApi = scoringApi;
    this.resource = resource;
    this.roundStorage = roundStorage;
    this.holeStorage = holeStorage;
    this.holesCache = holesCache;
    this.roundTypeStorage = roundTypeStorage;
    this.roundTypesCache = roundTypesCache;
    this.clock = clock;
    this.facility = facility;
    this.utils = utils;
    this.settings = settings;
    this.dispatchers = dispatchers;
  }

  @Override
  public ScoringRepositoryImplementation get() {
    // Every call resolves all fourteen providers, in field order from storageScoring to
    // dispatchers, and builds a new ScoringRepositoryImplementation. Whether the dependencies
    // themselves are shared between calls is up to the providers.
    return newInstance(storageScoring.get(), scoringCache.get(), scoringApi.get(), resource.get(), roundStorage.get(), holeStorage.get(), holesCache.get(), roundTypeStorage.get(), roundTypesCache.get(), clock.get(), facility.get(), utils.get(), settings.get(), dispatchers.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static ScoringRepositoryFactory create(inject.Provider<TeeBoxDao> storageScoring,
      inject.Provider<TeeBoxesDataSource> scoringCache, inject.Provider<ScoringRules> scoringApi,
      inject.Provider<RoundsResource> resource, inject.Provider<RoundDao> roundStorage,
      inject.Provider<HoleDao> holeStorage, inject.Provider<HolesDataSource> holesCache,
      inject.Provider<RoundTypeDao> roundTypeStorage, inject.Provider<RoundTypesDataSource> roundTypesCache,
      inject.Provider<YardRewardsProcessor> clock, inject.Provider<FacilityRepository> facility,
      inject.Provider<DateTimeUtils> utils, inject.Provider<JsonSerializer> settings,
      inject.Provider<DispatcherProvider> dispatchers) {
    return new ScoringRepositoryFactory(storageScoring, scoringCache, scoringApi, resource, roundStorage, holeStorage, holesCache, roundTypeStorage, roundTypesCache, clock, facility, utils, settings, dispatchers);
  }

  /**
   * Builds the implementation directly from already-resolved dependencies. Parameters are passed
   * by position, so adding or reordering a dependency needs the same change here, in get, in
   * create and in the constructor.
   */
  public static ScoringRepositoryImplementation newInstance(TeeBoxDao storageScoring,
      TeeBoxesDataSource scoringCache, ScoringRules scoringApi, RoundsResource resource,
      RoundDao roundStorage, HoleDao holeStorage, HolesDataSource holesCache,
      RoundTypeDao roundTypeStorage, RoundTypesDataSource roundTypesCache, YardRewardsProcessor clock,
      FacilityRepository facility, DateTimeUtils utils, JsonSerializer settings,
      DispatcherProvider dispatchers) {
    return new ScoringRepositoryImplementation(storageScoring, scoringCache, scoringApi, resource, roundStorage, holeStorage, holesCache, roundTypeStorage, roundTypesCache, clock, facility, utils, settings, dispatchers);
  }
}
