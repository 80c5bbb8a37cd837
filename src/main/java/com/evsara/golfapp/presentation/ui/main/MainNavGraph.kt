/*
 * Registers the app's navigation destinations on a NavGraphBuilder: first each feature's graph
 * extension (home, feed, velleVex, brasaVio, profile, chat, yards, giveaways), then individual
 * composable routes for the root, account validation, spin, scoring, course and score screens.
 * MainNavGraph is a function object of type (NavGraphBuilder) -> Unit. It holds the navigators and
 * the tab route list, and invoke does all the registering. The navigators are handed to the graphs
 * and screen wrappers so their screens can move between features. The tab list goes only to the
 * transition builders of the home, feed, velleVex, brasaVio and profile graphs. The mainNavGraph
 * extension at the end builds one instance and applies it to its receiver.
 */
package com.evsara.golfapp.presentation.ui.main

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.evsara.golfapp.presentation.ui.chat.common.navigation.ChatNavigator
import com.evsara.golfapp.presentation.ui.chat.common.navigation.chatGraph
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.presentation.ui.commons.utils.NavTransitions
import com.evsara.golfapp.presentation.ui.feed.commons.navigation.FeedNavigator
import com.evsara.golfapp.presentation.ui.feed.commons.navigation.feedGraph
import com.evsara.golfapp.presentation.ui.giveaways.common.navigation.GiveawayNavigator
import com.evsara.golfapp.presentation.ui.giveaways.common.navigation.giveawaysGraph
import com.evsara.golfapp.presentation.ui.brasavio.commons.navigation.BrasaVioNavigator
import com.evsara.golfapp.presentation.ui.brasavio.commons.navigation.brasaVioGraph
import com.evsara.golfapp.presentation.ui.home.commons.navigation.HomeNavigator
import com.evsara.golfapp.presentation.ui.home.commons.navigation.homeGraph
import com.evsara.golfapp.presentation.ui.main.commons.navigation.TabNavigator
import com.evsara.golfapp.presentation.ui.profile.commons.navigation.ProfileNavigator
import com.evsara.golfapp.presentation.ui.profile.commons.navigation.profileGraph
import com.evsara.golfapp.presentation.ui.scoring.drivingrange.DrivingRangeScreen
import com.evsara.golfapp.presentation.ui.vellevex.commons.navigation.MidaZoNavigator
import com.evsara.golfapp.presentation.ui.vellevex.commons.navigation.velleVexGraph
import com.evsara.golfapp.presentation.ui.yards.commons.navigation.YardsNavigator
import com.evsara.golfapp.presentation.ui.yards.commons.navigation.yardsGraph
import com.evsara.shared.presentation.ui.common.utils.enterFadeLeftSpec
import com.evsara.shared.presentation.ui.common.utils.enterFadeRightSpec
import com.evsara.shared.presentation.ui.common.utils.enterSlideLeftSpec
import com.evsara.shared.presentation.ui.common.utils.enterSlideRightSpec
import com.evsara.shared.presentation.ui.common.utils.exitFadeLeftSpec
import com.evsara.shared.presentation.ui.common.utils.exitFadeRightSpec
import com.evsara.shared.presentation.ui.common.utils.exitSlideLeftSpec
import com.evsara.shared.presentation.ui.common.utils.exitSlideRightSpec
import scoring.ScoringNavigator

/**
 * Main navigation graph for the application.
 *
 * This file contains the main navigation structure that connects all feature graphs
 * and manages top-level navigation destinations for the app.
 */
class MainNavGraph(
    private val homeNavigator: HomeNavigator,
    private val appNavigator: AppNavigator,
    private val tabNavigator: TabNavigator,
    private val midaZoNavigator: MidaZoNavigator,
    private val scoringNavigator: ScoringNavigator,
    private val yardsNavigator: YardsNavigator,
    private val feedNavigator: FeedNavigator,
    private val brasaVioNavigator: BrasaVioNavigator,
    private val profileNavigator: ProfileNavigator,
    private val giveawayNavigator: GiveawayNavigator,
    private val chatNavigator: ChatNavigator,
    private val tabs: List<String>
) : (NavGraphBuilder) -> Unit {

    /**
     * Every destination is added to the builder passed in. The class keeps no state beyond its
     * constructor arguments, so a call is only a fixed series of registrations.
     */
    override fun invoke(navHost: NavGraphBuilder) {
        // Home receives the widest set of navigators (its own, app, tab, midaZo, scoring and
        // yards) so its screens can open those features. Of its four transitions, only
        // exitTransition is built from the tab list; the other three are fixed objects.
        navHost.homeGraph(
            navigator = homeNavigator,
            commonNavigator = appNavigator,
            tabNavigator = tabNavigator,
            midaZoNavigator = midaZoNavigator,
            scoringNavigator = scoringNavigator,
            yardsNavigator = yardsNavigator,
            enterTransition = HomeGraphFadeEnter,
            exitTransition = HomeGraphSlideEnter(tabs),
            popEnterTransition = HomeGraphFadeExit,
            popExitTransition = HomeGraphSlideExit
        )

        // Only enter and exit are set for feed, both built from the tab list; no pop transitions
        // are passed here.
        navHost.feedGraph(
            navigator = feedNavigator,
            commonNavigator = appNavigator,
            enterTransition = FeedGraphEnterTransition(tabs),
            exitTransition = FeedGraphExitTransition(tabs),
        )

        // The velleVex graph takes the navigator held as midaZoNavigator, with enter and exit
        // built from the tab list.
        navHost.velleVexGraph(
            midaZoNavigator = midaZoNavigator,
            commonNavigator = appNavigator,
            enterTransition = VelleVexGraphEnterTransition(tabs),
            exitTransition = VelleVexGraphExitTransition(tabs)
        )

        // Exit is wrapped in a lambda, so a new MainBrasaVioGraphFilter(tabs) is built on every
        // exit and applied to the transition scope (this).
        navHost.brasaVioGraph(
            navigator = brasaVioNavigator,
            commonNavigator = appNavigator,
            enterTransition = BrasaVioGraphEnterTransition(tabs),
            exitTransition = { MainBrasaVioGraphFilter(tabs)(this) }
        )

        // Profile also gets the feed and giveaways navigators. Both of its transitions build a
        // fresh tab-aware object per run and apply it to the scope, like brasaVio's exit.
        navHost.profileGraph(
            navigator = profileNavigator,
            feedNavigator = feedNavigator,
            giveawaysNavigator = giveawayNavigator,
            commonNavigator = appNavigator,
            enterTransition = { MainProfileGraphEnterTransition(tabs)(this) },
            exitTransition = { MainProfileGraphExitTransition(tabs)(this) },
        )

        // Chat and yards share the same four specs: slide left to enter, slide right to exit, fade
        // right on pop enter, fade left on pop exit.
        navHost.chatGraph(
            navigator = chatNavigator,
            commonNavigator = appNavigator,
            enterTransition = enterSlideLeftSpec,
            exitTransition = exitSlideRightSpec,
            popEnterTransition = enterFadeRightSpec,
            popExitTransition = exitFadeLeftSpec
        )

        // Yards additionally receives tabNavigator so its screens can switch bottom tabs.
        navHost.yardsGraph(
            navigator = yardsNavigator,
            commonNavigator = appNavigator,
            tabNavigator = tabNavigator,
            enterTransition = enterSlideLeftSpec,
            exitTransition = exitSlideRightSpec,
            popEnterTransition = enterFadeRightSpec,
            popExitTransition = exitFadeLeftSpec
        )

        // Giveaways use the slide specs only: enter slides left, exit slides right, and the pops
        // use the opposite slides.
        navHost.giveawaysGraph(
            navigator = giveawayNavigator,
            commonNavigator = appNavigator,
            enterTransition = enterSlideLeftSpec,
            popEnterTransition = enterSlideRightSpec,
            exitTransition = exitSlideRightSpec,
            popExitTransition = exitSlideLeftSpec,
        )

        // The root route is registered with an empty content lambda, so it is a valid destination
        // that draws nothing. Here the specs are invoked with () and their results passed, whereas
        // the feature graphs receive the specs themselves.
        navHost.composable(
            route = NavRoutes.MainRoutes.Root.route,
            enterTransition = enterSlideRightSpec(),
            exitTransition = exitSlideLeftSpec(),
            popEnterTransition = enterFadeLeftSpec(),
            popExitTransition = exitFadeRightSpec(),
        ) {
        }

        // ValidateAccount, Spin, ScoringList and CourseFeed use the giveaways' slide set, while the
        // scoring start, round and post routes use the root route's set.
        navHost.composable(
            route = NavRoutes.ValidateAccount.route,
            enterTransition = NavTransitions.enterSlideLeft(),
            popEnterTransition = enterSlideRightSpec,
            exitTransition = exitSlideRightSpec,
            popExitTransition = NavTransitions.exitSlideLeft(),
        ) {
            // A new screen wrapper is built each time this destination's content runs. content is
            // resolved against that object via with and receives the NavBackStackEntry (it).
            with(MainValidateAccountScreen(appNavigator)) {
                content(it)
            }
        }

        navHost.composable(
            route = NavRoutes.Spin.route,
            enterTransition = NavTransitions.enterSlideLeft(),
            popEnterTransition = enterSlideRightSpec,
            exitTransition = exitSlideRightSpec,
            popExitTransition = NavTransitions.exitSlideLeft(),
        ) {
            // Same pattern as account validation: a spin screen wrapper built with appNavigator,
            // then its content given the back stack entry.
            with(MainSpinScreen(appNavigator)) {
                content(it)
            }
        }

        // The route string comes from a ScoringStart instance built with its default arguments.
        navHost.composable(
            route = NavRoutes.ScoringStart().route,
            enterTransition = enterSlideRightSpec(),
            exitTransition = exitSlideLeftSpec(),
            popEnterTransition = enterFadeLeftSpec(),
            popExitTransition = exitFadeRightSpec(),
        ) {
            // Only the scoring navigator is passed, so this screen's navigation goes through
            // ScoringNavigator alone.
            with(MainScoringStartScreen(
                navigator = scoringNavigator
            )) { content(it) }
        }

        navHost.composable(
            route = NavRoutes.ScoringRound().route,
            enterTransition = enterSlideRightSpec(),
            exitTransition = exitSlideLeftSpec(),
            popEnterTransition = enterFadeLeftSpec(),
            popExitTransition = exitFadeRightSpec(),
        ) { backStackEntry ->
            val roundId = backStackEntry.arguments?.getString("roundId") ?: return@composable

            // This point is reached only when the entry carries a roundId argument; otherwise the
            // earlier return leaves the destination blank. The screen gets the whole entry rather
            // than the extracted value.
            with(MainScoringRoundScreen(
                scoringNavigator = scoringNavigator,
                appNavigator = appNavigator,
            )) { content(backStackEntry) }
        }

        // The profile Course route shows the driving-range screen, which takes no navigator or
        // argument.
        navHost.composable(
            route = NavRoutes.ProfileRoutes.Course().route,
            enterTransition = enterSlideRightSpec(),
            exitTransition = exitSlideLeftSpec(),
            popEnterTransition = enterFadeLeftSpec(),
            popExitTransition = exitFadeRightSpec(),
        ) {
            DrivingRangeScreen()
        }

        // The scoring list gets both the app and the scoring navigator.
        navHost.composable(
            route = NavRoutes.ScoringList.route,
            enterTransition = NavTransitions.enterSlideLeft(),
            popEnterTransition = enterSlideRightSpec,
            exitTransition = exitSlideRightSpec,
            popExitTransition = NavTransitions.exitSlideLeft(),
        ) {
            with(MainScoringListScreen(appNavigator, scoringNavigator)) {
                content(it)
            }
        }

        // ScoringPost reuses the root route's transition set.
        navHost.composable(
            route = NavRoutes.ScoringPost().route,
            enterTransition = enterSlideRightSpec(),
            exitTransition = exitSlideLeftSpec(),
            popEnterTransition = enterFadeLeftSpec(),
            popExitTransition = exitFadeRightSpec(),
        ) { backStackEntry ->
            val courseId = backStackEntry.arguments?.getString("id") ?: return@composable

            // ScoringPostRouteContent is built with both navigators and then called as a function
            // with the animated content scope (this) and the entry. It runs only when an id
            // argument exists.
            ScoringPostRouteContent(
                scoringNavigator = scoringNavigator,
                appNavigator = appNavigator
            )(this, backStackEntry)
        }

        // Course feed route handler
        // Opened by AppNavigator.navigateToScore with the course's id and its AccessType ordinal (typeArg).
        navHost.composable(
            route = NavRoutes.MainRoutes.Score().route,
            enterTransition = NavTransitions.enterSlideLeft(),
            popEnterTransition = enterSlideRightSpec,
            exitTransition = exitSlideRightSpec,
            popExitTransition = NavTransitions.exitSlideLeft(),
        ) { backStackEntry ->
            val courseId = backStackEntry.arguments?.getString("id") ?: return@composable
            // Both id and typeArg must be present; if either is missing the lambda returns and
            // nothing is drawn.
            val courseName = backStackEntry.arguments?.getString("typeArg") ?: return@composable

            // Safely decode the course name from URL
            val decodedCourseName = try {
                // Decoding turns percent escapes and '+' into characters: "%20" and "+" both
                // become a space.
                java.net.URLDecoder.decode(courseName, "UTF-8")
            } catch (e: Exception) {
                // A malformed escape such as "%G1" makes decode throw, and the undecoded argument
                // is kept instead.
                courseName
            }

            // The course feed content is built with the feed and app navigators and invoked with
            // the scope and entry, the same way as the scoring post route.
            CourseFeedRouteContent(
                feedNavigator = feedNavigator,
                appNavigator = appNavigator
            )(this, backStackEntry)
        }
    }
}

/**
 * Registers the main navigation graph on this builder (the NavHost builder of the main screen).
 */
fun NavGraphBuilder.mainNavGraph(
    homeNavigator: HomeNavigator,
    appNavigator: AppNavigator,
    tabNavigator: TabNavigator,
    velleVexNavigator: MidaZoNavigator,
    scoringsNavigator: ScoringNavigator,
    yardsNavigator: YardsNavigator,
    feedNavigator: FeedNavigator,
    lockerNavigator: BrasaVioNavigator,
    accountNavigator: ProfileNavigator,
    giveawaysNavigator: GiveawayNavigator,
    chatNavigator: ChatNavigator,
    routes: List<String>
) {
    // The extension renames its parameters onto the constructor (velleVexNavigator to
    // midaZoNavigator, lockerNavigator to brasaVioNavigator, accountNavigator to profileNavigator,
    // routes to tabs), then immediately applies the instance to this builder.
    MainNavGraph(
        homeNavigator = homeNavigator,
        appNavigator = appNavigator,
        tabNavigator = tabNavigator,
        midaZoNavigator = velleVexNavigator,
        scoringNavigator = scoringsNavigator,
        yardsNavigator = yardsNavigator,
        feedNavigator = feedNavigator,
        brasaVioNavigator = lockerNavigator,
        profileNavigator = accountNavigator,
        giveawayNavigator = giveawaysNavigator,
        chatNavigator = chatNavigator,
        tabs = routes
    )(this)
}
