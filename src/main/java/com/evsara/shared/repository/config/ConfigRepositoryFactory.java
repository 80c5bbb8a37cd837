/*
 * Dagger factory that builds a ConfigRepositoryImplementation from a Firebase Remote Config
 * instance, a JsonSerializer and a DispatcherProvider. create and the constructor store the three
 * providers. Each get() pulls one value from every provider and hands them to newInstance, which
 * only calls the repository constructor. The factory keeps no built instance, so every get()
 * yields a new repository.
 */
package com.evsara.shared.repository.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evsara.shared.common.dispatchers.DispatcherProvider;
import com.evsara.shared.common.utils.JsonSerializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigRepositoryFactory implements Factory<ConfigRepositoryImplementation> {
	private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

	private final Provider<JsonSerializer> settingsProvider;

	private final Provider<DispatcherProvider> dispatchersProvider;

	public ConfigRepositoryFactory(Provider<FirebaseRemoteConfig> remoteConfigProvider,
			Provider<JsonSerializer> settingsProvider,
			Provider<DispatcherProvider> dispatchersProvider) {
		this.remoteConfigProvider = remoteConfigProvider;
		this.settingsProvider = settingsProvider;
		this.dispatchersProvider = dispatchersProvider;
	}

	@Override
	public ConfigRepositoryImplementation get() {
		// Providers are read in constructor order on every call, so a provider that builds on
		// demand gives each repository its own dependency.
		return newInstance(remoteConfigProvider.get(), settingsProvider.get(), dispatchersProvider.get());
	}

	public static ConfigRepositoryFactory create(Provider<FirebaseRemoteConfig> remoteConfigProvider,
			Provider<JsonSerializer> settingsProvider,
			Provider<DispatcherProvider> dispatchersProvider) {
		return new ConfigRepositoryFactory(remoteConfigProvider, settingsProvider, dispatchersProvider);
	}

	public static ConfigRepositoryImplementation newInstance(FirebaseRemoteConfig remoteConfig,
			JsonSerializer settings, DispatcherProvider dispatchers) {
		return new ConfigRepositoryImplementation(remoteConfig, settings, dispatchers);
	}
}
