package com.evsara.golfapp

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.evsara.golfapp.storage.session.SessionStoreImpl
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Runs the backend stand-in for one test, points the app's hosts at it, gives Robolectric's active
 * network the internet capability the app checks before each call, and signs out a session an
 * earlier test left (the app's DataStores outlive a test). Order it before the rule that launches
 * the activity (RuleChain or @get:Rule(order = 0)).
 */
class BackendRule : ExternalResource() {

    val backend = BackendStandIn()

    override fun before() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        runBlocking { SessionStoreImpl(context).clearSession() }
        backend.start()
        backend.useForApp()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    override fun after() {
        backend.stop()
    }
}
