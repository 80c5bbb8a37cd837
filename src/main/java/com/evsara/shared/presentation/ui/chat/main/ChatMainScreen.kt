/*
 * Chooses between the channel list and a centred loading indicator on viewState.isConnected alone.
 */
package com.evsara.shared.presentation.ui.chat.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evsara.shared.presentation.ui.chat.channels.ChannelsScreen
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator

/** The channel list once connected to chat; a spinner until then. */
@Composable
fun ChatMainScreen(
    viewState: ChatMainViewState,
    onUnreadStateChanged: (Int) -> Unit,
    onListClick: () -> Unit,
    onChannelClick: (String) -> Unit,
    onBackClick: () -> Unit,
) {
    if (viewState.isConnected) {
        // onUnreadStateChanged is wired to onChannelsLoaded, so the Int it receives is the number
        // of loaded channels; onListClick opens a new channel.
        ChannelsScreen(
            onChannelsLoaded = onUnreadStateChanged,
            onNewChannelClick = onListClick,
            onChannelClick = onChannelClick,
            onBackClick = onBackClick,
        )
    } else {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LoadingIndicator()
        }
    }
}
