/*
 * Shows a delivery address form for a giveaway and routes each field edit and the save action to a
 * Hilt view model. The screen collects two flows from the model: the form view state, which fills
 * the content, and an AlertState, which drives the saving flag, an error dialog or a one-shot
 * completion. On completion it calls onAddressAdded, then onDismiss, then acknowledges the event.
 * A preview draws the same content from provider-supplied states with no-op handlers.
 */
package com.evsara.golfapp.presentation.ui.giveaways.address

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel

import app.checkoutform.BillingFormState

import com.evsara.shared.presentation.ui.common.viewmodel.attachToLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.giveaway.address.AddressPreviewProvider
import com.evsara.shared.presentation.ui.giveaway.address.DeliveryAddressContent

import alert.AlertState

/**
 * The default model comes from hiltViewModel and is attached to the current LocalLifecycleOwner; a
 * caller that passes its own model skips that attachment.
 */
@Composable
fun DeliveryAddressScreen(model: DeliveryAddressViewModel = LocalLifecycleOwner.current.let { owner -> hiltViewModel<DeliveryAddressViewModel>().also { it.attachToLifecycle(owner) } }, onAddressAdded: () -> Unit, onDismiss: () -> Unit) {
    val state = model.getViewState().collectAsState().value
    val modelState = model.state.collectAsState().value
    // True only while the alert state is Loading, so the content gets false as soon as a dialog or
    // completion event replaces it.
    val isSaving = modelState is AlertState.Loading

    DeliveryAddressContent(
        state = state,
        isSaving = isSaving,
        onFirstNameChange = model::onFirstNameChange,
        onLastNameChange = model::onLastNameChange,
        onAddress1Change = model::onAddress1Change,
        onAddress2Change = model::onAddress2Change,
        onCityChange = model::onCityChange,
        onStateChange = model::onStateChange,
        onPostalCodeChange = model::onPostalCodeChange,
        onPhoneNumberChange = model::onPhoneNumberChange,
        onSaveClick = model::onSaveClick,
        onDismiss = onDismiss
    )

    // Any state other than a dialog or an effect, Loading included, adds nothing beyond the form.
    when (modelState) {
        is AlertState.AlertDialogState -> {
            // Dismissing the warning acknowledges the event on the model.
            warningAlert(
                alert = modelState.alert,
                onDismiss = { model.acknowledgeGeneralEvent() }
            )
        }
        is AlertState.AlertEffect -> LaunchedEffect(modelState) {
            // Success - address added
            onAddressAdded()
            onDismiss()
            // These calls run once per event in an effect keyed on the state; acknowledging the
            // event comes last, after both callbacks.
            model.acknowledgeGeneralEvent()
        }
        else -> {}
    }
}

@Preview
@Composable
private fun DeliveryAddressPreview(@PreviewParameter(AddressPreviewProvider::class) state: BillingFormState) {
    // With isSaving false and empty lambdas, only the supplied state's field values shape the
    // preview.
    DeliveryAddressContent(
        state = state,
        isSaving = false,
        onFirstNameChange = {},
        onLastNameChange = {},
        onAddress1Change = {},
        onAddress2Change = {},
        onCityChange = {},
        onStateChange = {},
        onPostalCodeChange = {},
        onPhoneNumberChange = {},
        onSaveClick = {},
        onDismiss = {}
    )
}
