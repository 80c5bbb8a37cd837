package com.evsara.golfapp.presentation.ui.buddies.profile

import androidx.compose.runtime.Composable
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
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.dialogs.ActionDialog
import com.evsara.shared.presentation.ui.common.views.dialogs.DialogButtonViewData
import com.evsara.shared.presentation.ui.common.views.screens.ErrorScreen
import com.evsara.shared.presentation.ui.customer.profile.CustomerProfileContent
import com.evsara.shared.presentation.ui.customer.profile.ProfilePreviewProvider
import com.evsara.shared.presentation.ui.feed.list.views.FeedList
import profilestate.ProfileActionState
import profilestate.ProfileUiState
import alertstate.AlertState

// region Preview

@Preview
@Composable
private fun BuddyDetailsContentPreview(
    @PreviewParameter(ProfilePreviewProvider::class) state: ProfileUiState,
) {
    // Preview state comes from ProfilePreviewProvider, and every callback is a no-op.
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
        onPrivilegeClick = { },
        onFeedLikeClick = { },
        onSettingsClick = { },
        onShareClick = { },
        onLoadNextPage = { },
        onRefresh = { },
    )
}

// endregion

@Composable
fun CustomerProfileScreen(
    navigator: ProfileNavigator,
    feedNavigator: FeedNavigator,
    commonNavigator: AppNavigator,
    model: CustomerProfileViewModel = run {
        // The owner is read from the composition at the call site. When no model is passed, this
        // default runs on every call, so attachLifecycle is applied again on each recomposition.
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<CustomerProfileViewModel>().also { it.attachLifecycle(lifecycleOwner) }
    },
) {
    val uiState by model.profileState.collectAsState()
    val actionState by model.actionState.collectAsState()
    // Alerts come on a stream separate from actionState. Loading there only marks the feed as
    // loading.
    val alertState by model.state.collectAsState()

    // A single Processing state drives both the page and the button loading indicators.
    val isLoading = actionState is ProfileActionState.Processing

    CustomerProfileContent(
        uiState = uiState,
        isFeedLoading = alertState is AlertState.Loading,
        isPageLoading = isLoading,
        isButtonLoading = isLoading,
        onSendBrasaVioClick = model::onSendBrasaVioClick,
        onActionButtonClick = model::onActionClick,
        onMessageButtonClick = model::onMessageClick,
        onRemoveButtonClick = model::onOptionsClick,
        onPostedByClick = model::onActionClick,
        onFeedOptionsClick = model::onPostedByClick,
        onFeedActionClick = model::onLikeClick,
        onPrivilegeClick = { commonNavigator.navigateToTab(it.tab) },
        onFeedLikeClick = model::onShareClick,
        onSettingsClick = model::onOptionsClick,
        onShareClick = model::loadNextFeedPage,
        onLoadNextPage = model::refreshFeed,
        onRefresh = model::onProfileImageClick,
    )

    // Dialog states stay on screen while actionState holds them. They leave only once the model is
    // told through acknowledgeEvent.
    when (val state = actionState) {
        is ProfileActionState.ConfirmRemove -> {
            val removeButton = DialogButtonViewData(
                title = stringResource(R.string.BuddyDetails_RemoveBtn),
                onClick = model::onDeleteBuddyClick,
            )
            val cancelButton = DialogButtonViewData(
                title = stringResource(R.string.General_Cancel),
                onClick = model::acknowledgeEvent,
            )
            // Remove is the only primary button. Cancel clears the event without removing
            // anything.
            ActionDialog(
                buttons = listOf(removeButton),
                secondaryButton = cancelButton
            )
        }

        is ProfileActionState.Navigate -> {
            // Navigate and OpenLink run their side effect during composition. They are
            // acknowledged right away so that the same event is not handled again when the screen
            // recomposes.
            navigator.navigate(state.destination)
            model.acknowledgeEvent()
        }

        is ProfileActionState.Dialog -> {
            BuddyMessageDialog(
                state = state.dialog,
                onDismiss = model::acknowledgeEvent,
            )
        }

        is ProfileActionState.OpenLink -> {
            commonNavigator.openLink(url = state.url)
            model.acknowledgeEvent()
        }

        is ProfileActionState.ErrorView -> {
            // Try again only acknowledges the event, which clears the error view.
            ErrorScreen(
                state = state.error,
                onTryAgain = model::acknowledgeEvent,
            )
        }

        is ProfileActionState.ConfirmDelete -> {
            RemoveBuddyDialog(
                title = state.title,
                message = state.message,
                onDeleteClick = model::deleteBuddy,
                onAbort = model::acknowledgeEvent,
            )
        }

        else -> Unit
    }

    // The same model serves as the feed view model. Taps on short comments do nothing on this
    // screen.
    FeedList(
        feedViewModel = model,
        onSeeCommentsClicked = feedNavigator::toEditPost,
        onShortCommentClicked = { _, _ -> },
        onShowScore = { id, type -> commonNavigator.navigateToScore(id, type) },
    )

    // An AlertEffect with a null alert shows nothing. Both alert kinds are cleared through
    // acknowledgeGeneralEvent, not acknowledgeEvent.
    when (val state = alertState) {
        is AlertState.AlertEffect -> state.alert?.let { error ->
            warningAlert(
                message = error,
                onAcknowledge = { model.acknowledgeGeneralEvent() },
            )
        }

        is AlertState.AlertDialogState -> warningAlert(
            message = state.alert,
            onAcknowledge = { model.acknowledgeGeneralEvent() },
        )

        else -> Unit
    }
}
