/*
 * Supplies YardsStoreResource instances. get() asks the four held objects for a YardsStoreStorage,
 * a YardsStoreDto cache, the YardsService and a UserRepository. newInstance then passes them in
 * that order to the constructor. Among these resource factories it is the only one taking
 * UserRepository, and it takes no FacilityRepository or CommonUtils.
 */
package com.evsara.shared.repository.yards.resource;

import services.YardsService;

import com.evsara.shared.networkservice.api.yards.dto.YardsStoreDto;
import com.evsara.shared.repository.common.cache.CacheDataSource;
import com.evsara.shared.storage.yards.YardsStoreStorage;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.t_2;
import dagger.internal.u_2;

import users.UserRepository;

import jj.c_2;

@e_2
@t_2
@u_2
public final class YardsStoreResourceFactory implements Factory<YardsStoreResource> {
    /**
     * Named for a clock, but it holds the YardsService. That service is passed third, between the
     * cache and UserRepository.
     */
    private final c_2<YardsService> clockProvider;
    private final c_2<CacheDataSource<YardsStoreDto>> yardsStoreCacheProvider;
    private final c_2<YardsStoreStorage> yardsStoreStorageProvider;
    /**
     * Supplies the last constructor argument. YardsRepositoryFactory holds its own UserRepository
     * source and fetches from it separately.
     */
    private final c_2<UserRepository> userProvider;

    public YardsStoreResourceFactory(c_2<YardsStoreStorage> yardsStoreStorageProvider, c_2<CacheDataSource<YardsStoreDto>> yardsStoreCacheProvider, c_2<YardsService> clockProvider, c_2<UserRepository> userProvider) {
        this.yardsStoreStorageProvider = yardsStoreStorageProvider;
        this.yardsStoreCacheProvider = yardsStoreCacheProvider;
        this.clockProvider = clockProvider;
        this.userProvider = userProvider;
    }

    @Override
    public YardsStoreResource get() {
        // Each call fetches all four again, storage first and UserRepository last, before
        // newInstance runs.
        return newInstance(this.yardsStoreStorageProvider.get(), this.yardsStoreCacheProvider.get(), this.clockProvider.get(), this.userProvider.get());
    }

    public static YardsStoreResourceFactory create(c_2<YardsStoreStorage> yardsStoreStorageProvider, c_2<CacheDataSource<YardsStoreDto>> yardsStoreCacheProvider, c_2<YardsService> clockProvider, c_2<UserRepository> userProvider) {
        return new YardsStoreResourceFactory(yardsStoreStorageProvider, yardsStoreCacheProvider, clockProvider, userProvider);
    }

    public static YardsStoreResource newInstance(YardsStoreStorage yardsStoreStorage, CacheDataSource<YardsStoreDto> cacheDataSource, YardsService yardsService, UserRepository userRepository) {
        return new YardsStoreResource(yardsStoreStorage, cacheDataSource, yardsService, userRepository);
    }
}
