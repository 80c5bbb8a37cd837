/*
 * Implements AppNavigator on top of a NavHostController. Each call turns its arguments into a
 * route string from NavRoutes, or from TabScreen for home, and hands it to the controller, so the
 * controller's back stack is the only state involved. Most methods push a new destination with
 * default options. navigateUp and popBackStack remove entries, and openLink pops before it pushes.
 */
package com.evsara.golfapp.presentation.ui.commons.navigation

import analytics.EventParam
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import bottomnav.BottomNavTab
import access.AccessType
import tabs.TabScreen

class AppNavigator2(private val navController: NavHostController) : AppNavigator {

    override fun navigateUp() {
        // NavController.navigateUp returns false when there is nothing to go up to; that result is
        // dropped, so the call then does nothing visible.
        navController.navigateUp()
    }

    override fun navigateToTab(tab: Int) {
        // A plain navigate with default options pushes another Tab entry on each call rather than
        // reusing an existing one.
        navController.navigate(NavRoutes.TabRoutes.Tab(tab).route)
    }

    override fun navigateToHome() {
        val homeRoute = TabScreen.Home.route
        navController.navigate(homeRoute)
    }

    override fun navigateToSheet(accessPoint: EventParam.GiveawayParams.GiveawaySource) {
        val sheetRoute = NavRoutes.Sheet(accessPoint).route
        navController.navigate(sheetRoute)
    }

    override fun navigateToDetail(type: BottomNavTab) {
        val detailRote = NavRoutes.MainRoutes.Detail(type).route
        navController.navigate(detailRote)
    }

    override fun navigateToMatch(tab: Int) {
        val matchRoute = NavRoutes.ProfileRoutes.Match(tab).route
        navController.navigate(matchRoute)
    }

    override fun navigateToScore(tab: Int, type: AccessType) {
        // Only the ordinal of AccessType goes into the route, so reordering that enum's constants
        // changes the number sent for the same constant.
        val scoreRoute = NavRoutes.MainRoutes.Score(tab, type.ordinal).route
        navController.navigate(scoreRoute)
    }

    override fun navigateToSearch() {
        val searchRoute = NavRoutes.SearchRoutes.Search.route
        navController.navigate(searchRoute)
    }

    override fun navigateToCourse(tab: Int) {
        val courseRoute = NavRoutes.ProfileRoutes.Course(tab).route
        navController.navigate(courseRoute)
    }

    override fun navigateToSettings() {
        val settingsRoute = NavRoutes.SettingsRoutes.Settings.route
        navController.navigate(settingsRoute)
    }

    override fun navigateToProfile(tab: Int) {
        val profileRoute = NavRoutes.ProfileRoutes.Profile(tab).route
        navController.navigate(profileRoute)
    }

    override fun navigateToLogin() {
        val loginRoute = NavRoutes.MainRoutes.Login.route
        navController.navigate(loginRoute)
    }

    override fun navigateToUrl(guid: String) {
        val urlRoute = NavRoutes.WebRoutes.Url(guid).route
        navController.navigate(urlRoute)
    }

    override fun popBackStack(
        popUpToRoute: String,
        inclusive: Boolean
    ) {
        // NavController pops entries until it reaches the first one matching popUpToRoute, and
        // with inclusive it removes that one too. If no entry matches, nothing is popped, and the
        // returned Boolean is discarded here.
        navController.popBackStack(popUpToRoute, inclusive)
    }

    override fun closeDialog() {
        val dialogRoute = NavRoutes.SettingsRoutes.CloseDialog.route
        // Closing is done by navigating to the CloseDialog route rather than popping, so it adds a
        // back stack entry like the other navigate calls.
        navController.navigate(dialogRoute)
    }

    /**
     * Pops up to and including the id-less Messages route before pushing, so opening a channel from
     * another channel replaces that screen instead of stacking a second one.
     */
    override fun openLink(channelId: String) {
        val link = NavRoutes.Chat.Messages(channelId).route
        val popUpLink = NavRoutes.Chat.Messages().route
        val navOptions = NavOptions.Builder()
            .setPopUpTo(popUpLink, true)
            .build()
        navController.navigate(route = link, navOptions = navOptions)
    }

    override fun clearBackStack() {
        // Pushes Root with default options; no popUpTo is set here.
        navController.navigate(NavRoutes.MainRoutes.Root.route)
    }

    override fun toValidateAccount() {
        navController.navigate(NavRoutes.ValidateAccount.route)
    }

    override fun toBrasaVioReload() {
        navController.navigate(NavRoutes.BrasaVioRoutes.ReloadRoute.route)
    }

    override fun openYards() {
        navController.navigate(NavRoutes.Yards.route)
    }

    override fun toSpin() {
        navController.navigate(NavRoutes.Spin.route)
    }

    override fun toEarnYards() {
        navController.navigate(NavRoutes.Yards.Earn.route)
    }
}
