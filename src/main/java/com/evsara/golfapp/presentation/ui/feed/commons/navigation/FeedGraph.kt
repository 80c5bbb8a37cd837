/*
 * Builds the feed section's nested navigation graph: the feed tab as its start destination, plus
 * comments, new-post and single-post destinations. Graph-level transitions apply to the whole
 * section, and some destinations set their own animations. Every screen gets the shared
 * AppNavigator, and all screens except the new-post one also get the FeedNavigator. The
 * destinations are reached through routes that FeedNavigatorImpl builds.
 */
package com.evsara.golfapp.presentation.ui.feed.commons.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.presentation.ui.commons.utils.NavTransitions
import com.evsara.golfapp.presentation.ui.feed.comments.FeedCommentsScreen
import com.evsara.golfapp.presentation.ui.feed.newpost.NewFeedPostScreen
import com.evsara.golfapp.presentation.ui.feed.single.SingleFeedPostScreen
import com.evsara.golfapp.presentation.ui.feed.tab.FeedScreen
import com.evsara.shared.presentation.ui.common.utils.enterFadeLeftSpec
import com.evsara.shared.presentation.ui.common.utils.enterSlideRightSpec
import com.evsara.shared.presentation.ui.common.utils.exitFadeRightSpec
import com.evsara.shared.presentation.ui.common.utils.exitScaleOut
import com.evsara.shared.presentation.ui.common.utils.exitScaleOutLarge
import com.evsara.shared.presentation.ui.common.utils.exitSlideLeftSpec

/**
 * If a caller gives only enterTransition and exitTransition, the pop transitions default to those
 * same lambdas, so back navigation animates the same way. A null leaves the choice to Navigation
 * Compose's fallback from the enclosing host.
 */
fun NavGraphBuilder.feedGraph(
    navigator: FeedNavigator,
    commonNavigator: AppNavigator,
    enterTransition:
        (
            AnimatedContentTransitionScope<
                NavBackStackEntry,
            >.() -> EnterTransition
        )? =
        null,
    exitTransition:
        (
            AnimatedContentTransitionScope<
                NavBackStackEntry,
            >.() -> ExitTransition
        )? =
        null,
    popEnterTransition:
        (
            AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?
        )? =
        enterTransition,
    popExitTransition:
        (
            AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?
        )? =
        exitTransition,
) {
    // Navigating to the feed section's own route lands on the tab, because the tab is the graph's
    // start destination.
    navigation(
        startDestination = NavRoutes.Feed.Tab.route(),
        route = NavRoutes.Feed.route(),
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) {
        // The tab sets no transitions of its own, so the graph-level ones passed in above are
        // used.
        composable(route = NavRoutes.Feed.Tab.route()) {
            FeedScreen(
                navigator = navigator,
                commonNavigator = commonNavigator,
            )
        }
        // The pattern comes from route() on a Comments instance built without an id.
        // FeedNavigatorImpl navigates with the route property of an instance that has an id, so
        // the two forms must stay consistent for the destination to match.
        composable(
            route = NavRoutes.Feed.Comments().route(),
            enterTransition = NavTransitions.enterTransition(),
            exitTransition = NavTransitions.exitTransition(),
            popEnterTransition = NavTransitions.popEnterTransition(),
            popExitTransition = NavTransitions.popExitTransition(),
        ) {
            FeedCommentsScreen(
                navigator = navigator,
                commonNavigator = commonNavigator,
            )
        }
        // Both new posts and edits open this destination. It uses the shared slide and fade specs
        // rather than NavTransitions.
        composable(
            route = NavRoutes.Feed.NewPost().route(),
            enterTransition = enterSlideRightSpec(),
            exitTransition = exitSlideLeftSpec(),
            popEnterTransition = enterFadeLeftSpec(),
            popExitTransition = exitFadeRightSpec(),
        ) {
            // Only the common navigator is passed here, so this screen cannot call FeedNavigator
            // actions.
            NewFeedPostScreen(
                commonNavigator = commonNavigator,
            )
        }
        // The exit animation depends on the destination, read from targetState.
        composable(
            route = NavRoutes.Feed.Item().route(),
            enterTransition = NavTransitions.enterTransition(),
            exitTransition = {
                // Going to the feed tab uses the smaller scale-out
                if (targetState.destination.route == NavRoutes.Feed.Tab.route()) {
                    exitScaleOut()
                } else {
                    // Any destination other than the tab, such as comments, takes the larger
                    // scale-out.
                    exitScaleOutLarge()
                }
            },
            popEnterTransition = NavTransitions.popEnterTransition(),
            popExitTransition = NavTransitions.popExitTransition(),
        ) {
            SingleFeedPostScreen(
                navigator = navigator,
                commonNavigator = commonNavigator,
            )
        }
    }
}
