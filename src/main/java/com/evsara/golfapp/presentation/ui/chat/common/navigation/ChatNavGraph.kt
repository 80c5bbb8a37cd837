/*
 * Registers the chat destinations as one nested graph under NavRoutes.Chat.route that opens on the
 * main list and also holds the new-channel, messages and details screens. Caller-supplied
 * transitions are set at graph level, with the pop pair defaulting to the forward pair when
 * omitted. Each destination then sets all four of its own transitions, mostly taken from
 * NavTransitions, while the new-channel screen uses shared slide and fade specs. Every screen is
 * handed the ChatNavigator, and the messages screen also gets the AppNavigator.
 */
package com.evsara.golfapp.presentation.ui.chat.common.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.animation.composable
import androidx.navigation.compose.composable
import com.google.accompanist.navigation.animation.navigation
import androidx.navigation.compose.navigation
import com.evsara.golfapp.presentation.ui.chat.details.ChatDetailsScreen
import com.evsara.golfapp.presentation.ui.chat.main.ChatMainScreen
import com.evsara.golfapp.presentation.ui.chat.messages.ChatMessagesScreen
import com.evsara.golfapp.presentation.ui.chat.newchannel.NewChannelScreen
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.presentation.ui.commons.utils.NavTransitions
import com.evsara.shared.presentation.ui.common.utils.enterFadeLeftSpec
import com.evsara.shared.presentation.ui.common.utils.enterFadeRightSpec
import com.evsara.shared.presentation.ui.common.utils.enterScaleIn
import com.evsara.shared.presentation.ui.common.utils.enterScaleInLarge
import com.evsara.shared.presentation.ui.common.utils.enterSlideLeftSpec
import com.evsara.shared.presentation.ui.common.utils.enterSlideRightSpec
import com.evsara.shared.presentation.ui.common.utils.exitFadeLeftSpec
import com.evsara.shared.presentation.ui.common.utils.exitFadeRightSpec
import com.evsara.shared.presentation.ui.common.utils.exitSlideLeftSpec
import com.evsara.shared.presentation.ui.common.utils.exitSlideRightSpec

/**
 * Registers the chat screens as a nested navigation graph.
 */
fun NavGraphBuilder.chatGraph(
    navigator: ChatNavigator,
    commonNavigator: AppNavigator,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
) {
    // Navigating to NavRoutes.Chat.route lands on Main because it is the startDestination; a null
    // transition passed in sets no override at graph level.
    navigation(
        startDestination = NavRoutes.Chat.Main.route,
        route = NavRoutes.Chat.route,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) {
        // initialState is the entry being left, so returning to Main from Details plays the
        // smaller enterScaleIn, while arriving from any other route, such as NewChannel or
        // Messages, plays enterScaleInLarge.
        composable(
            route = NavRoutes.Chat.Main.route,
            enterTransition = {
                if (initialState.destination.route == NavRoutes.Chat.Details().route) {
                    enterScaleIn()
                } else {
                    // This branch also applies when the previous route is outside the chat graph,
                    // since only the Details route is matched.
                    enterScaleInLarge()
                }
            },
            exitTransition = NavTransitions.exitTransition(),
            popEnterTransition = NavTransitions.popEnterTransition(),
            popExitTransition = NavTransitions.popExitTransition(),
        ) {
            ChatMainScreen(navigator)
        }

        // Unlike its siblings, NewChannel uses the shared directional specs instead of
        // NavTransitions: slide specs on forward navigation and fade specs when a pop reveals or
        // removes it.
        composable(
            route = NavRoutes.Chat.NewChannel.route,
            enterTransition = enterSlideRightSpec(),
            exitTransition = exitSlideLeftSpec(),
            popEnterTransition = enterFadeLeftSpec(),
            popExitTransition = exitFadeRightSpec(),
        ) {
            NewChannelScreen(navigator)
        }

        // The route pattern comes from a default-constructed NavRoutes.Chat.Messages(), so a
        // navigation call matches this destination only if its route fits the pattern that
        // instance produces.
        composable(
            route = NavRoutes.Chat.Messages().route,
            enterTransition = NavTransitions.enterTransition(),
            exitTransition = NavTransitions.exitTransition(),
            popEnterTransition = NavTransitions.popEnterTransition(),
            popExitTransition = NavTransitions.popExitTransition(),
        ) {
            // Messages is the only chat destination that also receives the AppNavigator.
            ChatMessagesScreen(navigator, commonNavigator)
        }

        // Main's enter transition compares the previous route against this same
        // NavRoutes.Chat.Details().route value. Changing one without the other drops Details to
        // the large scale-in.
        composable(
            route = NavRoutes.Chat.Details().route,
            enterTransition = NavTransitions.enterTransition(),
            exitTransition = NavTransitions.exitTransition(),
            popEnterTransition = NavTransitions.popEnterTransition(),
            popExitTransition = NavTransitions.popExitTransition(),
        ) {
            ChatDetailsScreen(navigator)
        }
    }
}
