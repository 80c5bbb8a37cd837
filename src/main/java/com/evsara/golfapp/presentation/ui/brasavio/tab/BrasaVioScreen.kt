/*
 * Shows the BrasaVio tab: the screen composable takes a Hilt view model bound to the lifecycle
 * owner and collects its view state, one-off event and alert state. The view state goes to
 * BrasaVioContent, which wraps the shared BrasaVio layout in CommonScaffold. Navigation clicks go
 * to the two navigators, and transaction clicks go back to the model. A ShowMessage event or an
 * alert dialog state is drawn as an overlay on top, and dismissing it calls back into the model.
 */
package com.evsara.golfapp.presentation.ui.brasavio.tab

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.commons.views.CommonScaffold
import com.evsara.golfapp.presentation.ui.commons.views.account.AccountReminderCard
import com.evsara.golfapp.presentation.ui.brasavio.commons.navigation.BrasaVioNavigator
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.viewmodel.observeLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.custom.transactions.TransactionItem
import com.evsara.shared.presentation.ui.brasavio.main.BrasaVioViewModelProvider
import com.evsara.shared.presentation.ui.brasavio.main.BrasaVioScreen
import com.evsara.shared.presentation.ui.brasavio.main.views.showMessage
import golfcashstate.BrasaVioEvent
import golfcashstate.BrasaVioViewState
import alert.AlertState

/**
 * The default model argument is evaluated during composition, so it can read LocalLifecycleOwner
 * and hiltViewModel. A caller that passes its own model skips the observeLifecycle binding.
 */
@Composable
fun BrasaVioScreen(
    navigator: BrasaVioNavigator,
    commonNavigator: AppNavigator,
    model: BrasaVioViewModel = run {
        // The injected view model is tied to the current lifecycle owner
        val lifecycleOwner = LocalLifecycleOwner.current
        val viewModel = hiltViewModel<BrasaVioViewModel>()
        observeLifecycle(viewModel, lifecycleOwner)
        viewModel
    }
) {
    // Each collectAsState call recomposes this function whenever its flow emits. viewState drives
    // the content, while event and alertState decide which overlays appear.
    val viewState = model.viewState().collectAsState().value
    val event = model.event().collectAsState().value
    val alertState = model.state.collectAsState().value

    // Every click except transaction clicks is a function reference to a navigator, so the content
    // never touches the view model or navigation types directly.
    BrasaVioContent(
        viewState = viewState,
        onPayClick = navigator::navigateToBrasaVioHome,
        onReloadClick = navigator::navigateToReload,
        onExpiringBalanceClick = navigator::navigateToBrasaVioExpiring,
        onTransactionClick = model::onTransactionClick,
        onValidateAccountClick = commonNavigator::toValidateAccount,
    )

        // The message is drawn on every recomposition while the collected event is ShowMessage,
        // and dismissing it calls the model's acknowledgeEvent.
        if (event is BrasaVioEvent.ShowMessage) {
            // The explicit cast repeats the smart cast that the is check already gives, because
            // event is a local val.
            val message = (event as BrasaVioEvent.ShowMessage).message
            showMessage(
                message = message,
                onDismiss = model::acknowledgeEvent
            )
        }
        
        // Alerts come from a separate state flow and are dismissed through
        // acknowledgeGeneralEvent, so a message and a warning can be shown at the same time.
        if (alertState is AlertState.AlertDialogState) {
            val warning = (alertState as AlertState.AlertDialogState).alert
            warningAlert(
                alert = warning,
                onDismiss = { model.acknowledgeGeneralEvent() }
            )
        }
}

/**
 * Renders the content once for each view state supplied by BrasaVioViewModelProvider, with no-op
 * callbacks, so the preview needs no view model or navigators.
 */
@Preview(backgroundColor = 0xFFF2F2F7, showBackground = true)
@Composable
private fun BrasaVioContentPreview(
    @PreviewParameter(BrasaVioViewModelProvider::class)
    viewState: BrasaVioViewState,
) {
    BrasaVioContent(
        viewState = viewState,
        onPayClick = {},
        onReloadClick = {},
        onExpiringBalanceClick = {},
        onTransactionClick = {},
        onValidateAccountClick = {},
    )
}

/**
 * The BrasaVioScreen called inside resolves to the imported shared composable rather than this
 * file's one, because its named arguments only match the shared signature.
 */
@Composable
fun BrasaVioContent(
    viewState: BrasaVioViewState,
    onPayClick: () -> Unit,
    onReloadClick: () -> Unit,
    onExpiringBalanceClick: () -> Unit,
    onTransactionClick: (TransactionItem) -> Unit,
    onValidateAccountClick: () -> Unit,
) = CommonScaffold {
    // The account reminder is passed as the header content; the view state decides whether it shows.
    BrasaVioScreen(
        containerColor = MaterialTheme.appColors.background,
        contentColor = MaterialTheme.appColors.onSurface,
        viewState = viewState,
        onPayClick = onPayClick,
        onReloadClick = onReloadClick,
        onExpiringBalanceClick = onExpiringBalanceClick,
        onTransactionClick = onTransactionClick,
        headerContent = {
            AccountReminderCard(
                modifier = Modifier.padding(bottom = MaterialTheme.sharedSpacing.sectionSpacing),
                message = stringResource(R.string.AccountValidation_Reminder),
                onClick = onValidateAccountClick
            )
        }
    )
}
