/*
 * Dagger factory that assembles a FeedRepositoryImplementation from five dependencies: the
 * FeedApi, DateTimeUtils, a FacilityRepository, a YardRewardsProcessor and a DispatcherProvider.
 * create stores the five providers. get() reads each provider once and passes the values to
 * newInstance, which only calls the constructor. Every get() therefore yields a fresh repository,
 * and any sharing depends on what the providers return.
 */
package com.evsara.shared.repository.feed;

import app.feed.api.FeedApi;
import com.evsara.shared.common.dispatchers.DispatcherProvider;
import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.common.utils.DateTimeUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import inject.Provider;

import rewards.YardRewardsProcessor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedRepositoryFactory implements Factory<FeedRepositoryImplementation> {
  private final Provider<FeedApi> apiProvider;

  private final Provider<DateTimeUtils> utilsProvider;

  private final Provider<FacilityRepository> facilityProvider;

  private final Provider<YardRewardsProcessor> cacheProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public FeedRepositoryFactory(Provider<FeedApi> apiProvider,
      Provider<DateTimeUtils> utilsProvider, Provider<FacilityRepository> facilityProvider,
      Provider<YardRewardsProcessor> cacheProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiProvider = apiProvider;
    this.utilsProvider = utilsProvider;
    this.facilityProvider = facilityProvider;
    this.cacheProvider = cacheProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FeedRepositoryImplementation get() {
    // The YardRewardsProcessor comes from the field named cacheProvider. The five values are read
    // in constructor order, and that order must stay aligned with newInstance's parameters.
    return newInstance(apiProvider.get(), utilsProvider.get(), facilityProvider.get(), cacheProvider.get(), dispatchersProvider.get());
  }

  public static FeedRepositoryFactory create(Provider<FeedApi> apiProvider,
      Provider<DateTimeUtils> utilsProvider, Provider<FacilityRepository> facilityProvider,
      Provider<YardRewardsProcessor> cacheProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new FeedRepositoryFactory(apiProvider, utilsProvider, facilityProvider, cacheProvider, dispatchersProvider);
  }

  /**
   * Being static, it lets callers build the repository from ready instances without wrapping them
   * in providers.
   */
  public static FeedRepositoryImplementation newInstance(FeedApi api, DateTimeUtils utils,
      FacilityRepository facility, YardRewardsProcessor cache, DispatcherProvider dispatchers) {
    return new FeedRepositoryImplementation(api, utils, facility, cache, dispatchers);
  }
}
