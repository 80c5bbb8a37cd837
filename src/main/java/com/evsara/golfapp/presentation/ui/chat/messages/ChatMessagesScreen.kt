/*
 * Shows the message list for one chat channel and wires its user, channel and back actions to the
 * view model and chat navigator. When no model is passed, a Hilt view model is resolved and
 * injected with the current lifecycle owner. The model's latest event is read as Compose state,
 * and a ShowUrl event is opened through the app navigator before it is acknowledged.
 */
package com.evsara.golfapp.presentation.ui.chat.messages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import chatevents.ChatEvent.ShowUrl
import com.evsara.golfapp.presentation.ui.chat.common.navigation.ChatNavigator
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.shared.presentation.ui.chat.messages.MessagesScreen
import com.evsara.shared.presentation.ui.common.viewmodel.inject
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner

@Composable
internal fun ChatMessagesScreen(
    navigator: ChatNavigator,
    commonNavigator: AppNavigator,
    // The default view model is bound to the current lifecycle owner once it is resolved
    model: ChatMessagesViewModel = LocalLifecycleOwner.current.let { lifecycleOwner ->
        hiltViewModel<ChatMessagesViewModel>().also {
            // This runs each time the default is evaluated, so inject can be called again for the
            // same Hilt instance on a later recomposition.
            it.inject(
                lifecycleOwner = lifecycleOwner
            )
        }
    }
) = run {
    // Reading the value here makes a new event recompose the screen and restart the effect below.
    val event = model.events.collectAsState().value
    MessagesScreen(
        channelId = model.chatId,
        onUserClick = model::onUserAvatarClick,
        onChannelClick = navigator::openDetails,
        onBack = navigator::back,
    )

    // Keyed on the event, so the block reruns only when a different event value arrives.
    LaunchedEffect(event) {
        if (event is ShowUrl) {
            commonNavigator.navigateToUrl(event.url)
            // The event is acknowledged only after the URL has been handed to the navigator, and
            // other event types are left unacknowledged here.
            model.acknowledgeEvent()
        }
    }
}
