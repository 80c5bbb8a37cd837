package app.di.cache;

import binding.Binds;
import binding.Module;

import com.evsara.golfapp.repository.facility.FacilityRepositoryImpl;
import com.evsara.golfapp.repository.yards.provider.YardsProviderImpl;
import com.evsara.golfapp.repository.yards.provider.YardsSourceImpl;
import com.evsara.shared.common.facility.FacilityRepository;

import dagger.hilt.InstallIn;

import hilt.SingletonComponent;

import inject.Singleton;

import nullness.NonNull;

import rewards.YardRewardsProcessor;

import user.UserRepository;

/**
 * These abstract methods are never called; Dagger reads them to route each interface to its
 * implementation, one shared instance per application component.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class FacilityDataModule {
    @Binds
    @Singleton
    @NonNull
    public abstract YardRewardsProcessor bindYardsProvider(
        @NonNull YardsProviderImpl yardsProviderImpl
    );

    @Binds
    @Singleton
    @NonNull
    public abstract FacilityRepository bindFacilityDataSource(
        @NonNull FacilityRepositoryImpl facilityDataSourceImpl
    );

    /**
     * Consumers inject the return type; the method name has no effect on the binding.
     */
    @Binds
    @Singleton
    @NonNull
    public abstract UserRepository bindYardsSource(
        @NonNull YardsSourceImpl yardsSourceImpl
    );
}
