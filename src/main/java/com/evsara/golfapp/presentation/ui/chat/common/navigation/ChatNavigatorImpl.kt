package com.evsara.golfapp.presentation.ui.chat.common.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes

class ChatNavigatorImpl(
    private val navController: NavController,
) : ChatNavigator {
    override fun back() {
        navController.popBackStack()
    }

    override fun goHome() {
        navController.navigate(
            NavRoutes.Chat.Main.route,
            NavOptions.Builder().setPopUpTo(NavRoutes.Chat.Main.route, true).build(),
        )
    }

    override fun toNewChannel() {
        navController.navigate(NavRoutes.Chat.NewChannel.route)
    }

    override fun openChat(channelId: String) {
        navController.navigate(
            NavRoutes.Chat.Messages(channelId).route,
            NavOptions.Builder().setPopUpTo(NavRoutes.Chat.Main.route, false).build(),
        )
    }

    override fun toMessages(channelId: String) {
        navController.navigate(NavRoutes.Chat.Messages(channelId).route)
    }

    override fun openDetails(channelId: String) {
        navController.navigate(NavRoutes.Chat.Details(channelId).route)
    }
}
