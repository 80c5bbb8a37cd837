/*
 * Supplies SolbeZoResource instances for injection. The constructor keeps five held objects, get()
 * asks each for an instance, and newInstance passes them to the SolbeZoResource constructor.
 * create only mirrors the constructor. The inputs are SolbeZoStorage, a CacheDataSource of
 * SolbeZoDto, the YardsService, FacilityRepository and CommonUtils.
 */
package com.evsara.shared.repository.yards.resource;

import services.YardsService;

import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.common.utils.CommonUtils;
import com.evsara.shared.networkservice.api.yards.dto.SolbeZoDto;
import com.evsara.shared.repository.common.cache.CacheDataSource;
import com.evsara.shared.storage.yards.SolbeZoStorage;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.t_2;
import dagger.internal.u_2;

import jj.c_2;

/**
 * Each get() builds a fresh SolbeZoResource. Arguments go in constructor order (storage,
 * cache, YardsService, FacilityRepository, CommonUtils), not in field declaration order.
 */
@e_2
@t_2
@u_2
public final class SolbeZoResourceFactory implements Factory<SolbeZoResource> {
    /**
     * Named for a clock, but it holds the YardsService. That service goes in third, between the
     * cache and FacilityRepository.
     */
    private final c_2<YardsService> clockProvider;
    private final c_2<CommonUtils> commonUtilsProvider;
    private final c_2<FacilityRepository> facilityProvider;
    private final c_2<SolbeZoStorage> solbeZoStorageProvider;
    /**
     * Holds the SolbeZoDto cache despite its name. It goes in as the second constructor
     * argument.
     */
    private final c_2<CacheDataSource<SolbeZoDto>> yardsRepositoryProvider;

    /**
     * create and newInstance use this same parameter order. The same five objects can therefore be
     * passed positionally to any of the three.
     */
    public SolbeZoResourceFactory(c_2<SolbeZoStorage> solbeZoStorageProvider, c_2<CacheDataSource<SolbeZoDto>> yardsRepositoryProvider, c_2<YardsService> clockProvider, c_2<FacilityRepository> facilityProvider, c_2<CommonUtils> commonUtilsProvider) {
        this.solbeZoStorageProvider = solbeZoStorageProvider;
        this.yardsRepositoryProvider = yardsRepositoryProvider;
        this.clockProvider = clockProvider;
        this.facilityProvider = facilityProvider;
        this.commonUtilsProvider = commonUtilsProvider;
    }

    @Override
    public SolbeZoResource get() {
        // Each call asks all five held objects again, storage first and CommonUtils last. A fetch
        // that throws stops the call before any SolbeZoResource is built.
        return newInstance(this.solbeZoStorageProvider.get(), this.yardsRepositoryProvider.get(), this.clockProvider.get(), this.facilityProvider.get(), this.commonUtilsProvider.get());
    }

    public static SolbeZoResourceFactory create(c_2<SolbeZoStorage> solbeZoStorageProvider, c_2<CacheDataSource<SolbeZoDto>> yardsRepositoryProvider, c_2<YardsService> clockProvider, c_2<FacilityRepository> facilityProvider, c_2<CommonUtils> commonUtilsProvider) {
        return new SolbeZoResourceFactory(solbeZoStorageProvider, yardsRepositoryProvider, clockProvider, facilityProvider, commonUtilsProvider);
    }

    /**
     * Adds nothing beyond the constructor call. It lets code that already holds the five
     * dependencies skip the held objects.
     */
    public static SolbeZoResource newInstance(SolbeZoStorage solbeZoStorage, CacheDataSource<SolbeZoDto> cacheDataSource, YardsService yardsService, FacilityRepository facilityRepository, CommonUtils commonUtils) {
        return new SolbeZoResource(solbeZoStorage, cacheDataSource, yardsService, facilityRepository, commonUtils);
    }
}
