/*
 * Renders the account menu screen and turns view-model state into confirmation and warning
 * dialogs. AccountScreen collects three state streams from the view model and passes plain values
 * and callbacks down to AccountScreenContent, which only lays out the menu. Navigation clicks go
 * straight to the navigator, while logout and delete clicks go to the view model. The view model
 * then exposes an event that this screen shows as a confirmation alert. Each alert reports back
 * through an acknowledge call on the model.
 */
package com.evsara.golfapp.presentation.ui.profile.account

import accountui.AccountEvent
import accountui.AccountUiState
import alert.AlertState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.profile.commons.navigation.ProfileNavigator
import com.evsara.shared.presentation.ui.common.styles.getSharedColors
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.theme.colorGrayThree
import com.evsara.shared.presentation.ui.common.viewmodel.observeLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.custom.menu.MenuItem
import com.evsara.shared.presentation.ui.common.views.custom.menu.MenuItemWithIcon
import com.evsara.shared.presentation.ui.common.views.screens.DefaultScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.profile.account.views.DeleteAccountAlert
import com.evsara.shared.presentation.ui.profile.account.views.LogoutAlert

@Composable
fun AccountScreen(
    navigator: ProfileNavigator,
    model: AccountViewModel = run {
        // The injected view model is bound to the current lifecycle owner
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<AccountViewModel>().also { observeLifecycle(it, lifecycleOwner) }
    }
) {
    // Each of the three values is read through a delegate, so a change in any one of them
    // recomposes the whole screen body.
    val version by model.getVersionState().collectAsState()
    val eventState by model.getEventState().collectAsState()
    val generalEventState by model.state.collectAsState()
    
    AccountScreenContent(
        version = version,
        onEditProfileClick = navigator::toEditProfile,
        onChangePasswordClick = navigator::toChangePassword,
        onPaymentMethodsClick = navigator::toPaymentMethods,
        onLinkedFacilitiesClick = navigator::toLinkedFacilities,
        onLogoutClick = model::onLogoutClick,
        onDeleteAccountClick = model::onDeleteAccountClick
    )
    
    // An alert stays composed only while eventState holds one of these two values, and any other
    // value renders nothing. Confirm requests the action and then acknowledges the event. Dismiss
    // only acknowledges, so no logout or deletion is requested.
    when(eventState) {
        AccountEvent.ConfirmLogout ->
            LogoutAlert(
                onConfirm = {
                    model.logOut()
                    model.acknowledgeEvent()
                },
                onDismiss = {
                    model.acknowledgeEvent()
                }
            )
        AccountEvent.ConfirmDeleteAccount ->
            DeleteAccountAlert(
                onConfirm = {
                    model.deleteAccount()
                    model.acknowledgeEvent()
                },
                onDismiss = {
                    model.acknowledgeEvent()
                }
            )
        else -> { /*Do Nothing*/ }
    }
    
    // This check does not depend on eventState, so a warning alert and a confirmation alert can be
    // on screen at the same time.
    if (generalEventState is AlertState.AlertDialogState) {
        // The explicit cast is needed because Kotlin cannot smart-cast a property read through a
        // `by` delegate, even just after an `is` check.
        val state = generalEventState as AlertState.AlertDialogState
        warningAlert(
            alert = state.alert,
            onDismiss = { model.acknowledgeGeneralEvent() }
        )
    }
}

/**
 * This composable is stateless and knows nothing of the view model or navigator, so the preview
 * can render it with sample data and no-op callbacks.
 */
@Composable
private fun AccountScreenContent(
    version: AccountUiState,
    onEditProfileClick: () -> Unit,
    onChangePasswordClick: () -> Unit,
    onPaymentMethodsClick: () -> Unit,
    onLinkedFacilitiesClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onDeleteAccountClick: () -> Unit
) {
    DefaultScrollableToolbarScreen(
        title = stringResource(id = R.string.MyAccount_Title)
    ) { contentPadding ->
      Column(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
        MenuItem(
            titleRes = R.string.MyAccount_PersonalDetailsTitle,
            iconRes = R.drawable.ic_user,
            onClick = onEditProfileClick
        )
        MenuItem(
            titleRes = R.string.MyAccount_ChangePasswordTitle,
            iconRes = R.drawable.ic_change_password,
            onClick = onChangePasswordClick
        )
        MenuItem(
            titleRes = R.string.MyAccount_PaymentMethodsTitle,
            iconRes = R.drawable.ic_card,
            onClick = onPaymentMethodsClick
        )
        MenuItem(
            titleRes = R.string.MyAccount_LinkedFacilitiesTitle,
            iconRes = R.drawable.facility,
            onClick = onLinkedFacilitiesClick
        )
        // The weighted spacer takes all height the items above do not use. Because the Column
        // fills the screen, this pins the delete item and the logout row to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        MenuItemWithIcon(
            text = stringResource(id = R.string.MyAccount_DeleteBtn),
            iconRes = R.drawable.ic_delete,
            color = colorGrayThree,
            onClick = onDeleteAccountClick
        )
        Spacer(modifier = Modifier.height(24.dp))
        // SpaceBetween puts the logout item at the start and the version text at the far end of
        // the same line.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            MenuItemWithIcon(
                text = stringResource(id = R.string.MyAccount_LogOutBtn),
                iconRes = R.drawable.ic_logout,
                onClick = onLogoutClick
            )
            // The version label uses the shared body style with only the font size overridden to
            // 11sp.
            AppText(
                text = version.text,
                color = MaterialTheme.appColors.textSecondary,
                style = MaterialTheme.sharedTypography.bodyMedium.copy(
                    fontSize = 11.sp
                )
            )
        }
      }
    }
}

@Preview(showBackground = true)
@Composable
private fun AccountScreenContentPreview() {
    // The version string here is sample text for the preview only.
    AccountScreenContent(
        version = AccountUiState("v1.0.0 (build 1)"),
        onEditProfileClick = {},
        onChangePasswordClick = {},
        onPaymentMethodsClick = {},
        onLinkedFacilitiesClick = {},
        onLogoutClick = {},
        onDeleteAccountClick = {}
    )
}
