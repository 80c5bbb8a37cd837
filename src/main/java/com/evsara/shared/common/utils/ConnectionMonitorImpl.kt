/*
 * Keeps a connected flag in a state flow, seeded and refreshed by asking the system while a bound
 * scope runs a default-network callback. observeConnected only changes after bindScope; before
 * that it reports true, and unbindScope stops updates but keeps the last value.
 */
package com.evsara.shared.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Follows the device's connectivity while a scope is bound; isConnected asks the system directly.
 */
@Singleton
class ConnectionMonitorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : ConnectionMonitor {

    private val connectivityManager get() = context.getSystemService(ConnectivityManager::class.java)

    private val connected = MutableStateFlow(true)
    private var job: Job? = null

    override fun observeConnected(): Flow<Boolean> = connected

    override fun isConnected(): Boolean {
        // Without a connectivity service it reports connected; when the active network has no
        // capabilities, for example because none is active, it reports not connected.
        val manager = connectivityManager ?: return true
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override fun bindScope(scope: CoroutineScope) {
        // Cancelling first keeps a rebind from leaving two callbacks running.
        job?.cancel()
        connected.value = isConnected()
        // Each callback only triggers a fresh isConnected query, so the flag reflects the active
        // network, whichever network the event was about.
        job = networkChanges().onEach { connected.value = isConnected() }.launchIn(scope)
    }

    override fun unbindScope() {
        job?.cancel()
        job = null
    }

    private fun networkChanges() = callbackFlow {
        val manager = connectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(Unit)
            }

            override fun onLost(network: Network) {
                trySend(Unit)
            }

            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                trySend(Unit)
            }
        }
        manager?.registerDefaultNetworkCallback(callback)
        // Runs when the collecting job is cancelled, so either unbindScope or the scope ending
        // unregisters the callback.
        awaitClose { manager?.unregisterNetworkCallback(callback) }
    }
}
