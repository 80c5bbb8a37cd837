/*
 * Builds YardsRepositoryImplementation for Dagger injection. The constructor stores fifteen held
 * objects and fetches nothing. Each get() call asks every one of them for an instance and passes
 * all fifteen, in a fixed order, to newInstance, which calls the implementation constructor.
 * create is a static wrapper around the constructor. Because get() fetches anew on each call,
 * whether two repositories share a cache or storage depends on what the held objects return, not
 * on this class.
 */
package com.evsara.shared.repository.yards;

import services.YardsService;

import com.evsara.shared.common.dispatchers.DispatcherProvider;
import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.common.utils.CommonUtils;
import com.evsara.shared.networkservice.api.yards.dto.YardShopItemDetailsDto;
import com.evsara.shared.networkservice.api.yards.dto.YardsStoreHistoryDto;
import com.evsara.shared.networkservice.api.yards.dto.YardsWeeklyStreakDto;
import com.evsara.shared.repository.common.cache.CacheDataSource;
import com.evsara.shared.repository.payment.utils.PaymentProcessorUtil;
import com.evsara.shared.repository.yards.resource.YardEventsResource;
import com.evsara.shared.repository.yards.resource.SolbeZoResource;
import com.evsara.shared.repository.yards.resource.YardsStoreHistoryResource;
import com.evsara.shared.repository.yards.resource.YardsStoreResource;
import com.evsara.shared.storage.yards.YardsStorage;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.t_2;
import dagger.internal.u_2;

import users.UserRepository;

import jj.c_2;

import processors.YardRewardsProcessor;

@e_2
@t_2
@u_2
public final class YardsRepositoryFactory implements Factory<YardsRepositoryImplementation> {
    /**
     * The fields are declared in the same order as the constructor, get(), create and newInstance
     * parameters. Keeping one order across all five makes a misplaced argument easy to spot.
     */
    private final c_2<YardEventsResource> yardEventsResourceProvider;
    private final c_2<CacheDataSource<YardsWeeklyStreakDto>> weeklyStreakCacheProvider;
    private final c_2<YardsStoreResource> yardsStoreResourceProvider;
    private final c_2<SolbeZoResource> solbeZoResourceProvider;
    private final c_2<YardsStoreHistoryResource> yardsStoreHistoryResourceProvider;
    private final c_2<YardsStorage> yardsStorageProvider;
    /**
     * The repository receives this store-history cache directly. It also receives
     * YardsStoreHistoryResource, whose own factory takes a cache of the same type.
     */
    private final c_2<CacheDataSource<YardsStoreHistoryDto>> storeHistoryCacheProvider;
    /**
     * Despite its name, this holds the YardsService. It fills the eighth slot of the
     * implementation constructor, between the store-history cache and YardRewardsProcessor.
     */
    private final c_2<YardsService> clockProvider;
    private final c_2<YardRewardsProcessor> yardRewardsProcessorProvider;
    private final c_2<UserRepository> userProvider;
    private final c_2<FacilityRepository> facilityProvider;
    private final c_2<CacheDataSource<YardShopItemDetailsDto>> storeItemDetailsCacheProvider;
    private final c_2<PaymentProcessorUtil> paymentUtilsProvider;
    private final c_2<CommonUtils> commonUtilsProvider;
    private final c_2<DispatcherProvider> dispatchersProvider;

    /**
     * Only assigns the fifteen references. No instance is requested here, so building the factory
     * creates none of the repository's dependencies.
     */
    public YardsRepositoryFactory(c_2<YardEventsResource> yardEventsResourceProvider, c_2<CacheDataSource<YardsWeeklyStreakDto>> weeklyStreakCacheProvider, c_2<YardsStoreResource> yardsStoreResourceProvider, c_2<SolbeZoResource> solbeZoResourceProvider, c_2<YardsStoreHistoryResource> yardsStoreHistoryResourceProvider, c_2<YardsStorage> yardsStorageProvider, c_2<CacheDataSource<YardsStoreHistoryDto>> storeHistoryCacheProvider, c_2<YardsService> clockProvider, c_2<YardRewardsProcessor> yardRewardsProcessorProvider, c_2<UserRepository> userProvider, c_2<FacilityRepository> facilityProvider, c_2<CacheDataSource<YardShopItemDetailsDto>> storeItemDetailsCacheProvider, c_2<PaymentProcessorUtil> paymentUtilsProvider, c_2<CommonUtils> commonUtilsProvider, c_2<DispatcherProvider> dispatchersProvider) {
        this.yardEventsResourceProvider = yardEventsResourceProvider;
        this.weeklyStreakCacheProvider = weeklyStreakCacheProvider;
        this.yardsStoreResourceProvider = yardsStoreResourceProvider;
        this.solbeZoResourceProvider = solbeZoResourceProvider;
        this.yardsStoreHistoryResourceProvider = yardsStoreHistoryResourceProvider;
        this.yardsStorageProvider = yardsStorageProvider;
        this.storeHistoryCacheProvider = storeHistoryCacheProvider;
        this.clockProvider = clockProvider;
        this.yardRewardsProcessorProvider = yardRewardsProcessorProvider;
        this.userProvider = userProvider;
        this.facilityProvider = facilityProvider;
        this.storeItemDetailsCacheProvider = storeItemDetailsCacheProvider;
        this.paymentUtilsProvider = paymentUtilsProvider;
        this.commonUtilsProvider = commonUtilsProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public YardsRepositoryImplementation get() {
        return newInstance(this.yardEventsResourceProvider.get(), this.weeklyStreakCacheProvider.get(), this.yardsStoreResourceProvider.get(), this.solbeZoResourceProvider.get(), this.yardsStoreHistoryResourceProvider.get(), this.yardsStorageProvider.get(), this.storeHistoryCacheProvider.get(), this.clockProvider.get(), this.yardRewardsProcessorProvider.get(), this.userProvider.get(), this.facilityProvider.get(), this.storeItemDetailsCacheProvider.get(), this.paymentUtilsProvider.get(), this.commonUtilsProvider.get(), this.dispatchersProvider.get());
    }

    /**
     * A static shortcut to the constructor with the same fifteen parameters in the same order. It
     * adds no checks and no caching.
     */
    public static YardsRepositoryFactory create(c_2<YardEventsResource> yardEventsResourceProvider, c_2<CacheDataSource<YardsWeeklyStreakDto>> weeklyStreakCacheProvider, c_2<YardsStoreResource> yardsStoreResourceProvider, c_2<SolbeZoResource> solbeZoResourceProvider, c_2<YardsStoreHistoryResource> yardsStoreHistoryResourceProvider, c_2<YardsStorage> yardsStorageProvider, c_2<CacheDataSource<YardsStoreHistoryDto>> storeHistoryCacheProvider, c_2<YardsService> clockProvider, c_2<YardRewardsProcessor> yardRewardsProcessorProvider, c_2<UserRepository> userProvider, c_2<FacilityRepository> facilityProvider, c_2<CacheDataSource<YardShopItemDetailsDto>> storeItemDetailsCacheProvider, c_2<PaymentProcessorUtil> paymentUtilsProvider, c_2<CommonUtils> commonUtilsProvider, c_2<DispatcherProvider> dispatchersProvider) {
        return new YardsRepositoryFactory(yardEventsResourceProvider, weeklyStreakCacheProvider, yardsStoreResourceProvider, solbeZoResourceProvider, yardsStoreHistoryResourceProvider, yardsStorageProvider, storeHistoryCacheProvider, clockProvider, yardRewardsProcessorProvider, userProvider, facilityProvider, storeItemDetailsCacheProvider, paymentUtilsProvider, commonUtilsProvider, dispatchersProvider);
    }

    /**
     * Forwards each argument unchanged, in the same position, to the YardsRepositoryImplementation
     * constructor. A caller that already holds all fifteen objects can build the implementation
     * this way without the held objects. The eighth parameter is the one get() fills from
     * clockProvider.
     */
    public static YardsRepositoryImplementation newInstance(YardEventsResource yardEventsResource, CacheDataSource<YardsWeeklyStreakDto> weeklyStreakCache, YardsStoreResource yardsStoreResource, SolbeZoResource solbeZoResource, YardsStoreHistoryResource yardsStoreHistoryResource, YardsStorage yardsStorage, CacheDataSource<YardsStoreHistoryDto> storeHistoryCache, YardsService yardsService, YardRewardsProcessor yardRewardsProcessor, UserRepository userRepository, FacilityRepository facilityRepository, CacheDataSource<YardShopItemDetailsDto> storeItemDetailsCache, PaymentProcessorUtil paymentProcessorUtil, CommonUtils commonUtils, DispatcherProvider dispatcherProvider) {
        return new YardsRepositoryImplementation(yardEventsResource, weeklyStreakCache, yardsStoreResource, solbeZoResource, yardsStoreHistoryResource, yardsStorage, storeHistoryCache, yardsService, yardRewardsProcessor, userRepository, facilityRepository, storeItemDetailsCache, paymentProcessorUtil, commonUtils, dispatcherProvider);
    }
}
