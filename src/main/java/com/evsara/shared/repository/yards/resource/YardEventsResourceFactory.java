/*
 * Supplies YardEventsResource instances from three held objects: the events storage, a
 * YardEventsDto cache, and the YardsService kept under clockProvider. get() asks each for an
 * instance in that order and passes them to newInstance, which calls the constructor. create
 * mirrors the constructor.
 */
package com.evsara.shared.repository.yards.resource;

import com.evsara.shared.networkservice.api.yards.dto.YardEventsDto;
import com.evsara.shared.repository.common.cache.CacheDataSource;
import com.evsara.shared.storage.yards.YardEventsStorage;

import services.YardsService;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.t_2;
import dagger.internal.u_2;

import jj.c_2;

@e_2
@t_2
@u_2
public final class YardEventsResourceFactory implements Factory<YardEventsResource> {
    private final c_2<YardsService> clockProvider;
    private final c_2<CacheDataSource<YardEventsDto>> yardEventsCacheProvider;
    private final c_2<YardEventsStorage> yardEventsStorageProvider;

    public YardEventsResourceFactory(c_2<YardEventsStorage> yardEventsStorageProvider, c_2<CacheDataSource<YardEventsDto>> yardEventsCacheProvider, c_2<YardsService> clockProvider) {
        this.yardEventsStorageProvider = yardEventsStorageProvider;
        this.yardEventsCacheProvider = yardEventsCacheProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public YardEventsResource get() {
        return newInstance(this.yardEventsStorageProvider.get(), this.yardEventsCacheProvider.get(), this.clockProvider.get());
    }

    public static YardEventsResourceFactory create(c_2<YardEventsStorage> yardEventsStorageProvider, c_2<CacheDataSource<YardEventsDto>> yardEventsCacheProvider, c_2<YardsService> clockProvider) {
        return new YardEventsResourceFactory(yardEventsStorageProvider, yardEventsCacheProvider, clockProvider);
    }

    /**
     * Needs no FacilityRepository, CommonUtils or UserRepository. It takes only storage, cache and
     * YardsService, in that positional order.
     */
    public static YardEventsResource newInstance(YardEventsStorage yardEventsStorage, CacheDataSource<YardEventsDto> cacheDataSource, YardsService yardsService) {
        return new YardEventsResource(yardEventsStorage, cacheDataSource, yardsService);
    }
}
