package com.evsara.golfapp

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import io.getstream.chat.android.client.internal.ChatStandIn
import com.evsara.golfapp.storage.commons.di.configDataStore
import com.evsara.golfapp.storage.config.ConfigDataStoreImpl
import com.evsara.golfapp.storage.session.SessionStoreImpl
import androidx.datastore.preferences.core.edit
import java.util.TimeZone
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.setMain
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Runs the backend stand-in for one test, points the app's hosts at it, gives Robolectric's active
 * network the internet capability the app checks before each call, signs out a session an earlier
 * test left (the app's DataStores outlive a test) and empties the chat stand-in's store. Order it
 * before the rule that launches the activity (RuleChain or @get:Rule(order = 0)).
 */
class BackendRule : ExternalResource() {

    val backend = BackendStandIn()

    /** The phone's zone, put back after the test: a test may move the phone (TimeZone.setDefault). */
    private val deviceZone = TimeZone.getDefault()

    override fun before() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        runBlocking { SessionStoreImpl(context).clearSession() }
        ChatStandIn.reset()
        if (!mainSet) Dispatchers.setMain(MainLooper)
        mainSet = true
        backend.start()
        backend.useForApp()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * An app account at the first facility, signed in as a start after sign-in finds it, with the
     * what's-new dialog already seen: a launch of AppActivity then opens the main screen.
     */
    fun signedIn(email: String = "pat@example.com", firstName: String = "Pat", lastName: String = "Lee"): BackendStandIn.Account {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val account = backend.addAccount(email, null, "secret12", firstName, lastName)
        val session = backend.signIn(email)
        runBlocking {
            context.configDataStore.edit { it.clear() }
            ConfigDataStoreImpl(context).setViewedWhatsNew()
            val sessionStore = SessionStoreImpl(context)
            sessionStore.setUserName(session["customerId"] as String)
            sessionStore.setEmail(session["authToken"] as String)
            sessionStore.refreshSession()
        }
        return account
    }

    override fun after() {
        backend.stop()
        TimeZone.setDefault(deviceZone)
    }

    private companion object {
        /**
         * The main dispatcher is set once for the run and never reset: a view model's worker still
         * resuming onto it as a test ends would race the change (Dispatchers.Main is used concurrently
         * with setting it).
         */
        var mainSet = false
    }
}

/**
 * The main dispatcher of the tests: the main looper, always posted to. View models start loading
 * from their constructors, before Hilt sets their members (the resource provider ...); posted,
 * that work runs once the view model is made, where on a loaded machine a call answered at once
 * could otherwise run on and read a member not yet set.
 */
private object MainLooper : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        Handler(Looper.getMainLooper()).post(block)
    }
}
