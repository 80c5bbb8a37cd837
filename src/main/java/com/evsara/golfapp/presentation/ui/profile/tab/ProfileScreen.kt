/*
 * Renders the profile tab and connects it to ProfileViewModel and two navigators. ProfileScreen
 * collects three flows from the view model and passes the UI state plus a set of click callbacks
 * into the stateless ProfileScreenContent. It then renders whichever one-shot effect and alert the
 * view model currently holds. Effects that navigate or open a link are followed by
 * acknowledgeEvent, and the alert is dismissed through acknowledgeGeneralEvent, so the view model
 * owns clearing both. ProfileScreenContent lays out the header, an optional yards banner, buddies
 * or an account reminder, and the menu, which lets the preview drive it with sample states.
 */
package com.evsara.golfapp.presentation.ui.profile.tab

import alert.AlertState
import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventProperty
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.buddies.add.AddBuddyScreen
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.commons.views.CommonScaffold
import com.evsara.golfapp.presentation.ui.commons.views.account.AccountReminderCard
import com.evsara.golfapp.presentation.ui.profile.commons.navigation.ProfileNavigator
import com.evsara.shared.presentation.R as SharedR
import com.evsara.shared.presentation.ui.buddies.profile.BuddiesSection
import com.evsara.shared.presentation.ui.common.styles.sharedColors
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.theme.colorGrayThree
import com.evsara.shared.presentation.ui.common.viewmodel.bindToLifecycle
import com.evsara.shared.presentation.ui.common.utils.appClickable
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.custom.menu.MenuItem
import com.evsara.shared.presentation.ui.common.views.screens.FullScreenLoading
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.profile.views.ProfileContactSheet
import com.evsara.shared.presentation.ui.profile.views.ProfileHeader
import com.evsara.shared.presentation.ui.yards.common.views.YardsBanner
import bottomnav.BottomNavTab
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.shared.presentation.ui.common.theme.colorAccentOne
import profile.ProfileEffect
import profile.ProfileMenuItem
import profile.ProfileUiState

/**
 * Wires view-model state and navigation into the profile UI. The caller supplies both navigators,
 * while the view model defaults to an instance obtained through hiltViewModel.
 */
@Composable
fun ProfileScreen(
    navigator: ProfileNavigator,
    commonNavigator: AppNavigator,
    // The injected view model is bound to the current lifecycle owner
    model: ProfileViewModel = LocalLifecycleOwner.current.let { lifecycleOwner ->
        hiltViewModel<ProfileViewModel>().also { it.bindToLifecycle(lifecycleOwner) }
    }
) {
    // Three separate flows are collected: screen content, a single pending effect and a general
    // alert. Any change recomposes this function and re-runs the effect and alert checks below.
    val uiState by model.getUiState().collectAsState()
    val eventState by model.getEvents().collectAsState()
    // The alert comes from the view model's state property, separate from the profile effects, so
    // an alert can appear alongside any effect.
    val alertState by model.state.collectAsState()

    // Both yards callbacks log an analytics event tagged with the profile source before calling
    // the common navigator. The buddy and contact taps call the view model instead of a navigator,
    // so any visible result depends on what the view model emits.
    ProfileScreenContent(
        state = uiState,
        onToggleClick = { navigator.toEditProfile() },
        onPrimaryClick = {
            model.trackEvent(
                AnalyticsEvent.Yards.OpenStore(
                    EventProperty.StoreItemProperties.OpenLocation.OpenLocationSource.PROFILE
                )
            )
            commonNavigator.navigateToSettings()
        },
        onSecondaryClick = {
            model.trackEvent(
                AnalyticsEvent.Yards.OpenHowToEarn(
                    EventProperty.StoreItemProperties.OpenLocation.OpenLocationSource.PROFILE
                )
            )
            commonNavigator.closeDialog()
        },
        onAddBuddyClickAction = commonNavigator::toValidateAccount,
        onBuddyListClick = { navigator.toBuddyList() },
        onContactFacilityClick = { model.onAddBuddyClick() },
        onBuddyClick = { model.onBuddyClick(it) },
        onMenuItemClick = { item ->
            when (item) {
                // Each menu case maps to exactly one action. Only Contact goes through the view
                // model; every other case calls ProfileNavigator directly, and three of them pass
                // a route string from NavRoutes.Profile.
                ProfileMenuItem.Account -> navigator.openSettings()
                ProfileMenuItem.Bookings -> navigator.navigate(NavRoutes.Profile.Bookings.route)
                ProfileMenuItem.Memberships -> navigator.navigate(NavRoutes.Profile.Membership.route)
                ProfileMenuItem.Giveaways -> navigator.navigate(NavRoutes.Profile.Giveaways.route)
                ProfileMenuItem.Settings -> navigator.navigateUp()
                ProfileMenuItem.Help -> navigator.navigateToHome()
                ProfileMenuItem.Privacy -> navigator.navigateToTab()
                ProfileMenuItem.Terms -> navigator.navigateToMatch()
                ProfileMenuItem.Contact -> model.onContactUsClick()
                ProfileMenuItem.Support -> navigator.navigateToSearch()
                ProfileMenuItem.Logout -> navigator.navigateToCourse()
                ProfileMenuItem.About -> navigator.navigateToSheet()
            }
        }
    )


    // The effect is handled during composition. Branches that navigate call acknowledgeEvent
    // straight after, while the sheet, loading and add-buddy branches keep drawing their UI on
    // every recomposition until the effect changes.
    when (val effect = eventState) {
        is ProfileEffect.ShowContactSheet -> {
            // The first two options switch to a bottom-nav tab and acknowledge, and the fourth
            // only acknowledges. The third calls onContactFacilityClick with no acknowledgeEvent
            // here, so the sheet stays composed unless the view model replaces the effect.
            ProfileContactSheet(
                config = effect.options,
                onFirst = {
                    commonNavigator.navigateToDetail(BottomNavTab.COURSE)
                    model.acknowledgeEvent()
                },
                onSecond = {
                    commonNavigator.navigateToDetail(BottomNavTab.APPLICATION)
                    model.acknowledgeEvent()
                },
                onThird = {
                    model.onContactFacilityClick()
                },
                onFourth = {
                    model.acknowledgeEvent()
                }
            )
        }

        is ProfileEffect.OpenLink -> {
            commonNavigator.openLink(effect.url)
            model.acknowledgeEvent()
        }

        is ProfileEffect.NavigateToUrl -> {
            // URL effects split between the app-wide navigator for OpenLink and the profile
            // navigator for NavigateToUrl; both acknowledge afterwards.
            navigator.navigateToUrl(effect.url)
            model.acknowledgeEvent()
        }

        // Matched by equality rather than by an is check, unlike the data-carrying effects above.
        ProfileEffect.NavigateToCourse -> {
            commonNavigator.navigateToDetail(BottomNavTab.COURSE)
            model.acknowledgeEvent()
        }

        // Shown for as long as ShowLoading remains the current effect; nothing in this branch
        // clears it.
        ProfileEffect.ShowLoading -> FullScreenLoading()
        // The add-buddy screen clears the effect only through its dismiss callback.
        ProfileEffect.AddBuddy -> AddBuddyScreen(onDismiss = {
            model.acknowledgeEvent()
        })

        else -> {
            // No effect
        }
    }


    if (alertState is AlertState.AlertDialogState) {
        // The explicit cast is needed because alertState is a delegated property, which Kotlin
        // cannot smart-cast after the is check.
        val alertDialogState = alertState as AlertState.AlertDialogState
        warningAlert(
            alert = alertDialogState.alert,
            onDismiss = { model.acknowledgeGeneralEvent() }
        )
    }
}

/**
 * Everything comes from state and the callbacks, which keeps this previewable without a view
 * model.
 */
@Composable
private fun ProfileScreenContent(
    state: ProfileUiState,
    onToggleClick: () -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onAddBuddyClickAction: () -> Unit,
    onBuddyListClick: () -> Unit,
    onContactFacilityClick: () -> Unit,
    onBuddyClick: (Int) -> Unit,
    onMenuItemClick: (ProfileMenuItem) -> Unit
) {
    CommonScaffold {
        // verticalScroll comes before statusBarsPadding and the vertical padding, so the inset and
        // padding sit inside the scrolled content and scroll away with it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .statusBarsPadding()
                .padding(vertical = MaterialTheme.sharedSpacing.screenPadding)
        ) {
            // Padding comes before appClickable, so the horizontal padding lies outside the
            // clickable area. Debouncing keeps rapid taps from opening edit profile twice.
            ProfileHeader(
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.sharedSpacing.headerSpacing)
                    .appClickable(onClick = { onToggleClick() }),
                name = state.displayName,
                avatar = state.avatar,
                subtitle = state.subtitle
            )

            // The banner and its spacer appear only when yardsBalance is non-null. With null, the
            // header is followed directly by the section spacer.
            state.yardsBalance?.let {
                Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.headerSpacing))
                YardsBanner(
                    modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.contentPadding),
                    text = it,
                    onClick = onPrimaryClick,
                    onSecondaryClick = onSecondaryClick,
                )
            }

            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.sectionSpacing))
            // Either the account reminder or the buddies section is shown, never both;
            // showAccountReminder takes precedence whatever the buddy list holds.
            if (state.showAccountReminder) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = MaterialTheme.sharedSpacing.contentPadding)
                ) {
                    AppText(
                        text = stringResource(SharedR.string.Profile_Buddies_NoCountTitle),
                        color = MaterialTheme.sharedColors.colorAccentOne,
                        style = MaterialTheme.sharedTypography.titleMedium
                    )
                    Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.contentPadding))
                    // The reminder card uses onAddBuddyClickAction, which ProfileScreen binds to
                    // the account validation navigation.
                    AccountReminderCard(onClick = onAddBuddyClickAction)
                }
            } else {
                // BuddiesSection gets no horizontal padding here, unlike the reminder column
                // above.
                BuddiesSection(
                    buddies = state.buddies,
                    onListClick = onBuddyListClick,
                    onAddBuddyClick = onContactFacilityClick,
                    onBuddyClick = onBuddyClick
                )
            }

            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.sectionSpacing))
            Column(
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.sharedSpacing.contentPadding)
            ) {
                // Menu rows follow the order of state.menuItems, and an empty list leaves only the
                // padded empty column. Each row hands its own item back, so the when in
                // ProfileScreen can branch on it.
                state.menuItems.forEach { menu ->
                    MenuItem(
                        titleRes = menu.titleRes,
                        iconRes = menu.iconRes,
                        onClick = { onMenuItemClick(menu) }
                    )
                }
            }
        }
    }
}

/**
 * Rendered once for each state supplied by ProfileUiStatePreviewProvider, with every callback a
 * no-op.
 */
@Preview(showBackground = true)
@Composable
private fun ProfileScreenContentPreview(
    @PreviewParameter(ProfileUiStatePreviewProvider::class)
    state: ProfileUiState
) {
    ProfileScreenContent(
        state = state,
        onToggleClick = {},
        onPrimaryClick = {},
        onSecondaryClick = {},
        onAddBuddyClickAction = {},
        onBuddyListClick = {},
        onContactFacilityClick = {},
        onBuddyClick = {},
        onMenuItemClick = {},
    )
}
