package com.evsara.golfapp.presentation.ui.app.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.evsara.golfapp.presentation.ui.update.AppUpdateScreen
import com.evsara.shared.presentation.ui.app.state.AppState
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel

@Composable
fun handleAppState(viewModel: BaseSharedViewModel) {
    val appState = viewModel.observeAppState().collectAsState()
    // Stopped shows the mandatory update screen with no callback; Resumed shows an optional one
    // whose onLater resets the app state.
    when (appState.value) {
        AppState.Stopped.INSTANCE -> {
            AppUpdateScreen(mandatory = true)
        }
        AppState.Resumed.INSTANCE -> {
            AppUpdateScreen(mandatory = false, onLater = { viewModel.resetAppState() })
        }
        else -> Unit
    }
}
