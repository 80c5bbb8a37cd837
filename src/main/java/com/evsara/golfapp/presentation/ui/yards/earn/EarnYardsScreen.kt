/*
 * Shows the Earn Yards screen by collecting the view model's UI, navigation and alert states and
 * rendering EarnYardsContent. Its click handlers log an analytics event first and then navigate
 * through the app-wide navigator. A NavigateToHome event pops the whole Yards graph, and an alert
 * dialog state shows a warning. A preview renders the same content from provider states with no-op
 * handlers.
 */
package com.evsara.golfapp.presentation.ui.yards.earn

import alert.AlertState
import app.analytics.events.AnalyticsEvent
import analytics.AnalyticsProperties
import app.analytics.events.EventProperty
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.shared.presentation.ui.common.viewmodel.injectLifecycleOwner
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.WarningAlert
import com.evsara.shared.presentation.ui.yards.earn.EarnYardsContent
import com.evsara.shared.presentation.ui.yards.earn.models.EarnYardsNavigationEvent
import com.evsara.shared.presentation.ui.yards.earn.models.EarnYardsUiState

@Composable
fun EarnYardsScreen(
    commonNavigator: AppNavigator,
    model: EarnYardsViewModel = run {
        // The view model is bound to the current lifecycle owner right after creation
        val lifecycleOwner = LocalLifecycleOwner.current
        // This default applies only when no model is passed in, so a caller that passes one skips
        // both Hilt and the lifecycle binding.
        hiltViewModel<EarnYardsViewModel>().also { it.injectLifecycleOwner(lifecycleOwner) }
    }
) =
    with(model) {
        // Each collected state recomposes the screen whenever its flow emits, and only the current
        // value is used here.
        val uiState = uiState.collectAsState().value
        val navigationEvent = navigationEvent.collectAsState().value
        val alertState = state.collectAsState().value

        EarnYardsContent(
            uiState,
            onHowToEarnClick = {
                trackEvent(AnalyticsEvent.Yards.OpenStore(EventProperty.StoreItemProperties.OpenLocation.OpenLocationSource.HOW_TO_EARN))
                commonNavigator.openYards()
            },
            onEventClick = model::onEventClick,
            onHowToWinClick = {
                trackEvent(AnalyticsEvent.Yards.SpinTheWheelScreen(EventProperty.StoreItemProperties.SpinTheWheelOpenLocation.SpinTheWheelSource.HOW_TO_WIN))
                commonNavigator.toSpin()
            }
        )

        // Popping inclusively removes the Yards graph route and every destination above it.
        // resetNavigation then clears the event, so the next recomposition does not pop again.
        if (navigationEvent == EarnYardsNavigationEvent.NavigateToHome) {
            commonNavigator.popBackStack(NavRoutes.Yards.route, true)
            resetNavigation()
        }

        // Only a dialog alert state shows a warning, and other states show nothing. Dismissing it
        // calls acknowledgeGeneralEvent.
        if (alertState is AlertState.AlertDialogState) {
            WarningAlert(ui = alertState.alert, onDismiss = { acknowledgeGeneralEvent() })
        }
    }

/**
 * Renders each state from EarnYardsStatePreviewProvider without a view model or navigator.
 */
@Composable
@Preview
private fun EarnYardsPreview(
    @PreviewParameter(EarnYardsStatePreviewProvider::class) state: EarnYardsUiState
) = EarnYardsContent(
    state,
    onHowToEarnClick = {},
    onEventClick = {},
    onHowToWinClick = {},
)
