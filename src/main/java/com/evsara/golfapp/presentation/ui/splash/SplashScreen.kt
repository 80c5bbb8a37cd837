package com.evsara.golfapp.presentation.ui.splash

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import alert.AlertState
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.splash.views.SplashLayout
import io.branch.referral.Branch
import model.SplashEvent

/**
 * Starts the Branch session and shows the loading messages until the model reports the app's data
 * ready, then calls onDataReady. A lost connection or a failed load shows its message with a retry.
 */
@Composable
fun SplashScreen(
    onDataReady: () -> Unit,
    model: SplashViewModel = LocalLifecycleOwner.current.let { lifecycleOwner ->
        hiltViewModel<SplashViewModel>().also { it.bindLifecycleOwner(lifecycleOwner) }
    },
) {
    val context = LocalContext.current
    val description = model.getDescriptions().collectAsState()
    val event = model.getEvents().collectAsState()
    val generalEvent = model.state.collectAsState()
    val noNetwork = remember { mutableStateOf(false) }
    val internetError = stringResource(R.string.General_InternetError_Message)

    // The model's callback marks the link handler initialized, which the facility load waits for.
    LaunchedEffect(Unit) {
        Branch.sessionBuilder(findComponentActivity(context))
            .withCallback(model.getBranchCallback())
            .init()
    }

    val failure = generalEvent.value as? AlertState.AlertDialogState
    SplashLayout(
        state = description.value,
        errorMessage = if (noNetwork.value) internetError else failure?.alert?.message,
        onRetry = {
            // Clears the shown error and the held event, then loads again.
            noNetwork.value = false
            model.acknowledgeGeneralEvent()
            model.retry()
        }
    )

    LaunchedEffect(event.value) {
        when (event.value) {
            SplashEvent.DataReady -> onDataReady()
            SplashEvent.NoNetwork -> noNetwork.value = true
            // Not acknowledged: an acknowledgement landing after the load's DataReady would drop it.
            SplashEvent.Retry, SplashEvent.Acknowledged -> return@LaunchedEffect
        }
        model.acknowledgeEvents()
    }
}
