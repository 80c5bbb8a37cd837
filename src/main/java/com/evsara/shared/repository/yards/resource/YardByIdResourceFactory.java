/*
 * Supplies YardByIdResource instances. get() asks each of the five held objects for a value and
 * passes them, led by the yard id, to newInstance, which calls the YardByIdResource constructor.
 * The id is held as a boxed Integer and unboxed in get(), so the resource itself receives a plain
 * int.
 */
package com.evsara.shared.repository.yards.resource;

import services.YardsService;

import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.common.utils.CommonUtils;
import com.evsara.shared.storage.yards.YardsStorage;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.t_2;
import dagger.internal.u_2;

import jj.c_2;

@e_2
@t_2
@u_2
public final class YardByIdResourceFactory implements Factory<YardByIdResource> {
    /**
     * Named for a clock, but it holds the YardsService. That service is passed third, after the
     * yard id and YardsStorage.
     */
    private final c_2<YardsService> clockProvider;
    private final c_2<CommonUtils> commonUtilsProvider;
    private final c_2<FacilityRepository> facilityProvider;
    /**
     * Held as Integer because a generic type argument must be a reference type. If this yields
     * null, the intValue() call in get() throws NullPointerException before any resource is built.
     */
    private final c_2<Integer> yardIdProvider;
    private final c_2<YardsStorage> yardsStorageProvider;

    public YardByIdResourceFactory(c_2<Integer> yardIdProvider, c_2<YardsStorage> yardsStorageProvider, c_2<YardsService> clockProvider, c_2<FacilityRepository> facilityProvider, c_2<CommonUtils> commonUtilsProvider) {
        this.yardIdProvider = yardIdProvider;
        this.yardsStorageProvider = yardsStorageProvider;
        this.clockProvider = clockProvider;
        this.facilityProvider = facilityProvider;
        this.commonUtilsProvider = commonUtilsProvider;
    }

    @Override
    public YardByIdResource get() {
        return newInstance(this.yardIdProvider.get().intValue(), this.yardsStorageProvider.get(), this.clockProvider.get(), this.facilityProvider.get(), this.commonUtilsProvider.get());
    }

    public static YardByIdResourceFactory create(c_2<Integer> yardIdProvider, c_2<YardsStorage> yardsStorageProvider, c_2<YardsService> clockProvider, c_2<FacilityRepository> facilityProvider, c_2<CommonUtils> commonUtilsProvider) {
        return new YardByIdResourceFactory(yardIdProvider, yardsStorageProvider, clockProvider, facilityProvider, commonUtilsProvider);
    }

    /**
     * Takes the id as a primitive int. Callers bypassing get() must already have a concrete id and
     * cannot pass null.
     */
    public static YardByIdResource newInstance(int yardId, YardsStorage yardsStorage, YardsService yardsService, FacilityRepository facilityRepository, CommonUtils commonUtils) {
        return new YardByIdResource(yardId, yardsStorage, yardsService, facilityRepository, commonUtils);
    }
}
