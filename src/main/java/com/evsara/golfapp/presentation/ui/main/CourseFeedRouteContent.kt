/*
 * Renders the course profile screen as a route's content. It passes the feed navigator and the app
 * navigator given at construction, and the app navigator reaches the screen as its common
 * navigator.
 */
package com.evsara.golfapp.presentation.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.feed.commons.navigation.FeedNavigator
import com.evsara.golfapp.presentation.ui.feed.course.CourseProfileScreen

class CourseFeedRouteContent (
    private val feedNavigator: FeedNavigator,
    private val appNavigator: AppNavigator
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        CourseProfileScreen(
            feedNavigator = feedNavigator,
            commonNavigator = appNavigator
        )
    }
}
