package com.evsara.golfapp.presentation.ui.onboarding.commons.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.presentation.ui.onboarding.welcome.WelcomeScreen
import com.evsara.shared.presentation.ui.common.utils.enterFadeRightSpec
import com.evsara.shared.presentation.ui.common.utils.enterSlideLeftSpec
import com.evsara.shared.presentation.ui.common.utils.exitFadeLeftSpec
import com.evsara.shared.presentation.ui.common.utils.exitSlideRightSpec

/**
 * The logged-out graph under [NavRoutes.Login], starting at the welcome screen.
 */
fun NavGraphBuilder.addOnboardingGraph(navigator: OnboardingNavigator) {
    navigation(
        startDestination = NavRoutes.Login.Onboarding.route,
        route = NavRoutes.Login.route,
    ) {
        composable(
            route = NavRoutes.Login.Onboarding.route,
            enterTransition = enterSlideLeftSpec,
            exitTransition = exitSlideRightSpec,
            popEnterTransition = enterFadeRightSpec,
            popExitTransition = exitFadeLeftSpec,
        ) {
            WelcomeScreen(navigator)
        }
    }
}
