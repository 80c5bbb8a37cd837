/*
 * Shows the app's main shell and turns view-model state into navigation. MainScreen collects the
 * model's flows (tabs, bottom-bar visibility, pending navigation and scoring requests, one-shot
 * events, yards reward). It builds one feature navigator per area, each wrapping the same
 * NavHostController, and hands them to MainScreenContent, which hosts the Scaffold, bottom bar and
 * nav graph. The trailing content lambda runs inside that Scaffold. It acts on each pending
 * request or event, then calls the matching "handled" method on the model so the value is cleared
 * and not acted on again at the next recomposition. BottomBar appears only on a tab's start route
 * and highlights the tab whose graph contains the current destination.
 */
package com.evsara.golfapp.presentation.ui.main

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventProperty as AnalyticsProperty
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.BottomNavigation
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.golfapp.presentation.ui.buddies.add.AddBuddyScreen
import com.evsara.golfapp.presentation.ui.chat.common.navigation.ChatNavigator
import com.evsara.golfapp.presentation.ui.chat.common.navigation.ChatNavigatorImpl
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator2
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.presentation.ui.commons.navigator as previewTabNavigator
import com.evsara.golfapp.presentation.ui.feed.commons.navigation.FeedNavigator
import com.evsara.golfapp.presentation.ui.feed.commons.navigation.FeedNavigatorImpl
import com.evsara.golfapp.presentation.ui.giveaways.common.navigation.GiveawayNavigator
import com.evsara.golfapp.presentation.ui.giveaways.common.navigation.NavControllerGiveawayNavigator
import com.evsara.golfapp.presentation.ui.brasavio.commons.navigation.BrasaVioNavigator
import com.evsara.golfapp.presentation.ui.brasavio.commons.navigation.NavControllerBrasaVioNavigator
import com.evsara.golfapp.presentation.ui.home.commons.navigation.HomeNavigator
import com.evsara.golfapp.presentation.ui.home.commons.navigation.HomeNavigatorImpl
import com.evsara.golfapp.presentation.ui.main.commons.navigation.MainNavigatorImpl
import com.evsara.golfapp.presentation.ui.main.commons.navigation.TabNavigator
import com.evsara.golfapp.presentation.ui.profile.commons.navigation.ProfileNavigator
import com.evsara.golfapp.presentation.ui.profile.commons.navigation.ProfileNavigatorImpl
import com.evsara.golfapp.presentation.ui.scoring.course.SelectCourseDialog
import com.evsara.golfapp.presentation.ui.vellevex.commons.navigation.MidaZoNavigator
import com.evsara.golfapp.presentation.ui.vellevex.commons.navigation.MidaZoNavigatorImpl
import com.evsara.golfapp.presentation.ui.whatsnew.WhatsNewDialog
import com.evsara.golfapp.presentation.ui.yards.commons.navigation.YardsNavigator
import com.evsara.golfapp.presentation.ui.yards.commons.navigation.YardsNavigatorImpl
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.viewmodel.observeLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.custom.yards.YardsRewardAlert
import com.evsara.shared.presentation.ui.common.views.navigation.AppBottomNavigationItem
import events.MainEvent
import analytics.EventParam.GiveawayParams.GiveawayTab
import com.evsara.shared.presentation.ui.scoring.selector.models.ScoreType
import scoring.ScoringNavigator
import scoring.ScoringNavigatorImpl
import tabs.TabScreen

@Composable
fun MainScreen(
    model: MainViewModel = run {
        // The default argument runs in composable scope, so the composition-local lifecycle owner
        // can be read here and bound to the Hilt-provided view model through observeLifecycle
        // before the screen uses it.
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<MainViewModel>().also { it.observeLifecycle(lifecycleOwner) }
    },
) {
    // region Models
    val tabs = model.tabs.collectAsState().value
    val showBottomBar = model.showBottomBar.collectAsState().value
    // The collectAsState(initial = null) overload shows that scoringRequest and yardsReward are
    // plain flows rather than state flows, so they read as null until their first emission; the
    // other flows supply their own current value.
    val scoringRequest = model.scoringRequest.collectAsState(initial = null).value
    val screensEvent = model.event.collectAsState().value
    val navigationRequest = model.navigationRequest.collectAsState().value
    val yardsReward = model.yardsReward.collectAsState(initial = null).value
    // endregion

    // region NavController
    val navController = rememberNavController()
    // endregion

    // region Navigators
    val appNavigator = remember(navController) { AppNavigator2(navController) }
    // Each navigator is remembered with navController as its key, so all of them are rebuilt only
    // if the controller changes. Because they share one controller, they all push onto and pop
    // from the same back stack.
    val tabNavigator = remember(navController) { MainNavigatorImpl(navController) }
    val homeNavigator = remember(navController) { HomeNavigatorImpl(navController) }
    val feedNavigator = remember(navController) { FeedNavigatorImpl(navController) }
    val midaZoNavigator = remember(navController) { MidaZoNavigatorImpl(navController) }
    val brasaVioNavigator = remember(navController) { NavControllerBrasaVioNavigator(navController) }
    val profileNavigator = remember(navController) { ProfileNavigatorImpl(navController) }
    val scoringNavigator = remember(navController) { ScoringNavigatorImpl(navController) }
    val chatNavigator = remember(navController) { ChatNavigatorImpl(navController) }
    val yardsNavigator = remember(navController) { YardsNavigatorImpl(navController) }
    val giveawaysNavigator = remember(navController) { NavControllerGiveawayNavigator(navController) }
    // endregion

    MainScreenContent(
        navController,
        showBottomBar,
        tabs,
        appNavigator,
        tabNavigator,
        homeNavigator,
        feedNavigator,
        midaZoNavigator,
        brasaVioNavigator,
        profileNavigator,
        scoringNavigator,
        chatNavigator,
        yardsNavigator,
        giveawaysNavigator,
    ) {
        // Pending navigation requests are handled first, then the pending scoring request
        if (navigationRequest != null) {
            // A pending route wins over a pending scoring request. If both are set, only the route
            // is navigated in this pass; the scoring request stays in the model and is handled on
            // a later composition, once navigationRequest reads null.
            navController.navigate(navigationRequest.route)
            model.onNavigationRequestHandled()
        } else if (scoringRequest != null) {
            // Scoring started from a request always uses the GPS score type, with the round and
            // course ids taken from the request.
            scoringNavigator.navigateToScoring(scoringRequest.roundId, scoringRequest.courseId, ScoreType.GPS)
            model.onScoringRequestHandled()
        }

        // Most branches navigate and clear the event at once. ShowAddBuddy and ShowCourseSelection
        // instead compose a screen or dialog that stays up for as long as the event is held, and
        // clear it only from their dismiss or selection callbacks. The else branch covers null and
        // any event not listed here.
        when (screensEvent) {
            MainEvent.ShowAddBuddy -> {
                AddBuddyScreen(onDismiss = { model.onEventHandled() })
            }
            MainEvent.OpenBrasaVio -> {
                brasaVioNavigator.openBrasaVio()
                model.onEventHandled()
            }
            MainEvent.OpenVelleVex -> {
                tabNavigator.selectTab(TabScreen.VelleVex)
                model.onEventHandled()
            }
            MainEvent.ShowCourseSelection -> {
                // The first callback starts GPS scoring for the chosen course, then clears the
                // event. The second clears the event without navigating, which removes the dialog.
                SelectCourseDialog(
                    { course ->
                        scoringNavigator.navigateToGpsScoring(course)
                        model.onEventHandled()
                    },
                    { model.onEventHandled() },
                )
            }
            is MainEvent.OpenFeedPost -> {
                // The Feed tab is selected before the post route is pushed, so the post navigation
                // follows the tab switch on the shared controller.
                tabNavigator.selectTab(TabScreen.Feed)
                feedNavigator.navigateToFeedItem(screensEvent.postId)
                model.onEventHandled()
            }
            is MainEvent.OpenDetails -> {
                appNavigator.navigateToDetail(screensEvent.id)
                model.onEventHandled()
            }
            MainEvent.OpenRoundSetup -> {
                // The round-setup opening is reported with the FEED origin before navigating to
                // the scoring list.
                model.trackEvent(
                    AnalyticsEvent.Navigation.RoundSetupOpened(
                        AnalyticsProperty.Navigation.RoundSetupSource.Origin.FEED
                    )
                )
                scoringNavigator.navigateToRoute(NavRoutes.ScoringList)
                model.onEventHandled()
            }
            MainEvent.OpenSettings -> {
                profileNavigator.openSettings()
                model.onEventHandled()
            }
            MainEvent.OpenEditProfile -> {
                profileNavigator.openEditProfile()
                model.onEventHandled()
            }
            MainEvent.OpenFeed -> {
                tabNavigator.selectTab(TabScreen.Feed)
                model.onEventHandled()
            }
            MainEvent.OpenCreatePost -> {
                feedNavigator.toNewPost()
                model.onEventHandled()
            }
            MainEvent.OpenLocker -> {
                tabNavigator.selectTab(TabScreen.BrasaVio)
                model.onEventHandled()
            }
            MainEvent.OpenHome -> {
                tabNavigator.selectTab(TabScreen.Home)
                model.onEventHandled()
            }
            MainEvent.OpenProfile -> {
                tabNavigator.selectTab(TabScreen.Profile)
                model.onEventHandled()
            }
            MainEvent.OpenNotifications -> {
                homeNavigator.navigateToNotifications()
                model.onEventHandled()
            }
            MainEvent.OpenMembership -> {
                // Membership opened through this event is reported with the DEEPLINK origin, then
                // the membership route is pushed through the profile navigator.
                model.trackEvent(
                    AnalyticsEvent.Navigation.MembershipOpened(
                        AnalyticsProperty.Navigation.MembershipSource.Origin.DEEPLINK
                    )
                )
                profileNavigator.navigate(NavRoutes.Profile.Membership.route)
                model.onEventHandled()
            }
            MainEvent.OpenLeaderboard -> {
                homeNavigator.openLeaderboard()
                model.onEventHandled()
            }
            is MainEvent.OpenGiveaway -> {
                // The giveaway is opened with the FEED tab value passed as its GiveawayTab
                // parameter, along with the giveaway id from the event.
                giveawaysNavigator.navigateWithResult(screensEvent.giveawayId, GiveawayTab.FEED)
                model.onEventHandled()
            }
            is MainEvent.OpenChannel -> {
                chatNavigator.openChat(screensEvent.channelId)
                model.onEventHandled()
            }
            MainEvent.OpenBrasaVioReload -> {
                appNavigator.toBrasaVioReload()
                model.onEventHandled()
            }
            MainEvent.OpenYardsStore -> {
                yardsNavigator.navigateToOverview()
                model.onEventHandled()
            }
            MainEvent.OpenEarnYards -> {
                yardsNavigator.navigateToEarn()
                model.onEventHandled()
            }
            MainEvent.OpenSpin -> {
                appNavigator.toSpin()
                model.onEventHandled()
            }
            else -> {}
        }

        // The alert stays up while yardsReward is non-null. Each action clears the reward before
        // any navigation, so the alert does not come back. Opening a booking's details (checkout's
        // View booking, after the booking earned the yards) clears it too.
        val route = navController.currentBackStackEntryAsState().value?.destination?.route
        // LaunchedEffect keyed on route runs the clearing call once per route value, outside
        // composition. For example, if a reward is showing and the user taps View booking, the
        // route changes to the booking details route, the effect clears the reward, and the alert
        // disappears at the next recomposition.
        if (yardsReward != null && route == NavRoutes.Screens.BookingDetails().route) LaunchedEffect(route) { model.onYardsRewardHandled() }
        yardsReward?.let {
            // Title and message come straight from the reward. Both action buttons clear the
            // reward before navigating: one through appNavigator.openYards, the other to the yards
            // overview.
            YardsRewardAlert(
                yardsReward.title,
                yardsReward.message,
                onStoreClick = {
                    model.onYardsRewardHandled()
                    appNavigator.openYards()
                },
                onMoreClick = {
                    model.onYardsRewardHandled()
                    yardsNavigator.navigateToOverview()
                },
                onDismiss = { model.onYardsRewardHandled() },
            )
        }

        // The dialog receives the app navigator and is composed on every pass, after the event and
        // reward handling.
        WhatsNewDialog(appNavigator)
    }
}

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
private fun MainScreenContent(
    navController: NavHostController,
    showBottomBar: Boolean,
    tabs: List<TabScreen>,
    appNavigator: AppNavigator,
    tabNavigator: TabNavigator,
    homeNavigator: HomeNavigator,
    feedNavigator: FeedNavigator,
    midaZoNavigator: MidaZoNavigator,
    lockerNavigator: BrasaVioNavigator,
    profileNavigator: ProfileNavigator,
    scoringsNavigator: ScoringNavigator,
    chatNavigator: ChatNavigator,
    yardsNavigator: YardsNavigator,
    giveawaysNavigator: GiveawayNavigator,
    content: @Composable () -> Unit,
) {
    // Graph route and start route of every tab
    val screens = remember(tabs) {
        // Both routes are collected for each tab. For example, tabs [Home, Feed] give [Home.route,
        // Home.startRoute, Feed.route, Feed.startRoute]. The list is recomputed only when the tabs
        // list changes and is passed to the graph builder as routes.
        tabs.map {
            listOf(it.route, it.startRoute)
        }.flatten()
    }
    // The Scaffold's inner padding is ignored, which is why the lint check is suppressed. The
    // NavHost applies only status-bar insets, and the bottom bar handles navigation-bar insets
    // itself.
    Scaffold(
        bottomBar = {
            if (showBottomBar) {
                BottomBar(navController, tabs, tabNavigator)
            }
        },
        containerColor = MaterialTheme.appColors.background,
        contentColor = contentColorFor(MaterialTheme.appColors.background),
    ) { _ ->
        NavHost(
            navController = navController,
            startDestination = TabScreen.Home.route,
            modifier = Modifier
                .padding(top = 0.dp)
                .statusBarsPadding(),
        ) {
            // All navigators and the tab route list go to mainNavGraph. Several are renamed at
            // this boundary (midaZoNavigator as velleVexNavigator, profileNavigator as
            // accountNavigator).
            mainNavGraph(
                homeNavigator = homeNavigator,
                appNavigator = appNavigator,
                tabNavigator = tabNavigator,
                velleVexNavigator = midaZoNavigator,
                scoringsNavigator = scoringsNavigator,
                yardsNavigator = yardsNavigator,
                feedNavigator = feedNavigator,
                lockerNavigator = lockerNavigator,
                accountNavigator = profileNavigator,
                giveawaysNavigator = giveawaysNavigator,
                chatNavigator = chatNavigator,
                routes = screens,
            )
        }
        // The overlay content is composed after the NavHost in the same Scaffold body, so its
        // dialogs and alerts sit over the current graph screen.
        content()
    }
}

@Composable
private fun BottomBar(
    navController: NavHostController,
    tabs: List<TabScreen>,
    tabNavigator: TabNavigator,
) {
    // With no tabs, nothing is drawn, even when showBottomBar is true.
    if (tabs.isEmpty()) return

    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination

    // The bar is only shown on the start screen of a tab
    if (currentDestination == null || tabs.any { it.startRoute == currentDestination.route }) {
        BottomNavigation(
            modifier = Modifier
                .navigationBarsPadding()
                .height(MaterialTheme.appDimens.bottomBarHeight),
            backgroundColor = MaterialTheme.appColors.bottomBarBackground,
            elevation = MaterialTheme.appDimens.bottomBarElevation,
        ) {
            tabs.forEach { tab ->
                val selected = currentDestination?.hierarchy?.any { it.route == tab.route } == true
                val selectedColor = MaterialTheme.appColors.bottomBarSelected
                val unselectedColor = MaterialTheme.appColors.bottomBarUnselected
                AppBottomNavigationItem(
                    selected = selected,
                    onClick = { tabNavigator.selectTab(tab) },
                    icon = {
                        Icon(painter = painterResource(id = tab.iconRes), contentDescription = null)
                    },
                    label = {
                        Text(
                            text = stringResource(id = tab.titleRes),
                            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                            maxLines = 1,
                        )
                    },
                    alwaysShowLabel = true,
                    selectedContentColor = selectedColor,
                    unselectedContentColor = unselectedColor,
                )
            }
        }
    }
}

@Preview
@Composable
private fun BottomBarPreview() {
    // The preview uses a fresh controller with no graph. The current destination is therefore
    // null, so the bar shows with no tab selected, and taps go to the shared preview navigator.
    BottomBar(
        rememberNavController(),
        listOf(
            TabScreen.Home,
            TabScreen.Feed,
            TabScreen.VelleVex,
            TabScreen.BrasaVio,
            TabScreen.Profile,
        ),
        previewTabNavigator,
    )
}
