package com.evsara.golfapp.presentation.ui.chat.main

import alert.AlertState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.chat.common.navigation.ChatNavigator
import com.evsara.shared.presentation.ui.chat.main.ChatMainScreen
import com.evsara.shared.presentation.ui.common.viewmodel.observeLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert

@Composable
fun ChatMainScreen(
    navigator: ChatNavigator,
    model: ChatMainViewModel =
        run {
            val lifecycleOwner = LocalLifecycleOwner.current
            hiltViewModel<ChatMainViewModel>().also { it.observeLifecycle(lifecycleOwner) }
        },
) {
    val state = model.viewState.collectAsState().value
    val event = model.state.collectAsState().value
    ChatMainScreen(
        viewState = state,
        onUnreadStateChanged = model::onChannelsLoaded,
        onListClick = navigator::toNewChannel,
        onChannelClick = navigator::toMessages,
        onBackClick = navigator::back,
    )
    if (event is AlertState.AlertDialogState) {
        warningAlert(alert = event.alert) { model.acknowledgeGeneralEvent() }
    }
}
