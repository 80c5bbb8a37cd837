package com.evsara.golfapp.storage.session

import com.evsara.shared.common.utils.AppPreferences
import com.evsara.shared.storage.session.SessionDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * AppPreferences for the shared repositories and the network layer, served from this app's
 * session store. As SessionAuthInterceptor reads them: observeTheme gives the registered device
 * id, observeLanguage the auth token (null while signed out) and observeCurrency the customer id.
 */
class SessionRepository @Inject constructor(
    private val sessionStore: SessionStore,
    private val sharedSessionStore: SessionDataStore,
) : AppPreferences {

    override fun observeTheme(): Flow<String?> = sessionStore.observeAccessToken()

    override fun observeLanguage(): Flow<String?> = sessionStore.observeAuthToken()

    override fun observeCurrency(): Flow<String?> = sessionStore.observeUserName()

    /** Signs the customer out on this device; the device registration is kept. */
    override suspend fun clearPreferences() {
        sessionStore.clearSession()
        sharedSessionStore.clear()
    }

    override suspend fun resetDefaults() {
        sharedSessionStore.clear()
    }
}
