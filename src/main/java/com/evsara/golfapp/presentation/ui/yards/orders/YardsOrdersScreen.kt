/*
 * Shows the yards orders list from a Hilt view model and reacts to its orders state. An empty
 * state sends navigation back to the root route and the home tab. A details state shows an order
 * details screen, and an error state shows error views with an action. The order section, orders
 * state and alert state are read from three separate model flows. Handled events are reported back
 * to the model, and a warning dialog appears whenever the alert state is a dialog.
 */
package com.evsara.golfapp.presentation.ui.yards.orders

import alert.AlertState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.presentation.ui.main.commons.navigation.TabNavigator
import com.evsara.golfapp.presentation.ui.yards.orderdetails.YardsOrderDetailsScreen
import com.evsara.shared.presentation.ui.common.viewmodel.injectLifecycleOwner
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.yards.orders.OrdersPreviewProvider
import com.evsara.shared.presentation.ui.yards.orders.YardsOrdersContent
import com.evsara.shared.presentation.ui.yards.orders.models.OrderSection
import com.evsara.shared.presentation.ui.yards.orders.models.OrdersState
import com.evsara.shared.presentation.ui.yards.orders.views.OrdersViews
import tabs.TabScreen

@Composable
fun YardsOrdersScreen(
    tabNavigator: TabNavigator,
    commonNavigator: AppNavigator,
    model: YardsOrdersViewModel = run {
        // Shared view models are bound to the current lifecycle owner
        val lifecycleOwner = LocalLifecycleOwner.current
        // The default is evaluated only when no model is passed, and the current lifecycle owner
        // is injected into that model.
        hiltViewModel<YardsOrdersViewModel>().also { injectLifecycleOwner(it, lifecycleOwner) }
    }
) {
    val orderSection = model.orderSection.collectAsState().value
    val state = model.ordersState.collectAsState().value
    val alertState = model.state.collectAsState().value

    // The list always renders. isRefreshing is true only while the state is OrdersState.Loading,
    // and event views are drawn after the list.
    YardsOrdersContent(
        orderSection = orderSection,
        isRefreshing = state is OrdersState.Loading,
        onRefresh = model::refresh,
        onTypeClick = model::onButtonClick,
        onOrderCancelled = model::onCancelClick
    )

    when (state) {
        // These calls run once per event in an effect keyed on the state.
        OrdersState.Empty -> LaunchedEffect(state) {
            // Return to the root route and switch to the default tab
            commonNavigator.popBackStack(NavRoutes.MainRoutes.Root.route, false)
            // The back stack is popped to the root route with inclusive false, so root stays. Then
            // the Home tab is selected, and only after that is the event acknowledged.
            tabNavigator.selectTab(TabScreen.Home)
            model.acknowledgeEvent()
        }

        is OrdersState.Details -> {
            val details = (state as OrdersState.Details).details
            YardsOrderDetailsScreen(
                orderId = details,
                onCancelled = model::onOrderCancelled,
                onCompleted = model::onOrderCompleted,
                onDismiss = model::acknowledgeEvent
            )
        }

        is OrdersState.Error -> {
            OrdersViews(
                items = (state as OrdersState.Error).items,
                isLoading = alertState is AlertState.Loading,
                onAction = { model.onErrorAction((state as OrdersState.Error).errorCode) },
                onCancel = model::acknowledgeEvent
            )
        }
        else -> {}
    }

    // The dialog depends only on the alert state, so it can appear on top of the details or error
    // views.
    if (alertState is AlertState.AlertDialogState) {
        val dialogState = alertState as AlertState.AlertDialogState
        warningAlert(
            alert = dialogState.alert,
            onDismiss = { model.acknowledgeGeneralEvent() }
        )
    }
}

@Preview
@Composable
private fun YardsOrdersPreview(@PreviewParameter(OrdersPreviewProvider::class) orderSection: OrderSection) {
    // The preview renders the content alone, with a provided section and no-op callbacks, so no
    // view model is needed.
    YardsOrdersContent(
        orderSection = orderSection,
        isRefreshing = false,
        onRefresh = {},
        onTypeClick = {},
        onOrderCancelled = {}
    )
}
