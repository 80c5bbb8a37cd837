/*
 * Gives the whole app a single FirebaseRemoteConfig through Hilt, set up with a one-hour minimum
 * fetch interval and bundled XML defaults before any consumer gets it.
 */
package com.evsara.shared.repository.common.di

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.evsara.shared.repository.R
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Module
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class RemoteConfigModule {

    @Provides
    @Singleton
    fun provideRemoteConfig(): FirebaseRemoteConfig {
        val remoteConfig = Firebase.remoteConfig

        // Cache fetched values for 1 hour (3600 seconds)
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 3600L
        }

        // Both setters return Tasks that are not awaited here, so the instance is returned without
        // waiting for them to finish.
        remoteConfig.setConfigSettingsAsync(configSettings)
        // Getters return these defaults for any key that has no activated fetched value.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        return remoteConfig
    }
}
