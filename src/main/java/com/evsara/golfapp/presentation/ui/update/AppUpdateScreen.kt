/*
 * Shows the update prompt and sends its buttons to analytics on the view model and to the app's
 * store page. When the update is mandatory, Back closes the activity. The default model comes from
 * hiltViewModel and is passed to observeLifecycle with the current lifecycle owner. The mandatory
 * argument is copied onto the model on every composition, so events logged by the model carry the
 * current update type.
 */
package com.evsara.golfapp.presentation.ui.update

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.utils.openInPlayStore
import com.evsara.shared.presentation.ui.common.viewmodel.observeLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.update.views.AppUpdateLayout

@Preview
@Composable
private fun AppUpdatePreview() {
    val showDialog = remember { mutableStateOf(true) }
    AppUpdateLayout(
        showDialog,
        isForceUpdate = false,
        onDismiss = {},
        onDownloadClick = {},
        onLaterClick = {}
    )
}

@Composable
fun AppUpdateScreen(
    mandatory: Boolean,
    model: AppUpdateViewModel = LocalLifecycleOwner.current.let { lifecycleOwner ->
        hiltViewModel<AppUpdateViewModel>().also { observeLifecycle(it, lifecycleOwner) }
    },
    onLater: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // The dialog starts visible and only onDismiss hides it; the layout reads this state.
    val showDialog = remember { mutableStateOf(true) }

    // This runs on each recomposition, before any button can fire, so resolveUpdateMode always
    // sees the latest argument.
    model.mandatory = mandatory

    AppUpdateLayout(
        showDialog,
        mandatory,
        onDownloadClick = remember {
            {
                // The action event is logged before the store page opens.
                model.requestUpdate()
                val packageName = context.packageName
                context.openInPlayStore(packageName)
            }
        },
        onDismiss = remember { { showDialog.value = false } },
        onLaterClick = remember {
            {
                model.dismissUpdate()
                onLater?.invoke()
            }
        }
    )

    // With mandatory false the handler is disabled and Back behaves normally. If no activity is
    // found, Back is consumed and nothing else happens.
    BackHandler(enabled = mandatory) {
        val activity = findComponentActivity(context) ?: return@BackHandler
        activity.finish()
    }
}
