/*
 * Wraps ValidateAccountScreen as a navigation destination that receives the AppNavigator captured
 * at construction and is composed from inside an AnimatedContentScope.
 */
package com.evsara.golfapp.presentation.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.profile.validateaccount.ValidateAccountScreen

class MainValidateAccountScreen(
    private val navigator: AppNavigator,
) {
    @Composable
    fun AnimatedContentScope.content(entry: NavBackStackEntry) {
        ValidateAccountScreen(navigator)
    }
}
