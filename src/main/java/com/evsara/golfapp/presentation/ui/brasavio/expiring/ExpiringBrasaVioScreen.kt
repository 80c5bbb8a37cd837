/*
 * Shows the BrasaVio expiring-balance screen. The balance flow from the view model feeds the
 * shared ExpiringBrasaVioContent, and the alert state flow drives an optional warning dialog. The
 * preview renders the same content from fixed sample data with no view model.
 */
package com.evsara.golfapp.presentation.ui.brasavio.expiring

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import app.balance.BalanceState
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.brasavio.expiring.ExpiringBrasaVioContent
import alert.AlertState

/**
 * The default view model comes from Hilt and is bound to the current lifecycle owner before use,
 * so the screen needs a LocalLifecycleOwner in scope.
 */
@Composable
fun ExpiringBrasaVioScreen(
    model: ExpiringBrasaVioViewModel = LocalLifecycleOwner.current.let { lifecycleOwner ->
        hiltViewModel<ExpiringBrasaVioViewModel>().also { it.bindLifecycleOwner(lifecycleOwner) }
    },
) {
    val balance by model.balanceState.collectAsState()
    val alertState by model.state.collectAsState()

    ExpiringBrasaVioContent(balance)

    // The dialog is shown for as long as the state stays AlertDialogState.
    if (alertState is AlertState.AlertDialogState) {
        // The explicit cast is needed because alertState is a delegated property, which Kotlin
        // does not smart-cast after the is check.
        warningAlert(alert = (alertState as AlertState.AlertDialogState).alert) {
            // Dismissing the alert reports back to the view model through acknowledgeGeneralEvent.
            model.acknowledgeGeneralEvent()
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ExpiringBrasaVioPreview() {
    ExpiringBrasaVioContent(
        balance = BalanceState.Data(
            amount = "$12,342.19",
            balances = listOf(
                BalanceState.Data.BalanceItem(
                    amount = "$100",
                    expiringDate = "12:52 AM, November 12",
                ),
                BalanceState.Data.BalanceItem(
                    amount = "$100",
                    expiringDate = "12:52 AM, November 11",
                ),
                BalanceState.Data.BalanceItem(
                    amount = "$100",
                    expiringDate = "12:52 AM, November 10",
                ),
            )
        ),
    )
}
