/*
 * Hosts the app's Compose UI in one activity and routes launch and notification intents into
 * navigation. Intent extras go to the view model in onCreate and onNewIntent. The composables then
 * read the view model's login flow and redirect state and move a NavHost from the splash route to
 * onboarding or home. Session-based navigation waits until the splash screen reports its data
 * ready. An alert set through showAlert is drawn over the navigation until it is dismissed.
 */
package com.evsara.golfapp.presentation.ui.app

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.plusAssign
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.evsara.golfapp.presentation.ui.app.views.handleAppState
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.presentation.ui.main.MainScreen
import com.evsara.golfapp.presentation.ui.onboarding.commons.navigation.OnboardingNavigator
import com.evsara.golfapp.presentation.ui.onboarding.commons.navigation.addOnboardingGraph
import com.evsara.golfapp.presentation.ui.splash.SplashScreen
import com.evsara.shared.presentation.ui.common.theme.AppTheme
import com.evsara.shared.presentation.ui.common.utils.enterFadeRightSpec
import com.evsara.shared.presentation.ui.common.utils.enterSlideLeftSpec
import com.evsara.shared.presentation.ui.common.utils.exitFadeLeftSpec
import com.evsara.shared.presentation.ui.common.utils.exitSlideRightSpec
import com.evsara.shared.presentation.ui.common.utils.onLifecycleEvent
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import com.evsara.shared.presentation.ui.common.views.alerts.AlertActivity
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.presentation.ui.common.views.alerts.WarningAlert
import dagger.hilt.android.AndroidEntryPoint
import ue.AppPermission
import app.models.NotificationType

@AndroidEntryPoint
class AppActivity : AppActivityBase(), AlertActivity {

    /**
     * Shared by every composable and intent handler here; its login and redirect flows decide
     * where navigation goes.
     */
    private val viewModel: AppViewModel by injectViewModel()
    /**
     * Alert currently shown, or null for none. It lives in Compose state so that a showAlert call
     * from outside composition recomposes the composable that reads it.
     */
    private val alertState = mutableStateOf<AlertDefaults?>(null)

    /**
     * Asks for the notification permission, hosts the navigation, which starts at the splash
     * screen until its data is ready and the session says where to go, and shows the app update
     * screen over it when the app state asks for one.
     */
    @Composable
    private fun AppActivityContent() {
        NotificationPermissionHandler(onPermissionGranted = viewModel::onNotificationPermissionGranted)
        NavigationContainer(startRoute = NavRoutes.Splash)
        handleAppState(viewModel)
    }

    @OptIn(ExperimentalMaterialNavigationApi::class)
    @Composable
    private fun NavigationContainer(
        startRoute: NavRoutes,
    ) {
        val navController = rememberNavController()
        // Added to the controller's navigator provider before NavHost builds the graph, because
        // the graph needs a registered navigator for each destination type.
        val bottomSheetNavigator = rememberBottomSheetNavigator().also {
            navController.navigatorProvider += it
        }

        // Keyed on navController, so a new controller gets a new onboarding navigator instead of a
        // stale one.
        val onboardingNavigator = remember(navController) {
            OnboardingNavigator(navController)
        }

        // Set once the splash screen has loaded what the app needs; kept across recreation.
        val splashDone = rememberSaveable { mutableStateOf(false) }

        // Runs on every recomposition before the NavHost. It returns early until splashDone is
        // true, so the login flow cannot move navigation before the splash callback sets the flag.
        observeSessionUpdates(navController, splashDone.value)

        NavHost(
            navController = navController,
            startDestination = startRoute.route,
            builder = {
                composable(route = NavRoutes.Splash.route) {
                    // Setting the flag recomposes this container, and observeSessionUpdates then
                    // picks home or onboarding.
                    SplashScreen(onDataReady = { splashDone.value = true })
                }

                addOnboardingGraph(onboardingNavigator)

                composable(
                    route = NavRoutes.Home.route,
                    enterTransition = enterSlideLeftSpec(),
                    exitTransition = exitSlideRightSpec(),
                    popEnterTransition = enterFadeRightSpec(),
                    popExitTransition = exitFadeLeftSpec(),
                ) {
                    MainScreen()
                }
            }
        )

        // Reading the state here subscribes this composable to it, so showAlert and dismissal both
        // trigger a redraw.
        val alertUi = alertState.value
        alertUi?.let {
            WarningAlert(
                ui = it,
                onDismiss = {
                    alertState.value = null
                }
            )
        }

        // Called after NavHost so the graph is already set when a redirect navigates.
        observeRedirect(navController)
    }

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    private fun NotificationPermissionHandler(
        onPermissionGranted: () -> Unit,
    ) {
        // Runtime notification permission exists only from API 33. On older versions this
        // composable does nothing, and onPermissionGranted is not called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only the first permission in the set is checked and requested.
            val permissionState =
                AppPermission.NOTIFICATIONS.permissions.first()
                    .let { rememberPermissionState(it) }

            if (permissionState.status.isGranted) {
                // If the user grants the request launched below, recomposition enters this branch
                // and the callback fires at that point, once per entry.
                LaunchedEffect(Unit) {
                    onPermissionGranted.invoke()
                }
            } else if (permissionState.status.shouldShowRationale) {
                // Nothing is shown while a rationale is needed
            } else {
                // Asks once when this branch enters composition. If a rationale is needed later,
                // the middle branch shows nothing and no request is repeated.
                LaunchedEffect(Unit) {
                    permissionState.launchPermissionRequest()
                }
            }
        }
    }

    @Composable
    private fun observeRedirect(navController: NavController) {
        // True only between ON_START and ON_STOP, so redirects are applied only while the activity
        // is started.
        val redirectPendingState = remember(navController) { mutableStateOf(false) }
        val redirectHandledState = remember(navController) { mutableStateOf(false) }

        // Recomposes this function whenever the view model emits a new redirect route; null means
        // there is no redirect.
        val redirectRoute = viewModel.getNavigationState().collectAsState().value

        onLifecycleEvent(
            lifecycleHandler = { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        redirectPendingState.value = true
                    }

                    Lifecycle.Event.ON_STOP -> {
                        redirectPendingState.value = false
                        redirectHandledState.value = false
                    }

                    else -> Unit
                }
            },
        )

        LaunchedEffect(navController, redirectHandledState.value) {
            if (redirectHandledState.value) return@LaunchedEffect
            if (!redirectPendingState.value) return@LaunchedEffect
        }

        // Navigate to the redirect route when a redirect is pending and a route is available
        if (redirectPendingState.value && redirectRoute != null) {
            val currentRoute = navController.currentBackStackEntry?.destination?.route
            // When already on the target route, nothing navigates and nothing is acknowledged, so
            // the route stays in the view model's state.
            if (currentRoute == redirectRoute.route) return

            navController.navigate(redirectRoute.route)
            // Acknowledged only after a navigation has actually been issued.
            viewModel.acknowledgeRedirect()
        }
    }

    @Composable
    private fun observeSessionUpdates(navController: NavController, splashDone: Boolean) {
        // The initial value is null, so nothing navigates until the login flow emits its first
        // value.
        val isUserLoggedIn = viewModel.getLoggedInFlow().collectAsState(initial = null).value
        // Nothing leaves the splash screen before its data is ready.
        if (!splashDone) return
        isUserLoggedIn?.let { loggedIn ->
            val currentRoute = navController.currentBackStackEntry?.destination?.route
            // For example, a logged-out user on the splash screen gets the onboarding route as the
            // target, and Splash as the route to pop.
            val targetRoute = if (loggedIn) NavRoutes.Home else NavRoutes.Login.Onboarding
            // Route popped (inclusive) when navigating to the target; the splash screen when
            // leaving it
            val oppositeRoute = when {
                currentRoute == NavRoutes.Splash.route -> NavRoutes.Splash
                loggedIn -> NavRoutes.Login
                else -> NavRoutes.Home
            }
            // This guard stops recompositions from navigating again once the target is reached.
            if (currentRoute == targetRoute.route) return@let
            // For a logged-in user on Home after a logout, the target is onboarding and Home is
            // popped inclusive, so back does not return to it. Leaving the splash screen removes
            // Splash in the same way.
            navController.navigate(
                targetRoute.route,
                NavOptions.Builder()
                    .setPopUpTo(oppositeRoute.route, inclusive = true)
                    .build()
            )
        }
    }

    private fun handleNotificationIntent(intent: Intent?) {
        if (intent == null) return
        // The intent is ignored when fromValue gives null for the type extra.
        val type = NotificationType.fromValue(intent.getStringExtra("notification_type")) ?: return
        // Gives -1 when the extra is absent, and that value is passed on as reminderType.
        val notificationId = intent.getIntExtra("notification_id", -1)
        viewModel.sendRedirectEvent(
            type = type,
            reminderType = notificationId
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Handled before setContent, so the view model already holds the redirect when the
        // composables first collect it.
        handleNotificationIntent(intent)

        // The extra may be absent; handleChatDeeplink then receives null.
        val chatChannelId = intent?.getStringExtra("CHAT_CHANNEL_ID_KEY")
        viewModel.handleChatDeeplink(chatChannelId)

        setContent {
            AppTheme {
                AppActivityContent()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents delivered to the running instance arrive here rather than in onCreate, so they
        // get the same handling.
        handleNotificationIntent(intent)

        val chatChannelId = intent?.getStringExtra("CHAT_CHANNEL_ID_KEY")
        viewModel.handleChatDeeplink(chatChannelId)
    }

    /**
     * Only one alert is held at a time, and a new call replaces the one currently shown.
     */
    override fun showAlert(alertUI: AlertDefaults) {
        alertState.value = alertUI
    }

    companion object {
        /**
         * Adds the chat extra only when a channel id is given; onCreate and onNewIntent read it
         * back under the same key.
         */
        fun createIntent(
            context: Context,
            chatChannelId: String? = null,
        ) = Intent(context, AppActivity::class.java).apply {
            chatChannelId?.let {
                putExtra("CHAT_CHANNEL_ID_KEY", it)
            }
        }
    }
}
