package com.evsara.golfapp.presentation.ui.feed.commons.navigation

import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes

/**
 * The route pattern of a destination, for graphs that write it as a call (`NavRoutes.Feed.Tab.route()`).
 */
fun NavRoutes.route(): String = route

/**
 * A section's own destination (`NavRoutes.Profile.Account.Root`): the route object itself.
 */
val NavRoutes.Root: NavRoutes
    get() = this
