/*
 * Implements FeedNavigator by pushing concrete NavRoutes, built from the given id or guid, onto
 * the NavHostController's back stack.
 */
package com.evsara.golfapp.presentation.ui.feed.commons.navigation

import androidx.navigation.NavHostController
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes

class FeedNavigatorImpl(
    private val navController: NavHostController,
) : FeedNavigator {
    override fun navigateToFeedItem(id: Int) {
        navController.navigate(NavRoutes.Feed.Item(id).route)
    }

    override fun navigateToComments(id: Int) {
        navController.navigate(NavRoutes.Feed.Comments(id).route)
    }

    /**
     * Editing reuses the new-post destination, told apart only by the id in the route.
     */
    override fun toEditPost(id: Int) {
        navController.navigate(NavRoutes.Feed.NewPost(id).route)
    }

    override fun toNewPost() {
        navController.navigate(NavRoutes.Feed.NewPost().route)
    }

    override fun toBuddyDetails(
        guid: String,
        isOwnProfile: Boolean?,
    ) {
        // The nullable isOwnProfile is handed to the profile route unchanged. This leaves the feed
        // graph for the profile section.
        navController.navigate(NavRoutes.Profile.BuddyProfile(guid, isOwnProfile).route)
    }
}
