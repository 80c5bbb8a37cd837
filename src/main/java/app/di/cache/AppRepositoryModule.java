package app.di.cache;

import binding.Binds;
import binding.Module;

import com.evsara.golfapp.repository.app.AppConfigRepository;
import com.evsara.golfapp.repository.app.AppConfigRepositoryImplementation;
import com.evsara.golfapp.repository.facility.GolfFacilityRepository;
import com.evsara.golfapp.repository.facility.GolfFacilityRepositoryImpl;
import com.evsara.golfapp.repository.integration.IntegrationRepository;
import com.evsara.golfapp.repository.integration.IntegrationRepositoryImpl;
import com.evsara.golfapp.repository.onboarding.OnboardingRepository;
import com.evsara.golfapp.repository.onboarding.OnboardingRepositoryImpl;

import dagger.hilt.InstallIn;

import hilt.SingletonComponent;

import inject.Singleton;

import nullness.NonNull;

@Module
@InstallIn(SingletonComponent.class)
public abstract class AppRepositoryModule {
    @Binds
    @Singleton
    @NonNull
    public abstract AppConfigRepository bindAppRepository(
        @NonNull AppConfigRepositoryImplementation appRepositoryImpl
    );

    @Binds
    @Singleton
    @NonNull
    public abstract OnboardingRepository bindOnboardingRepository(
        @NonNull OnboardingRepositoryImpl onboardingRepositoryImpl
    );

    @Binds
    @Singleton
    @NonNull
    public abstract GolfFacilityRepository bindFacilityRepository(
        @NonNull GolfFacilityRepositoryImpl facilityRepositoryImpl
    );

    @Binds
    @Singleton
    @NonNull
    public abstract IntegrationRepository bindIntegrationRepository(
        @NonNull IntegrationRepositoryImpl integrationRepositoryImpl
    );
}
