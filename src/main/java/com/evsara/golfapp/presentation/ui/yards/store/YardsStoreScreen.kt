/*
 * The store screen renders from three flows of YardsStoreViewModel. The wallet state chooses
 * between a spinner and the list. The store event chooses at most one overlay, either a dialog or
 * the redeem sheet. The shared alert state adds a warning dialog. Each overlay stays until a
 * callback resets the event through the view model, and dialogs that navigate reset it before
 * navigating. The default view model comes from Hilt and is bound to the current lifecycle owner.
 */
package com.evsara.golfapp.presentation.ui.yards.store

import alert.AlertState
import analytics.EventParam
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.main.commons.navigation.TabNavigator
import com.evsara.golfapp.presentation.ui.yards.commons.navigation.YardsNavigator
import com.evsara.golfapp.presentation.ui.yards.redeem.RedeemItemScreen
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.buttons.SecondaryButton
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.images.NetworkImageWithPlaceholder
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.yards.store.views.NotEnoughYardsDialog
import effect.StoreEvent
import tabs.TabScreen
import wallet.WalletItem
import wallet.summary.WalletState

/**
 * The yards store: the balance with the ways to earn, the orders, the history and the rewards, the active giveaways, and
 * the items to redeem. Redeeming asks for confirmation first (an item with a cash price opens the
 * redeem sheet, where its cash is paid); a balance too low for an item leads to how to earn.
 */
@Composable
internal fun YardsStoreScreen(
    navigator: YardsNavigator,
    tabNavigator: TabNavigator,
    commonNavigator: AppNavigator,
    model: YardsStoreViewModel = LocalLifecycleOwner.current.let { lifecycleOwner ->
        hiltViewModel<YardsStoreViewModel>().also { it.bindLifecycleOwner(lifecycleOwner) }
    },
) {
    // collectAsState recomposes the screen whenever any of these three flows changes.
    val state = model.giveawayState.collectAsState().value
    val event = model.storeEvents.collectAsState().value
    val alertState = model.state.collectAsState().value

    // Only the wallet state decides the body; the overlays below are drawn after the toolbar
    // screen's content and do not depend on it.
    ScrollableToolbarScreen(title = stringResource(R.string.YardsStore_Title)) { innerPadding ->
        when (state) {
            // Initial shows only a centred spinner; no balance, buttons or items appear until the
            // wallet data arrives.
            WalletState.Initial -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentAlignment = Alignment.Center,
            ) {
                LoadingIndicator()
            }

            is WalletState.Data -> LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.medium),
            ) {
                // The balance block is always the first list item; its buttons get YardsNavigator
                // function references directly, so those taps never pass through the view model.
                item {
                    BalanceLayout(
                        balance = state.balance,
                        onEarnClick = navigator::navigateToEarn,
                        onOrdersClick = navigator::navigateToOrders,
                        onHistoryClick = navigator::navigateToHistory,
                        onRewardsClick = navigator::navigateToRewards,
                    )
                }
                // The giveaway button appears only for a positive count, so null or 0 hides it;
                // with 3 active giveaways the label is the button string followed by " (3)".
                state.giveawayCount?.takeIf { it > 0 }?.let { count ->
                    item {
                        SecondaryButton(
                            modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.horizontalPadding),
                            onClick = { commonNavigator.navigateToSheet(EventParam.GiveawayParams.GiveawaySource.YARDS_SHOP) },
                            text = stringResource(R.string.Giveaway_ActiveWidget_Btn) + " ($count)",
                        )
                    }
                }
                // The heading separates the balance area from the redeemable items.
                item {
                    Text(
                        text = stringResource(R.string.YardsStore_ItemsTitle),
                        style = MaterialTheme.sharedTypography.title,
                        color = MaterialTheme.appColors.textPrimary,
                        modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.horizontalPadding),
                    )
                }
                // One row per wallet item; the redeem tap passes only the item id, and the view
                // model answers through storeEvents.
                items(state.items) { item ->
                    StoreItemLayout(item = item, onRedeemClick = { model.onRedeemItemClick(item.id) })
                }
            }
        }
    }

    // One overlay per store event. Each stays while its event is current, so every dismiss path
    // calls back into the view model.
    when (event) {
        // The call to action clears the event before going to earn, so the dialog is not still set
        // when the store shows again.
        StoreEvent.InsufficientYards -> NotEnoughYardsDialog(
            onCtaClick = {
                model.acknowledgeEvent()
                navigator.navigateToEarn()
            },
            onDismiss = model::acknowledgeEvent,
        )

        is StoreEvent.RedeemItemPrompt -> RedeemItemScreen(
            input = event.input,
            navigator = commonNavigator,
            yardsNavigator = navigator,
            onDismiss = model::onRedeemScreenClosed,
        )

        is StoreEvent.ItemRedeemInfo -> RedeemConfirmation(
            onConfirm = { model.redeemItem(event.id) },
            onDismiss = model::acknowledgeEvent,
        )

        is StoreEvent.CodeRedeemed -> RedeemedDialog(
            title = event.title,
            message = event.message,
            buttonText = stringResource(R.string.YardsStore_RedeemSuccess_OrdersBtn),
            onButtonClick = {
                model.acknowledgeEvent()
                navigator.navigateToOrders()
            },
            onDismiss = model::acknowledgeEvent,
        )

        is StoreEvent.ItemRedeemed -> RedeemedDialog(
            title = event.title,
            message = event.message,
            buttonText = stringResource(R.string.YardsStore_RedeemSuccess_ReservationBtn),
            onButtonClick = {
                model.acknowledgeEvent()
                tabNavigator.selectTab(TabScreen.VelleVex)
            },
            onDismiss = model::acknowledgeEvent,
        )

        // Idle is the resting event: nothing is drawn over the store.
        StoreEvent.Idle -> Unit
    }

    // Only the dialog form of the shared alert is shown here; other forms, such as Loading, draw
    // nothing on this screen.
    if (alertState is AlertState.AlertDialogState) {
        // Dismissing clears the shared alert through acknowledgeGeneralEvent, apart from the store
        // event.
        warningAlert(alert = alertState.alert, onDismiss = { model.acknowledgeGeneralEvent() })
    }
}

/**
 * Shows the balance label and value above one row of four buttons, for earn, orders, history and
 * rewards, each running its own callback.
 */
@Composable
private fun BalanceLayout(
    balance: String,
    onEarnClick: () -> Unit,
    onOrdersClick: () -> Unit,
    onHistoryClick: () -> Unit,
    onRewardsClick: () -> Unit,
) {
    // Uses the same horizontal padding as the heading and item rows so the block lines up with
    // them.
    Column(modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.horizontalPadding)) {
        Text(
            text = stringResource(R.string.Yards_BalanceLabel),
            style = MaterialTheme.sharedTypography.caption,
            color = MaterialTheme.appColors.textSecondary,
        )
        // The balance arrives as text; nothing here formats the number.
        Text(text = balance, style = MaterialTheme.sharedTypography.title, color = MaterialTheme.appColors.textPrimary)
        // All four buttons share one Row with no wrapping or scrolling, so long labels compete for
        // the same width.
        Row(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.medium)) {
            SecondaryButton(onClick = onEarnClick, text = stringResource(R.string.Yards_HowToBtn))
            SecondaryButton(onClick = onOrdersClick, text = stringResource(R.string.YardsStore_RedemptionsBtn))
            SecondaryButton(onClick = onHistoryClick, text = stringResource(R.string.YardsStore_HistoryBtn))
            SecondaryButton(onClick = onRewardsClick, text = stringResource(R.string.RewardList_Title))
        }
    }
}

/**
 * One store row: an optional image, the text column and the redeem button.
 */
@Composable
private fun StoreItemLayout(item: WalletItem, onRedeemClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.sharedSpacing.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no image URL there is no image slot, so the text starts at the row's padding.
        item.imageUrl?.let { url ->
            NetworkImageWithPlaceholder(modifier = Modifier.size(64.dp), url = url)
        }
        // weight(1f) gives the text column the width left over after the image and the button,
        // which pushes the button to the end.
        Column(modifier = Modifier.weight(1f)) {
            Text(item.name, style = MaterialTheme.sharedTypography.body, color = MaterialTheme.appColors.textPrimary)
            Text(item.facilityName, style = MaterialTheme.sharedTypography.caption, color = MaterialTheme.appColors.textSecondary)
            // The price is shown as given, in the primary colour; nothing here formats it.
            Text(item.price, style = MaterialTheme.sharedTypography.body, color = MaterialTheme.appColors.primary)
        }
        // A disabled item gets the disabled label and enabled set to false.
        TextButton(
            onClick = onRedeemClick,
            text = stringResource(if (item.isDisabled) R.string.YardsStore_RedeemItem_Disabled else R.string.YardsStore_RedeemBtn),
            buttonStyle = MaterialTheme.sharedButtonColors.primary,
            enabled = !item.isDisabled,
        )
    }
}

/**
 * Asks before redeeming: confirm runs onConfirm, while Cancel and a dismiss request both run
 * onDismiss.
 */
@Composable
private fun RedeemConfirmation(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.YardsStore_RedeemConfirmationTitle)) },
        text = { Text(stringResource(R.string.YardsStore_RedeemConfirmationDescription)) },
        confirmButton = {
            androidx.compose.material3.TextButton(onClick = onConfirm) {
                Text(stringResource(R.string.YardsStore_RedeemConfirmationPositiveBtn))
            }
        },
        dismissButton = {
            androidx.compose.material3.TextButton(onClick = onDismiss) { Text(stringResource(R.string.General_Cancel)) }
        },
    )
}

/**
 * The success dialog has a fixed heading. The event's title and message form the body, and the
 * confirm button takes the caller's text and action (orders for a redeemed code, reservations for
 * an item).
 */
@Composable
private fun RedeemedDialog(title: String, message: String, buttonText: String, onButtonClick: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.YardsStore_RedeemSuccess_Title)) },
        text = { Column { Text(title); Text(message) } },
        confirmButton = {
            androidx.compose.material3.TextButton(onClick = onButtonClick) { Text(buttonText) }
        },
        dismissButton = {
            androidx.compose.material3.TextButton(onClick = onDismiss) { Text(stringResource(R.string.General_Close)) }
        },
    )
}
