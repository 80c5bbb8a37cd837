/*
 * Registers the logged-out flow's six screens as a single nested navigation graph. Every
 * destination receives the same OnboardingNavigator and the same four transition specs; only
 * account creation, password reset and new password declare route arguments, which navigation
 * parses from the route into the entry's arguments.
 */
package com.evsara.golfapp.presentation.ui.onboarding.commons.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.evsara.golfapp.presentation.ui.onboarding.createaccount.CreateAccountScreen
import com.evsara.golfapp.presentation.ui.onboarding.newpassword.NewPasswordScreen
import com.evsara.golfapp.presentation.ui.onboarding.resetpassword.ResetPasswordScreen
import com.evsara.golfapp.presentation.ui.onboarding.signin.SignInScreen
import com.evsara.golfapp.presentation.ui.onboarding.signon.SignOnCodeScreen
import com.evsara.golfapp.presentation.ui.onboarding.welcome.WelcomeScreen
import com.evsara.shared.presentation.ui.common.utils.enterFadeRightSpec
import com.evsara.shared.presentation.ui.common.utils.enterSlideLeftSpec
import com.evsara.shared.presentation.ui.common.utils.exitFadeLeftSpec
import com.evsara.shared.presentation.ui.common.utils.exitSlideRightSpec

/**
 * The logged-out graph under [NavRoutes.Login], starting at the welcome screen.
 */
fun NavGraphBuilder.addOnboardingGraph(navigator: OnboardingNavigator) {
    // Navigating to NavRoutes.Login.route lands on the start destination, the welcome screen; the
    // graph's own route has to differ from every destination route inside it.
    navigation(
        startDestination = NavRoutes.Login.Onboarding.route,
        route = NavRoutes.Login.route,
    ) {
        // enter and exit run on forward navigation, popEnter and popExit on going back; the other
        // five destinations repeat this set, so a change here must be copied to keep them alike.
        composable(
            route = NavRoutes.Login.Onboarding.route,
            enterTransition = enterSlideLeftSpec,
            exitTransition = exitSlideRightSpec,
            popEnterTransition = enterFadeRightSpec,
            popExitTransition = exitFadeLeftSpec,
        ) {
            // Each screen gets the same navigator and no arguments passed directly.
            WelcomeScreen(navigator)
        }
        // SignOn and SignIn declare no route arguments.
        composable(
            route = NavRoutes.Login.SignOn().route,
            enterTransition = enterSlideLeftSpec,
            exitTransition = exitSlideRightSpec,
            popEnterTransition = enterFadeRightSpec,
            popExitTransition = exitFadeLeftSpec,
        ) {
            SignOnCodeScreen(navigator)
        }
        composable(
            route = NavRoutes.Login.SignIn().route,
            enterTransition = enterSlideLeftSpec,
            exitTransition = exitSlideRightSpec,
            popEnterTransition = enterFadeRightSpec,
            popExitTransition = exitFadeLeftSpec,
        ) {
            SignInScreen(navigator)
        }
        // EMAIL_ARG is a non-null string without a default, so a route lacking it fails to match;
        // CODE_ARG may be left out and then reads as null.
        composable(
            route = NavRoutes.Login.CreateAccount().route,
            arguments = listOf(
                navArgument(NavRoutes.EMAIL_ARG) { type = NavType.StringType },
                navArgument(NavRoutes.CODE_ARG) { type = NavType.StringType; nullable = true; defaultValue = null },
            ),
            enterTransition = enterSlideLeftSpec,
            exitTransition = exitSlideRightSpec,
            popEnterTransition = enterFadeRightSpec,
            popExitTransition = exitFadeLeftSpec,
        ) {
            CreateAccountScreen(navigator)
        }
        // Here the email is optional and defaults to null, so the route may omit it.
        composable(
            route = NavRoutes.Login.ResetPassword().route,
            arguments = listOf(
                navArgument(NavRoutes.EMAIL_ARG) { type = NavType.StringType; nullable = true; defaultValue = null },
            ),
            enterTransition = enterSlideLeftSpec,
            exitTransition = exitSlideRightSpec,
            popEnterTransition = enterFadeRightSpec,
            popExitTransition = exitFadeLeftSpec,
        ) {
            ResetPasswordScreen(navigator)
        }
        // Both the email and the token are required non-null strings with no defaults.
        composable(
            route = NavRoutes.Login.NewPassword().route,
            arguments = listOf(
                navArgument(NavRoutes.EMAIL_ARG) { type = NavType.StringType },
                navArgument(NavRoutes.TOKEN_ARG) { type = NavType.StringType },
            ),
            enterTransition = enterSlideLeftSpec,
            exitTransition = exitSlideRightSpec,
            popEnterTransition = enterFadeRightSpec,
            popExitTransition = exitFadeLeftSpec,
        ) {
            NewPasswordScreen(navigator)
        }
    }
}
