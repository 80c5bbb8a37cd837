/*
 * Draws the Home tab from HomeViewModel's uiState and sends taps to the navigators or back into
 * the view model. A daily deal reaches checkout by one of two paths through the view model's
 * events flow: a BookMidaZo navigates at once, while a SelectPrice is held in local state until a
 * price is picked in SelectPriceScreen. Most sections depend on flags and nullable values that the
 * view model fills in as its loads finish, so the list grows over time.
 */
package com.evsara.golfapp.presentation.ui.home.tab

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import analytics.EventParam.GiveawayParams.GiveawaySource
import app.home.state.ScreenAction
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.presentation.ui.commons.views.account.AccountReminderCard
import com.evsara.golfapp.presentation.ui.home.commons.navigation.HomeNavigator
import com.evsara.golfapp.presentation.ui.home.yards.WeeklyYardsStreakLayout
import com.evsara.golfapp.presentation.ui.main.commons.navigation.TabNavigator
import com.evsara.golfapp.presentation.ui.vellevex.commons.navigation.MidaZoNavigator
import com.evsara.golfapp.presentation.ui.yards.commons.navigation.YardsNavigator
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.buttonText
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.subtitle
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.utils.appClickable
import com.evsara.shared.presentation.ui.common.viewmodel.observeLifecycle
import com.evsara.shared.presentation.ui.common.views.date.DateList
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.giveaway.common.views.GiveawayCounter
import com.evsara.shared.presentation.ui.home.views.ShortcutButton
import com.evsara.shared.presentation.ui.vellevex.common.views.SelectPriceScreen
import com.evsara.shared.presentation.ui.vellevex.list.views.MidaZoItem
import scoring.ScoringNavigator

/**
 * The Home tab: the facility's name (its details open from it), the chat (where the facility has
 * it) and notifications shortcuts with their unread counts, the account reminder, the ways into
 * scoring and yards where the facility has them, the daily deals of the day chosen in the day
 * selector, each bookable, and with yards the spin wheel, the active giveaways and the weekly streak.
 */
@Composable
fun HomeTab(
    homeNavigator: HomeNavigator,
    commonNavigator: AppNavigator,
    tabNavigator: TabNavigator,
    midaZoNavigator: MidaZoNavigator,
    scoringNavigator: ScoringNavigator,
    yardsNavigator: YardsNavigator,
    model: HomeViewModel = run {
        // The default model is passed to observeLifecycle together with the composition's
        // lifecycle owner; HomeViewModel does its loading in onCreate and onStart, which take a
        // LifecycleOwner.
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<HomeViewModel>().also { observeLifecycle(it, lifecycleOwner) }
    },
) {
    // Each new HomeViewState recomposes the tab; the first frame uses the flow's current value,
    // which starts as a default HomeViewState.
    val uiState by model.uiState.collectAsState()
    // A price choice waiting for the user: non-null shows SelectPriceScreen below, and both
    // picking a price and dismissing reset it to null. Being remembered and not saved, it is lost
    // on a configuration change.
    var selectPrice by remember { mutableStateOf<ScreenAction.SelectPrice?>(null) }

    // Keyed on the model, so collection starts once and restarts only for a new model instance.
    // The events flow has no replay, so an action emitted while nothing collects is never
    // delivered.
    LaunchedEffect(model) {
        model.events.collect { action ->
            when (action) {
                is ScreenAction.BookMidaZo -> midaZoNavigator.navigateToCheckout(
                    action.id, action.priceId, action.price, NavRoutes.Screens.Destination.AccessSource.HOME
                )

                is ScreenAction.SelectPrice -> selectPrice = action
                else -> Unit
            }
        }
    }

    // Sections follow in this order, and each conditional one is added only when its flag or value
    // is set, so item positions shift with the facility's features and with loading progress.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.appColors.background),
        // The bottom clears the main screen's bottom bar, which the tab's content runs under
        contentPadding = PaddingValues(
            start = MaterialTheme.sharedSpacing.horizontal,
            top = MaterialTheme.sharedSpacing.verticalSpacing,
            end = MaterialTheme.sharedSpacing.horizontal,
            bottom = MaterialTheme.sharedSpacing.verticalSpacing + MaterialTheme.appDimens.bottomBarHeight,
        ),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small),
    ) {
        item {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f gives the name all the width the shortcuts leave; orEmpty shows a
                // blank title until the facility has loaded.
                AppText(
                    text = uiState.facilityName.orEmpty(),
                    modifier = Modifier
                        .weight(1f)
                        .appClickable { homeNavigator.navigateToFacilityDetails() },
                    color = MaterialTheme.appColors.titleText,
                    style = MaterialTheme.sharedTypography.title,
                )
                // Set in onStart, true when the facility's chat level is anything but NONE;
                // chatMessageCount is null for zero unread because badge() drops zero.
                if (uiState.isChatAvailable) {
                    ShortcutButton(
                        iconRes = R.drawable.chat,
                        label = uiState.chatMessageCount,
                        onClick = { homeNavigator.navigateToChat() },
                        text = stringResource(R.string.Chat_Messages_Title),
                    )
                }
                // Always present; its label is null when no notification is unread.
                ShortcutButton(
                    iconRes = R.drawable.ic_notifications,
                    label = uiState.notificationCount,
                    onClick = { homeNavigator.navigateToNotifications() },
                    text = stringResource(R.string.Notifications_Title),
                )
            }
        }
        // True when the stored customer is missing or isValidated is not true.
        if (uiState.requiresValidation) {
            item {
                AccountReminderCard(onClick = { commonNavigator.toValidateAccount() })
            }
        }
        // Mirrors the facility's scoresEnabled; the tap opens the scoring list route through
        // scoringNavigator.
        if (uiState.hasScoring) item {
            AppText(
                text = stringResource(R.string.Scoring_Admin_Title),
                modifier = Modifier
                    .fillMaxWidth()
                    .appClickable { scoringNavigator.navigateToRoute(NavRoutes.ScoringList) }
                    .padding(vertical = MaterialTheme.sharedSpacing.small),
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.sharedTypography.subtitle,
            )
        }
        // First of three sections gated by isYardsAvailable, which mirrors the facility's
        // isYardsEnabled: this entry, the spin wheel and the weekly streak.
        if (uiState.isYardsAvailable) item {
            AppText(
                text = stringResource(R.string.HomeYards_Title),
                modifier = Modifier
                    .fillMaxWidth()
                    .appClickable { yardsNavigator.navigateToOverview() }
                    .padding(vertical = MaterialTheme.sharedSpacing.small),
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.sharedTypography.subtitle,
            )
        }
        // Stays null until onCreate has fetched the facility and its promoted deals; from then the
        // title, day selector and deals list show, even when the chosen day has no deals.
        uiState.velleVex?.let { velleVex ->
            item {
                AppText(
                    text = stringResource(R.string.VelleVex_DailyDealsTitle),
                    color = MaterialTheme.appColors.textPrimary,
                    style = MaterialTheme.sharedTypography.subtitle,
                )
            }
            item {
                // onDaySelected passes the tapped index to DaySelectionHandler and returns early
                // while velleVex is null.
                DateList(
                    list = velleVex.days,
                    selectedDateIndex = velleVex.selectedIndex,
                    contentPadding = PaddingValues(vertical = MaterialTheme.sharedSpacing.small),
                    onDateSelected = model::onDaySelected,
                )
            }
            // runRequestNewVelleVex has already kept only the chosen day's deals, sorted by start
            // time; a book tap goes to onBookClick, and any resulting action arrives through the
            // events collector above.
            items(velleVex.dailyDeals.size) { index ->
                MidaZoItem(velleVex.dailyDeals[index], model::onBookClick)
            }
        }
        if (uiState.isYardsAvailable) item {
            // The caption is spinDescription, which onStart fills only for yards facilities; for
            // example, 0 spins left today gives the not-available-today text whatever the
            // remaining wait.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .appClickable { commonNavigator.toSpin() }
                    .padding(vertical = MaterialTheme.sharedSpacing.small),
            ) {
                AppText(
                    text = stringResource(R.string.Spin_Title),
                    color = MaterialTheme.appColors.textPrimary,
                    style = MaterialTheme.sharedTypography.subtitle,
                )
                AppText(
                    text = uiState.spinDescription,
                    color = MaterialTheme.appColors.textSecondary,
                    style = MaterialTheme.sharedTypography.caption,
                )
            }
        }
        // Shown only for a positive count: null (yards off or not yet loaded) and 0 both drop the
        // item; a tap opens the sheet with HOME as its source.
        uiState.activeGiveawaysCount?.takeIf { it > 0 }?.let { count ->
            item {
                GiveawayCounter(
                    count,
                    MaterialTheme.appColors.primary,
                    MaterialTheme.appColors.onPrimary,
                    MaterialTheme.sharedTypography.buttonText,
                ) { commonNavigator.navigateToSheet(GiveawaySource.HOME) }
            }
        }
        if (uiState.isYardsAvailable) item {
            WeeklyYardsStreakLayout(navigator = yardsNavigator)
        }
    }

    // Clearing selectPrice first closes the sheet whatever the lookup finds. The amount is found
    // again in the current deals by deal id and price id; if the deal or price is no longer there,
    // for example after a day change, nothing is opened.
    selectPrice?.let {
        SelectPriceScreen(
            prices = it.prices,
            onPriceSelected = { price ->
                selectPrice = null
                val option = uiState.velleVex?.dailyDeals.orEmpty().firstOrNull { deal -> deal.id == price.midaZoId }
                    ?.prices?.firstOrNull { p -> p.id == price.priceId }
                if (option != null) {
                    // This path builds the price text from option.amount.toString(), while
                    // BookMidaZo carries its own price text.
                    midaZoNavigator.navigateToCheckout(
                        price.midaZoId, price.priceId, option.amount.toString(), NavRoutes.Screens.Destination.AccessSource.HOME
                    )
                }
            },
            onDismiss = { selectPrice = null },
        )
    }
}
