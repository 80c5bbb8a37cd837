/*
 * Shows a customer profile by collecting three view-model state flows and passing them, along with
 * view-model callbacks, into the shared profile content composable. The action state then picks at
 * most one overlay or one-shot effect: a confirmation dialog, a message dialog, an error screen,
 * navigation or opening a link. Each of these is cleared through acknowledgeEvent. Feed item
 * effects and general alerts are added after that, and the alerts are cleared through
 * acknowledgeGeneralEvent instead. A preview feeds provider states into the same content with
 * no-op callbacks.
 */
package com.evsara.golfapp.presentation.ui.buddies.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.feed.commons.navigation.FeedNavigator
import com.evsara.golfapp.presentation.ui.profile.commons.navigation.ProfileNavigator
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.buddies.common.views.BuddyMessageDialog
import com.evsara.shared.presentation.ui.buddies.common.views.RemoveBuddyDialog
import com.evsara.shared.presentation.ui.common.viewmodel.attachLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.dialogs.ActionDialog
import com.evsara.shared.presentation.ui.common.views.dialogs.DialogButtonViewData
import com.evsara.shared.presentation.ui.common.views.screens.ErrorScreen
import com.evsara.shared.presentation.ui.customer.profile.CustomerProfileContent
import com.evsara.shared.presentation.ui.customer.profile.ProfilePreviewProvider
import com.evsara.shared.presentation.ui.feed.list.views.FeedItemListEffects
import profilestate.ProfileActionState
import profilestate.ProfileUiState
import alert.AlertState

// region Preview

@Preview
@Composable
private fun BuddyDetailsContentPreview(
    @PreviewParameter(ProfilePreviewProvider::class) state: ProfileUiState,
) {
    // Every callback is empty, so the preview renders only the layout for each state the provider
    // supplies.
    CustomerProfileContent(
        uiState = state,
        isFeedLoading = false,
        isPageLoading = false,
        isButtonLoading = false,
        onSendBrasaVioClick = { },
        onActionButtonClick = { },
        onMessageButtonClick = { },
        onRemoveButtonClick = { },
        onPostedByClick = { },
        onFeedOptionsClick = { },
        onFeedActionClick = { },
        onFeedLikeClick = { },
        onShareClick = { },
        onLoadNextPage = { },
        onRefresh = { },
        onProfileImageClick = { },
    )
}

// endregion

@Composable
fun CustomerProfileScreen(
    navigator: ProfileNavigator,
    feedNavigator: FeedNavigator,
    commonNavigator: AppNavigator,
    model: CustomerProfileViewModel = run {
        // The lifecycle owner is read inside the default-argument block because composition locals
        // are only readable in a composable context. It is then passed to attachLifecycle on the
        // Hilt-provided model.
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<CustomerProfileViewModel>().also { it.attachLifecycle(lifecycleOwner) }
    },
) {
    // Each collectAsState call recomposes the screen when its flow emits. The three states are
    // collected independently, so an action overlay and a general alert can appear together.
    val uiState by model.profileState.collectAsState()
    val actionState by model.actionState.collectAsState()
    val alertState by model.state.collectAsState()

    // A single Processing check drives both the page spinner and the button spinner.
    val isLoading = actionState is ProfileActionState.Processing

    // Feed loading comes from the alert state rather than the action state. Both
    // onActionButtonClick and onFeedActionClick route to the same onActionClick handler.
    CustomerProfileContent(
        uiState = uiState,
        isFeedLoading = alertState is AlertState.Loading,
        isPageLoading = isLoading,
        isButtonLoading = isLoading,
        onSendBrasaVioClick = model::onSendBrasaVioClick,
        onActionButtonClick = model::onActionClick,
        onMessageButtonClick = model::onMessageClick,
        onRemoveButtonClick = model::onDeleteBuddyClick,
        onPostedByClick = model::onPostedByClick,
        onFeedOptionsClick = model::onOptionsClick,
        onFeedActionClick = model::onActionClick,
        onFeedLikeClick = model::onLikeClick,
        onShareClick = model::onShareClick,
        onLoadNextPage = model::loadNextFeedPage,
        onRefresh = model::refreshFeed,
        onProfileImageClick = model::onProfileImageClick,
    )

    // The delegated actionState is copied into a local so that each branch can smart-cast it to
    // its subtype.
    when (val state = actionState) {
        is ProfileActionState.ConfirmRemove -> {
            // Only the remove button goes into the button list. Cancel is passed separately and
            // just acknowledges the event.
            val removeButton = DialogButtonViewData(
                title = stringResource(R.string.BuddyDetails_RemoveBtn),
                onClick = model::onDeleteBuddyClick,
            )
            val cancelButton = DialogButtonViewData(
                title = stringResource(R.string.General_Cancel),
                onClick = model::acknowledgeEvent,
            )
            ActionDialog(
                buttons = listOf(removeButton),
                cancel = cancelButton
            )
        }

        is ProfileActionState.Navigate -> {
            // Navigate and OpenLink run their side effect once per event in an effect keyed on the
            // state, and are then acknowledged.
            LaunchedEffect(state) {
                // The event is acknowledged only after navigate returns, so the state stays
                // Navigate until then. Keying the effect on the state instance runs it once per
                // distinct event.
                navigator.navigate(state.destination)
                model.acknowledgeEvent()
            }
        }

        is ProfileActionState.Dialog -> {
            BuddyMessageDialog(
                state = state.dialog,
                onDismiss = model::acknowledgeEvent,
            )
        }

        is ProfileActionState.OpenLink -> {
            LaunchedEffect(state) {
                // The link is opened first and then acknowledged, following the same pattern as
                // Navigate.
                commonNavigator.openLink(state.url)
                model.acknowledgeEvent()
            }
        }

        is ProfileActionState.ErrorView -> {
            // Try again only calls acknowledgeEvent; no reload is started from here.
            ErrorScreen(
                error = state.error,
                onTryAgain = model::acknowledgeEvent,
            )
        }

        is ProfileActionState.ConfirmDelete -> {
            // Unlike ConfirmRemove, this dialog takes its loading flag from the state itself, and
            // confirming it calls deleteBuddy.
            RemoveBuddyDialog(
                name = state.name,
                isLoading = state.isLoading,
                onRemoveClick = model::deleteBuddy,
                onDismiss = model::acknowledgeEvent,
            )
        }

        else -> Unit
    }

    // The shared helper handles feed item effects. Opening buddy details is a no-op on this
    // screen, and profile taps go to navigateToScore with the id and type.
    FeedItemListEffects(
        model = model,
        onEditPost = feedNavigator::toEditPost,
        onBuddyDetails = { _, _ -> },
        onProfile = { id, type -> commonNavigator.navigateToScore(id, type) },
    )

    // An AlertEffect whose alert is null shows nothing, while AlertDialogState always shows its
    // alert. Both are dismissed through acknowledgeGeneralEvent, which is separate from the
    // action-state acknowledgement.
    when (val state = alertState) {
        is AlertState.AlertEffect -> state.alert?.let { error ->
            warningAlert(
                alert = error,
                onDismiss = { model.acknowledgeGeneralEvent() },
            )
        }

        is AlertState.AlertDialogState -> warningAlert(
            alert = state.alert,
            onDismiss = { model.acknowledgeGeneralEvent() },
        )

        else -> Unit
    }
}
