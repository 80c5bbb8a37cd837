/*
 * Registers the profile section's screens as one nested navigation graph and defines the
 * route-dependent animations some of those screens use. A caller adds profileGraph to a
 * NavGraphBuilder and passes the navigators the screens need; each composable destination hands
 * its screen only the navigators that screen takes. Most destinations set all four of their own
 * transitions. The Tab root and payment-methods destinations set none, so they fall back to the
 * graph-level lambdas passed to profileGraph. The private objects at the end implement Function1
 * so they can stand in for transition lambdas, and choose between a fade and a scale by looking at
 * the route of the entry being left or entered.
 */
package com.evsara.golfapp.presentation.ui.profile.commons.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material3.Text
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.evsara.golfapp.presentation.ui.bookings.details.bookingDetailsScreen
import com.evsara.golfapp.presentation.ui.bookings.list.BookingListScreen
import com.evsara.golfapp.presentation.ui.buddies.list.BuddyListScreen
import com.evsara.golfapp.presentation.ui.buddies.profile.CustomerProfileScreen
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.presentation.ui.commons.utils.NavTransitions
import com.evsara.golfapp.presentation.ui.feed.commons.navigation.FeedNavigator
import com.evsara.golfapp.presentation.ui.feed.commons.navigation.Root
import com.evsara.golfapp.presentation.ui.feed.commons.navigation.route
import com.evsara.golfapp.presentation.ui.giveaways.common.navigation.GiveawayNavigator
import com.evsara.golfapp.presentation.ui.brasavio.send.SendBrasaVioScreen
import com.evsara.golfapp.presentation.ui.profile.account.AccountScreen
import com.evsara.golfapp.presentation.ui.profile.edit.EditProfileScreen
import com.evsara.golfapp.presentation.ui.profile.email.confirm.ConfirmEmailUpdateScreen
import com.evsara.golfapp.presentation.ui.profile.email.update.EmailUpdateScreen
import com.evsara.golfapp.presentation.ui.profile.facilities.FacilitiesScreen
import com.evsara.golfapp.presentation.ui.profile.giveaways.MyGiveawaysScreen
import com.evsara.golfapp.presentation.ui.profile.membership.MembershipsScreen
import com.evsara.golfapp.presentation.ui.profile.password.ChangePasswordScreen
import com.evsara.golfapp.presentation.ui.profile.settings.settingsScreen
import com.evsara.golfapp.presentation.ui.profile.payment.PaymentMethodsScreen
import com.evsara.golfapp.presentation.ui.feedback.SendFeedbackScreen
import com.evsara.golfapp.presentation.ui.profile.tab.ProfileScreen
import com.evsara.shared.presentation.ui.common.utils.enterFadeRightSpec
import com.evsara.shared.presentation.ui.common.utils.enterScaleIn
import com.evsara.shared.presentation.ui.common.utils.enterScaleInLarge
import com.evsara.shared.presentation.ui.common.utils.enterSlideLeftSpec
import com.evsara.shared.presentation.ui.common.utils.exitFadeLeftSpec
import com.evsara.shared.presentation.ui.common.utils.exitScaleOut
import com.evsara.shared.presentation.ui.common.utils.exitSlideRightSpec

/**
 * The pop defaults refer to the earlier parameters, which Kotlin evaluates at the call. A caller
 * that passes only enterTransition = X and exitTransition = Y therefore gets X when popping back
 * in and Y when popping out. If enterTransition and exitTransition are also left out, all four are
 * null, and the graph adds no transitions of its own.
 */
fun NavGraphBuilder.profileGraph(
    navigator: ProfileNavigator,
    feedNavigator: FeedNavigator,
    giveawaysNavigator: GiveawayNavigator,
    commonNavigator: AppNavigator,
    enterTransition: (
    (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?
    )? = null,
    exitTransition: (
    (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?
    )? = null,
    popEnterTransition: (
    (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?
    )? = enterTransition,
    popExitTransition: (
    (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?
    )? = exitTransition,
) {
    // Navigating to Profile.Root opens the Tab root as the start destination. Navigation-compose
    // looks up the destination hierarchy for a transition. These graph-level lambdas therefore
    // apply only to child destinations that return null for their own transition.
    navigation(
        startDestination = NavRoutes.Profile.Tab.Root.route(),
        route = NavRoutes.Profile.Root.route(),
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) {
        // No transitions are given here, so the graph-level ones passed into profileGraph apply,
        // or the NavHost's own if those are null.
        composable(route = NavRoutes.Profile.Tab.Root.route()) {
            ProfileScreen(
                navigator = navigator,
                commonNavigator = commonNavigator,
            )
        }

        // Forward navigation slides in and out, while back navigation uses fade specs instead. The
        // same four shared specs are reused by several destinations below.
        composable(
            route = NavRoutes.Profile.Account.Root.route(),
            enterTransition = enterSlideLeftSpec,
            exitTransition = exitSlideRightSpec,
            popEnterTransition = enterFadeRightSpec,
            popExitTransition = exitFadeLeftSpec
        ) {
            AccountScreen(navigator)
        }



        // Only the enter transition depends on the origin, through TabSwitchTransition; the other
        // three come from the NavTransitions helpers.
        composable(
            route = NavRoutes.Profile.Edit.Root.route(),
            enterTransition = TabSwitchTransition,
            exitTransition = NavTransitions.exit(),
            popEnterTransition = NavTransitions.popEnter(),
            popExitTransition = NavTransitions.popExit(),
        ) {
            EditProfileScreen(navigator)
        }

        composable(
            route = NavRoutes.Profile.Feed.Root.route(),
            enterTransition = enterSlideLeftSpec,
            exitTransition = exitSlideRightSpec,
            popEnterTransition = enterFadeRightSpec,
            popExitTransition = exitFadeLeftSpec
        ) {
            Text("Feed")
        }

        composable(
            route = NavRoutes.Profile.Bookings.Root.route(),
            enterTransition = enterSlideLeftSpec,
            exitTransition = exitSlideRightSpec,
            popEnterTransition = enterFadeRightSpec,
            popExitTransition = exitFadeLeftSpec
        ) {
            BookingListScreen(navigator)
        }

        // The route comes from a new BookingDetails instance rather than a Root object. This
        // screen is handed the common navigator, not the profile one.
        composable(
            route = NavRoutes.Profile.BookingDetails().route(),
            enterTransition = enterSlideLeftSpec,
            exitTransition = exitSlideRightSpec,
            popEnterTransition = enterFadeRightSpec,
            popExitTransition = exitFadeLeftSpec
        ) {
            bookingDetailsScreen(commonNavigator)
        }

        composable(
            route = NavRoutes.Profile.Sponsors.Root.route(),
            enterTransition = enterSlideLeftSpec,
            exitTransition = exitSlideRightSpec,
            popEnterTransition = enterFadeRightSpec,
            popExitTransition = exitFadeLeftSpec
        ) {
            Text("Sponsors")
        }

        composable(
            route = NavRoutes.TabRoutes.Tab().route,
            enterTransition = enterSlideLeftSpec,
            exitTransition = exitSlideRightSpec,
            popEnterTransition = enterFadeRightSpec,
            popExitTransition = exitFadeLeftSpec
        ) {
            Text("Home")
        }

        // All four transitions here depend on the route. Opening the buddy list from a tab route
        // fades in, while opening it from Account scales in with enterScaleInLarge. Going on to a
        // buddy profile scales out. Popping back from that profile runs FadeTransitionSelector:
        // the entry being left is not a tab, so the list uses enterScaleIn. Popping from the list
        // to a tab runs ContentEnterTransition, which fades out.
        composable(
            route = NavRoutes.Profile.BuddiesList.Root.route(),
            enterTransition = SlideEnterTransition,
            exitTransition = SlideExitTransition,
            popEnterTransition = FadeTransitionSelector,
            popExitTransition = ContentEnterTransition,
        ) {
            BuddyListScreen(navigator)
        }


        // From here on, most destinations call the four NavTransitions helpers each time the graph
        // is built, so they share one enter, exit and pop style.
        composable(
            route = NavRoutes.Profile.BuddyProfile().route(),
            enterTransition = NavTransitions.enter(),
            exitTransition = NavTransitions.exit(),
            popEnterTransition = NavTransitions.popEnter(),
            popExitTransition = NavTransitions.popExit()
        ) {
            // This is the only destination that uses feedNavigator, alongside the profile and
            // common navigators.
            CustomerProfileScreen(navigator, feedNavigator, commonNavigator)
        }

        composable(
            route = NavRoutes.Profile.BrasaVioSend().route(),
            enterTransition = NavTransitions.enter(),
            exitTransition = NavTransitions.exit(),
            popEnterTransition = NavTransitions.popEnter(),
            popExitTransition = NavTransitions.popExit()
        ) {
            SendBrasaVioScreen(commonNavigator)
        }

        composable(
            route = NavRoutes.Profile.Lounge.Root.route(),
            enterTransition = NavTransitions.enter(),
            exitTransition = NavTransitions.exit(),
            popEnterTransition = NavTransitions.popEnter(),
            popExitTransition = NavTransitions.popExit()
        ) {
            Text("Lounge")
        }

        composable(
            route = NavRoutes.Profile.Facilities.Root.route(),
            enterTransition = NavTransitions.enter(),
            exitTransition = NavTransitions.exit(),
            popEnterTransition = NavTransitions.popEnter(),
            popExitTransition = NavTransitions.popExit()
        ) {
            FacilitiesScreen(commonNavigator)
        }

        composable(
            route = NavRoutes.Profile.Membership.Root.route(),
            enterTransition = NavTransitions.enter(),
            exitTransition = NavTransitions.exit(),
            popEnterTransition = NavTransitions.popEnter(),
            popExitTransition = NavTransitions.popExit()
        ) {
            MembershipsScreen(commonNavigator)
        }

        composable(
            route = NavRoutes.Profile.Misc.Root.route(),
            enterTransition = NavTransitions.enter(),
            exitTransition = NavTransitions.exit(),
            popEnterTransition = NavTransitions.popEnter(),
            popExitTransition = NavTransitions.popExit()
        ) {
            Text("Misc")
        }

        composable(
            route = NavRoutes.Profile.Giveaways.Root.route(),
            enterTransition = NavTransitions.enter(),
            exitTransition = NavTransitions.exit(),
            popEnterTransition = NavTransitions.popEnter(),
            popExitTransition = NavTransitions.popExit()
        ) {
            // This is the only destination that uses giveawaysNavigator.
            MyGiveawaysScreen(giveawaysNavigator)
        }

        composable(
            route = NavRoutes.Profile.EmailUpdate.Root.route(),
            enterTransition = NavTransitions.enter(),
            exitTransition = NavTransitions.exit(),
            popEnterTransition = NavTransitions.popEnter(),
            popExitTransition = NavTransitions.popExit()
        ) {
            EmailUpdateScreen(navigator)
        }

        composable(
            route = NavRoutes.Profile.EmailConfirm().route(),
            enterTransition = NavTransitions.enter(),
            exitTransition = NavTransitions.exit(),
            popEnterTransition = NavTransitions.popEnter(),
            popExitTransition = NavTransitions.popExit()
        ) {
            // The confirm screen gets both navigators, while the update screen before it gets only
            // the profile navigator.
            ConfirmEmailUpdateScreen(
                navigator = navigator,
                commonNavigator = commonNavigator
            )
        }

        // This route string is a constant on ProfileNavigatorImpl, not a NavRoutes entry. Changing
        // that constant changes what this destination matches.
        composable(
            route = ProfileNavigatorImpl.CHANGE_PASSWORD_ROUTE,
            enterTransition = NavTransitions.enter(),
            exitTransition = NavTransitions.exit(),
            popEnterTransition = NavTransitions.popEnter(),
            popExitTransition = NavTransitions.popExit()
        ) {
            ChangePasswordScreen()
        }

        composable(
            route = ProfileNavigatorImpl.SETTINGS_ROUTE,
            enterTransition = NavTransitions.enter(),
            exitTransition = NavTransitions.exit(),
            popEnterTransition = NavTransitions.popEnter(),
            popExitTransition = NavTransitions.popExit()
        ) {
            settingsScreen()
        }

        // Like the Tab root, payment methods declare no transitions and inherit the graph-level or
        // NavHost defaults.
        composable(route = ProfileNavigatorImpl.PAYMENT_METHODS_ROUTE) {
            PaymentMethodsScreen()
        }

        // Feedback about the app or to the course: the type travels as BottomNavTab's ordinal
        composable(
            route = NavRoutes.MainRoutes.Detail().route,
            enterTransition = NavTransitions.enter(),
            exitTransition = NavTransitions.exit(),
            popEnterTransition = NavTransitions.popEnter(),
            popExitTransition = NavTransitions.popExit()
        ) {
            // This route comes from NavRoutes.MainRoutes, yet it is registered inside the profile
            // graph.
            SendFeedbackScreen()
        }
    }
}

// Transitions to and from the main tabs fade; all other destinations scale.
private object ContentEnterTransition :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {

    /**
     * In an exit transition, targetState is the entry being shown. So the test is whether the user
     * is heading to a tab route. This object serves as the buddy list's popExitTransition.
     */
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        with(scope) {
            // For example, popping from the buddy list to a tab route matches and fades out.
            // Popping to Account does not match and scales out.
            if (targetState.destination.route in NavRoutes.tabRoutes)
                fadeOut()
            else exitScaleOut()
        }
}

/**
 * This object serves as the buddy list's enterTransition. It differs from FadeTransitionSelector
 * only in using the larger scale-in for non-tab origins.
 */
private object SlideEnterTransition :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {

    /**
     * For this destination's enter transition, targetState is the entry being shown, so the route
     * tested is the one in initialState, the entry being left.
     */
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        with(scope) {
            // For example, arriving from a tab route fades in, while arriving from Account or
            // BuddyProfile uses enterScaleInLarge.
            if (initialState.destination.route in NavRoutes.tabRoutes)
                fadeIn()
            else enterScaleInLarge()
        }
}

/**
 * This object serves as the buddy list's exitTransition during forward navigation. Its test and
 * results match ContentEnterTransition, which is used for the pop exit instead.
 */
private object SlideExitTransition :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {

    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        with(scope) {
            // targetState is the destination being opened. Leaving the list for a tab fades out,
            // and leaving for a buddy profile scales out.
            if (targetState.destination.route in NavRoutes.tabRoutes)
                fadeOut()
            else exitScaleOut()
        }
}

/**
 * This object is used only as EditProfileScreen's enterTransition.
 */
private object TabSwitchTransition :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {

    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        with(scope) {
            // Only an exact route match against the Account root picks the larger scale-in. Any
            // other origin, including a null route, gets enterScaleIn.
            if (initialState.destination.route ==
                NavRoutes.Profile.Account.Root.route()
            ) {
                enterScaleInLarge()
            } else {
                enterScaleIn()
            }
        }
}

/**
 * This object serves as the buddy list's popEnterTransition. Here initialState is the entry being
 * popped off above the list.
 */
private object FadeTransitionSelector :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {

    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        with(scope) {
            // For example, popping a tab entry that sits above the list fades the list in. Popping
            // BuddyProfile uses the regular enterScaleIn, not the larger one SlideEnterTransition
            // picks.
            if (initialState.destination.route in NavRoutes.tabRoutes)
                fadeIn()
            else enterScaleIn()
        }
}
