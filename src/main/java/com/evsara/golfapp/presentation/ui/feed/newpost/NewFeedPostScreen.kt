/*
 * Builds the app's new-post screen around the shared, stateless NewFeedPostScreen. It gets a
 * NewFeedPostViewModel from Hilt and collects three of its flows: view state, events and alert
 * state. View state and callbacks go to the shared screen, events go to
 * NewFeedPostEventStateHandler, and alert state picks the loading flag and either a dialog or a
 * one-shot alert. The preview renders the same stateless screen with provider states.
 */
package com.evsara.golfapp.presentation.ui.feed.newpost

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.viewmodel.injectLifecycleOwner
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.AlertActivity
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.feed.newpost.NewFeedPostScreen
import com.evsara.shared.presentation.ui.feed.newpost.NewPostPreviewProvider
import com.evsara.shared.presentation.ui.feed.newpost.views.NewFeedPostEventStateHandler
import com.evsara.shared.presentation.ui.feed.newpost.models.NewFeedPostEventState
import com.evsara.shared.presentation.ui.feed.newpost.models.NewFeedPostViewState
import com.evsara.shared.repository.common.utils.LegalUrls
import alert.AlertState

/**
 * Each state from NewPostPreviewProvider is rendered with no-op callbacks, so no ViewModel or
 * navigator is needed.
 */
@Preview
@Composable
private fun NewFeedPostPreview(
    @PreviewParameter(NewPostPreviewProvider::class) state: NewFeedPostViewState,
) {
    NewFeedPostScreen(
        viewState = state,
        isLoading = false,
        isPostEnabled = true,
        onCloseClick = {},
        onPictureOptionsClick = {},
        onMovePicture = {_,_ ->},
        onNewPictureClick = {},
        onDescriptionChange = {},
        onAllowCommentsToggleChange = {},
        onTermsClick = {},
        onPostClick = {}
    )
}

@Composable
fun NewFeedPostScreen(
    commonNavigator: AppNavigator,
    model: NewFeedPostViewModel = hiltViewModel<NewFeedPostViewModel>().apply {
        // The lifecycle owner is injected only inside the default argument, so a caller that
        // passes its own model must inject it itself.
        injectLifecycleOwner(LocalLifecycleOwner.current)
    },
) {

    // Each collectAsState value recomposes this function when its flow emits.
    val state = model.uiState.collectAsState().value
    val eventState = model.events.collectAsState().value
    // Alert state serves three roles: a Loading state shows the spinner, a dialog state shows a
    // warning, and an effect closes the screen.
    val alertState = model.state.collectAsState().value

    val context = LocalContext.current
    val activity = findComponentActivity(context)
    // This is null when the host activity is not an AlertActivity; an effect alert is then not
    // shown, but the screen still navigates up.
    val alertActivity = activity as? AlertActivity


    NewFeedPostScreen(
        viewState = state,
        isLoading = alertState is AlertState.Loading,
        // Posting waits while pictures of the post are being uploaded or removed.
        isPostEnabled = eventState !is NewFeedPostEventState.Processing,
        onCloseClick = commonNavigator::navigateUp,
        onPictureOptionsClick = model::onPictureOptionsClick,
        onMovePicture = model::onMovePicture,
        onNewPictureClick = model::onAddPictureClick,
        onDescriptionChange = model::onDescriptionChange,
        onAllowCommentsToggleChange = model::onAllowCommentsValueChange,
        onTermsClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(LegalUrls.getTermsOfServiceUrl()))) },
        onPostClick = model::onPostClick
    )

    // The handler gets the model as well as the event, so it can call back into the model for the
    // event's outcome.
    NewFeedPostEventStateHandler(eventState, model)

    when(alertState) {
        is AlertState.AlertDialogState -> {
            // The dialog stays until it is dismissed, and dismissing acknowledges the event to the
            // model.
            warningAlert(
                alert = alertState.alert,
                onDismiss = { model.acknowledgeGeneralEvent() }
            )
        }
        is AlertState.AlertEffect -> {
            // An effect shows its optional alert on the host activity, leaves this screen, and
            // then acknowledges the event to the model.
            alertState.alert?.let { alertActivity?.showAlert(it) }
            commonNavigator.navigateUp()
            model.acknowledgeGeneralEvent()
        }else -> {

        }
    }

}
