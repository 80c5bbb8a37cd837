/*
 * Supplies YardsStoreHistoryResource instances. get() fetches the YardsStorage,
 * FacilityRepository, store-history cache, YardsService and CommonUtils from the held objects and
 * passes them through newInstance to the constructor. YardsRepositoryFactory takes a cache of the
 * same CacheDataSource<YardsStoreHistoryDto> type alongside this resource.
 */
package com.evsara.shared.repository.yards.resource;

import services.YardsService;

import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.common.utils.CommonUtils;
import com.evsara.shared.networkservice.api.yards.dto.YardsStoreHistoryDto;
import com.evsara.shared.repository.common.cache.CacheDataSource;
import com.evsara.shared.storage.yards.YardsStorage;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.t_2;
import dagger.internal.u_2;

import jj.c_2;

@e_2
@t_2
@u_2
public final class YardsStoreHistoryResourceFactory implements Factory<YardsStoreHistoryResource> {
    /**
     * Named for a clock, but it holds the YardsService. It is passed fourth, after the cache and
     * before CommonUtils.
     */
    private final c_2<YardsService> clockProvider;
    private final c_2<CommonUtils> commonUtilsProvider;
    private final c_2<FacilityRepository> facilityProvider;
    private final c_2<CacheDataSource<YardsStoreHistoryDto>> yardsStoreHistoryCacheProvider;
    private final c_2<YardsStorage> yardsStorageProvider;

    /**
     * The field declarations follow a different order than these parameters. get(), create and
     * newInstance all keep the parameter order, so changing it in one place means changing it in
     * all of them.
     */
    public YardsStoreHistoryResourceFactory(c_2<YardsStorage> yardsStorageProvider, c_2<FacilityRepository> facilityProvider, c_2<CacheDataSource<YardsStoreHistoryDto>> yardsStoreHistoryCacheProvider, c_2<YardsService> clockProvider, c_2<CommonUtils> commonUtilsProvider) {
        this.yardsStorageProvider = yardsStorageProvider;
        this.facilityProvider = facilityProvider;
        this.yardsStoreHistoryCacheProvider = yardsStoreHistoryCacheProvider;
        this.clockProvider = clockProvider;
        this.commonUtilsProvider = commonUtilsProvider;
    }

    @Override
    public YardsStoreHistoryResource get() {
        // Arguments are fetched left to right, so storage is requested first and CommonUtils last.
        // A fetch that throws stops the rest, and no resource is built.
        return newInstance(this.yardsStorageProvider.get(), this.facilityProvider.get(), this.yardsStoreHistoryCacheProvider.get(), this.clockProvider.get(), this.commonUtilsProvider.get());
    }

    public static YardsStoreHistoryResourceFactory create(c_2<YardsStorage> yardsStorageProvider, c_2<FacilityRepository> facilityProvider, c_2<CacheDataSource<YardsStoreHistoryDto>> yardsStoreHistoryCacheProvider, c_2<YardsService> clockProvider, c_2<CommonUtils> commonUtilsProvider) {
        return new YardsStoreHistoryResourceFactory(yardsStorageProvider, facilityProvider, yardsStoreHistoryCacheProvider, clockProvider, commonUtilsProvider);
    }

    /**
     * Positional like the constructor: FacilityRepository comes second and the cache third. In
     * SolbeZoResource, by contrast, the cache comes second.
     */
    public static YardsStoreHistoryResource newInstance(YardsStorage yardsStorage, FacilityRepository facilityRepository, CacheDataSource<YardsStoreHistoryDto> cacheDataSource, YardsService yardsService, CommonUtils commonUtils) {
        return new YardsStoreHistoryResource(yardsStorage, facilityRepository, cacheDataSource, yardsService, commonUtils);
    }
}
