package com.evsara.golfapp.presentation.ui.feed.newpost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.utils.openInBrowser
import com.evsara.shared.presentation.ui.common.viewmodel.injectLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.AlertActivity
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.feed.newpost.NewFeedPostScreen
import com.evsara.shared.presentation.ui.feed.newpost.NewPostPreviewProvider
import com.evsara.shared.presentation.ui.feed.newpost.views.NewFeedPostEventStateHandler
import com.evsara.shared.repository.common.utils.termsOfServiceUrl
import feedpost.NewFeedPostEventState
import feedpost.NewFeedPostUiState
import commonstate.AlertState

/**
 * Previews the stateless overload with no-op callbacks, so no ViewModel or navigator is needed.
 */
@Preview
@Composable
private fun NewFeedPostPreview(
    @PreviewParameter(NewPostPreviewProvider::class) state: NewFeedPostUiState,
) {
    NewFeedPostScreen(
        state = state,
        processing = false,
        loading = false,
        onNavigateUp = {},
        onPictureOptionsRequested = {},
        onPostImageMoved = {_,_ ->},
        onAddPictureClick = {},
        onDescriptionChanged = {},
        onAllowCommentsValueChanged = {},
        onTermsPrivacyClicked = {},
        onPostButtonTapped = {}
    )
}

@Composable
fun NewFeedPostScreen(
    commonNavigator: AppNavigator,
    model: NewFeedPostViewModel = hiltViewModel<NewFeedPostViewModel>().apply {
        // The default is evaluated on each call, so the lifecycle owner is injected again on every
        // recomposition while hiltViewModel keeps returning the same instance.
        injectLifecycleOwner(LocalLifecycleOwner.current)
    },
) {

    val state = model.uiStateFlow.collectAsState().value
    val eventState = model.events.collectAsState().value
    val alertState = model.commonState.collectAsState().value

    val context = LocalContext.current
    val activity = context.findComponentActivity()
    // Null when the host activity is not an AlertActivity; an effect's alert is then skipped, but
    // navigation still happens.
    val alertActivity = activity as? AlertActivity


    NewFeedPostScreen(
        state = state,
        processing = eventState is NewFeedPostEventState.Processing,
        loading = alertState is AlertState.Loading,
        onNavigateUp = commonNavigator::back,
        onPictureOptionsRequested = model::onPictureOptionsClick,
        onPostImageMoved = model::onMovePicture,
        onAddPictureClick = model::onAddPictureClick,
        onDescriptionChanged = model::onDescriptionChange,
        onAllowCommentsValueChanged = model::onAllowCommentsValueChange,
        onTermsPrivacyClicked = { context.openInBrowser(termsOfServiceUrl) },
        onPostButtonTapped = model::onPostClick
    )

    NewFeedPostEventStateHandler(eventState, model)

    when(alertState) {
        is AlertState.AlertDialogState -> {
            // The dialog stays until dismissed, and dismissing it clears the state.
            warningAlert(
                message = alertState.alert,
                onDismiss = { model.acknowledgeGeneralEvent() }
            )
        }
        is AlertState.AlertEffect -> {
            // This runs during composition, so the state must be acknowledged afterwards;
            // otherwise the alert and back navigation would repeat on every recomposition.
            alertState.alert?.let { alertActivity?.showAlert(it) }
            commonNavigator.back()
            model.acknowledgeGeneralEvent()
        }else -> {

        }
    }

}
