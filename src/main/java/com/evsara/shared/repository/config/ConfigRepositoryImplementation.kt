/*
 * Reads the spin wheel's configuration from Firebase Remote Config and parses the JSON string into
 * a SpinConfig. The work runs on the IO dispatcher.
 */
package com.evsara.shared.repository.config

import com.evsara.shared.common.dispatchers.DispatcherProvider
import com.evsara.shared.common.utils.JsonSerializer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.withContext
import spinconfig.SpinConfig

/**
 * The spin-and-win wheel's configuration from remote config ("spin_wheel_config", JSON); a missing or
 * unreadable value gives a wheel without slices.
 */
class ConfigRepositoryImplementation @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig,
    private val serializerUtils: JsonSerializer,
    private val dispatcherProvider: DispatcherProvider,
) : ConfigSource {

    /**
     * Reads the value remoteConfig holds when the call is made; no fetch or activation is started
     * here.
     */
    override suspend fun fetchConfig(): SpinConfig = withContext(dispatcherProvider.io()) {
        // A blank string skips parsing and falls through the elvis operator to a SpinConfig with
        // an empty list.
        remoteConfig.getString(SPIN_WHEEL_CONFIG).takeIf { it.isNotBlank() }
            ?.let { serializerUtils.fromJson(it, SpinConfig::class.java) }
            ?: SpinConfig(emptyList())
    }

    private companion object {
        /**
         * The remote config parameter name; the lookup finds a value only when this matches the
         * name defined remotely.
         */
        const val SPIN_WHEEL_CONFIG = "spin_wheel_config"
    }
}
