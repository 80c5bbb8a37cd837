package com.evsara.golfapp.presentation.ui.onboarding.newpassword

import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.presentation.ui.onboarding.commons.navigation.OnboardingNavigator
import com.evsara.golfapp.presentation.ui.onboarding.commons.navigation.addOnboardingGraph
import com.evsara.golfapp.presentation.ui.onboarding.welcome.AppRule
import com.evsara.shared.presentation.ui.common.theme.AppTheme

/**
 * Opens the new-password form for the reset token as the reset email's link would. The app has no
 * entry for that link yet, so AppActivity's content is replaced by the app's onboarding graph and
 * its navigator goes to the route.
 */
fun AppRule.openNewPassword(email: String, token: String) {
    runOnUiThread {
        activity.setContent {
            AppTheme {
                val navController = rememberNavController()
                NavHost(navController = navController, startDestination = NavRoutes.Login.route) {
                    addOnboardingGraph(OnboardingNavigator(navController))
                }
                LaunchedEffect(Unit) { OnboardingNavigator(navController).navigateToNewPassword(email, token) }
            }
        }
    }
}
