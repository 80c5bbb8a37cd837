/*
 * Renders the add-on product selection screen and reacts to the view model's alert state. The
 * screen collects the model's section and alert flows, draws them with AddOnProductsContent, and
 * passes quantity changes and continue clicks back to the model. A dialog alert shows a warning
 * that the model acknowledges when it is dismissed. An alert effect dismisses the screen through
 * the navigator and then acknowledges the alert. A preview draws the content from provider
 * sections with empty callbacks.
 */
package com.evsara.golfapp.presentation.ui.vellevex.addons

import addons.AddOnSection
import alert.AlertState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.vellevex.commons.navigation.MidaZoNavigator
import com.evsara.shared.presentation.ui.common.viewmodel.observeLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.vellevex.addons.AddOnProductsContent
import com.evsara.shared.presentation.ui.vellevex.addons.AddOnsPreviewProvider

@Composable
fun MidaZoAddOnProductsScreen(
    midaZoNavigator: MidaZoNavigator,
    model: MidaZoAddOnProductsViewModel = run {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Only the default model is registered with the current lifecycle owner; a model passed in
        // by the caller is not.
        hiltViewModel<MidaZoAddOnProductsViewModel>().also { it.observeLifecycle(lifecycleOwner) }
    },
) {
    val pageState by model.sectionState.collectAsState()
    val alertState by model.state.collectAsState()

    // The content shows as loading only while the alert state is Loading.
    AddOnProductsContent(
        pageState,
        alertState is AlertState.Loading,
        onItemChanged = model::onQuantityChange,
        onContinueClick = model::onContinueClick,
    )

    // Any other alert state adds nothing beyond the content.
    when (alertState) {
        is AlertState.AlertDialogState -> warningAlert(
            alert = (alertState as AlertState.AlertDialogState).alert,
            onDismiss = model::acknowledgeGeneralEvent,
        )
        is AlertState.AlertEffect -> {
            // We dismiss this screen
            midaZoNavigator.dismiss()
            // Acknowledge the alert
            model.acknowledgeGeneralEvent()
        }
        else -> Unit
    }
}

@Preview
@Composable
private fun ViewStateLayoutPreview(
    @PreviewParameter(AddOnsPreviewProvider::class)
    addOnSection: AddOnSection
) {
    AddOnProductsContent(addOnSection, false, { _, _ -> }, {})
}
