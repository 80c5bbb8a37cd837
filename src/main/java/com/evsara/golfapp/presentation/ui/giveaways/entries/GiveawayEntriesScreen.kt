/*
 * Connects the giveaway entries view model to the shared, stateless entries screen and turns the
 * model's events into navigation, dialogs and alerts. Three flows are collected. Product state
 * fills the screen. Alert state sets the pay button's enabled flag and carries general alert
 * dialogs. Checkout state picks one reaction per event. Dialog branches stay composed while their
 * event is current and clear it through acknowledgeEvent. Alert dialogs go through the hosting
 * AlertActivity and are cleared with acknowledgeGeneralEvent.
 */
package com.evsara.golfapp.presentation.ui.giveaways.entries

import alert.AlertState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventProperty
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.giveaways.common.navigation.GiveawayNavigator
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.AlertActivity
import com.evsara.shared.presentation.ui.giveaway.common.views.GiveawayPaymentCompleteScreen
import com.evsara.shared.presentation.ui.giveaway.entries.GiveawayEntriesScreen
import com.evsara.shared.presentation.ui.giveaway.entries.GiveawayEntriesSource
import com.evsara.shared.presentation.ui.vellevex.checkout.views.ConfirmPolicyDialog
import com.evsara.shared.presentation.ui.yards.store.views.NotEnoughYardsDialog
import giveaway.state.CheckoutState
import giveaway.state.ProductState

@Composable
fun GiveawayEntriesScreen(
  navigator: GiveawayNavigator,
  commonNavigator: AppNavigator,
  // The injected view model is bound to the screen's lifecycle owner
  model: GiveawayEntriesViewModel = run {
    val lifecycleOwner = LocalLifecycleOwner.current
    hiltViewModel<GiveawayEntriesViewModel>().also { it.bindLifecycle(lifecycleOwner) }
  },
) {
  val state by model.productState.collectAsState()
  val checkoutState by model.checkoutState.collectAsState()
  val alertState by model.state.collectAsState()
  // The safe cast yields null when the host is not an AlertActivity; alerts are then not shown,
  // but they are still acknowledged below.
  val activity = findComponentActivity(LocalContext.current) as? AlertActivity

  // The pay button shows loading (and is off) only while alertState is Loading. Other alert states
  // leave it enabled.
  GiveawayEntriesScreen(
    viewState = state,
    isEnabled = alertState !is AlertState.Loading,
    onEntrySelect = model::onEntrySelect,
    onTermsClick = model::onTermsClick,
    onPayClick = model::onPayClick
  )

  // The navigation branches run once per event in an effect. Each one calls acknowledgeEvent right
  // after acting, so the handled event is consumed.
  when (checkoutState) {
    CheckoutState.Close -> {
      // Keying on checkoutState restarts the effect only when a new event value arrives, so
      // recomposition alone never navigates up twice.
      LaunchedEffect(checkoutState) {
        commonNavigator.navigateUp()
        model.acknowledgeEvent()
      }
    }
    is CheckoutState.ToCheckout -> {
      LaunchedEffect(checkoutState) {
        // checkoutState is a delegated local property, so Kotlin cannot smart-cast it, hence the
        // repeated explicit casts to read the giveaway, product and redemption ids.
        navigator.openGiveawayEntries((checkoutState as CheckoutState.ToCheckout).giveawayId, (checkoutState as CheckoutState.ToCheckout).productId, (checkoutState as CheckoutState.ToCheckout).redemptionId)

        model.acknowledgeEvent()
      }
    }
    is CheckoutState.ViewTerms ->
      ConfirmPolicyDialog(
        false,
        description = (checkoutState as CheckoutState.ViewTerms).value,
        false,
        {},
        onDismiss = model::acknowledgeEvent
      )

    is CheckoutState.NotEnoughYards -> {
      // The CTA logs the how-to-earn analytics event with the not-enough-yards source, closes the
      // dialog through the common navigator, then clears the event; plain dismissal only clears
      // it.
      NotEnoughYardsDialog(
        onCtaClick = {
          model.trackEvent(
            AnalyticsEvent.Yards.OpenHowToEarn(EventProperty.StoreItemProperties.OpenLocation.OpenLocationSource.NOT_ENOUGH_YARDS_ALERT)
          )
          commonNavigator.closeDialog()
          model.acknowledgeEvent()
        },
        onDismiss = model::acknowledgeEvent
      )
    }
    is CheckoutState.RedeemedEntries -> {
      // Dismissing the payment-complete screen pops this destination off the back stack before
      // clearing the event.
      GiveawayPaymentCompleteScreen(data = (checkoutState as CheckoutState.RedeemedEntries).data,
        onDismiss = {
          navigator.popBackStack()
          model.acknowledgeEvent()
        })
    }

    else -> Unit
  }

  // Binding alertState to a local val lets Kotlin smart-cast it to AlertDialogState for reading
  // state.alert.
  when (val state = alertState) {
    is AlertState.AlertDialogState -> {
      // Keyed on the alert state instance, so each distinct alert is shown once and then consumed.
      LaunchedEffect(state) {
        activity?.showAlert(state.alert)
        model.acknowledgeGeneralEvent()
      }
    }
    else -> Unit
  }
}

/**
 * Renders the stateless screen for each ProductState from GiveawayEntriesSource, with the pay
 * button enabled and no-op callbacks.
 */
@Composable
@Preview
private fun GiveawayEntriesPreview(
  @PreviewParameter(GiveawayEntriesSource::class)
  state: ProductState
) {
  GiveawayEntriesScreen(
    viewState = state,
    isEnabled = true,
    onEntrySelect = {},
    onTermsClick = {},
    onPayClick = {}
  )
}
