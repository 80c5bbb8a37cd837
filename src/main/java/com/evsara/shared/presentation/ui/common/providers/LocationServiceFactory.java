/*
 * Dagger factory producing a CommonProvider whose sole constructor argument is a LocationProvider.
 * Each get() call asks locationServiceProvider for an instance and builds a new CommonProvider
 * from it. The ActivityRetainedScoped metadata names the Hilt scope, but this class itself keeps
 * no instance.
 */
package com.evsara.shared.presentation.ui.common.providers;

import com.evsara.shared.systemservice.location.LocationProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class LocationServiceFactory implements Factory<CommonProvider> {
    private final inject.Provider<LocationProvider> locationServiceProvider;

    public LocationServiceFactory(inject.Provider<LocationProvider> locationServiceProvider) {
        this.locationServiceProvider = locationServiceProvider;
    }

    public static LocationServiceFactory create(inject.Provider<LocationProvider> locationServiceProvider) {
        return new LocationServiceFactory(locationServiceProvider);
    }

    /**
     * Lets callers that already hold a LocationProvider build the CommonProvider directly,
     * skipping the provider step.
     */
    public static CommonProvider newInstance(LocationProvider locationProvider) {
        return new CommonProvider(locationProvider);
    }

    @Override // inject.Provider
    public CommonProvider get() {
        return newInstance(this.locationServiceProvider.get());
    }
}
