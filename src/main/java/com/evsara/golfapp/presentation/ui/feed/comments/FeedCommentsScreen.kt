/*
 * Renders the comments screen for one feed post, drawing on the view model's three state flows.
 * The comments state feeds the input area and the list, and a separate event flow drives the list.
 * A third flow holds the alert state, which turns on progress, disables input and can show a
 * warning dialog. Text input, profile taps, comment options and posting go to the view model.
 * Buddy and score taps go to the two navigators through one listener.
 */
package com.evsara.golfapp.presentation.ui.feed.comments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.feed.commons.navigation.FeedNavigator
import com.evsara.shared.presentation.ui.common.viewmodel.observeLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.feed.comments.CommentsContent
import com.evsara.shared.presentation.ui.feed.comments.CommentsPreviewProvider
import com.evsara.shared.presentation.ui.feed.comments.models.CommentsState
import com.evsara.shared.presentation.ui.feed.comments.views.CommentsList
import access.AccessType
import alert.AlertState
import com.evsara.shared.presentation.ui.feed.comments.CommentActionListener

@Composable
fun FeedCommentsScreen(
    navigator: FeedNavigator,
    commonNavigator: AppNavigator,
    // Binds the view model to the current lifecycle owner
    model: FeedCommentsViewModel = LocalLifecycleOwner.current.let { lifecycleOwner ->
        hiltViewModel<FeedCommentsViewModel>().also { observeLifecycle(it, lifecycleOwner) }
    },
) {
    // Each flow is collected with collectAsState, so every emission recomposes the parts of the
    // screen that read it.
    val state by model.commentsFlow.collectAsState()
    val event by model.eventsFlow.collectAsState()
    // Input is disabled while a comment is being posted (Loading), which shows progress instead.
    val alertState by model.state.collectAsState()
    CommentsContent(
        state = state,
        showProgress = alertState is AlertState.Loading,
        enabled = alertState !is AlertState.Loading,
        onInputChange = model::onInputCommentChange,
        onProfileCommentClick = model::onProfileClick,
        onOptionCommentClick = model::onCommentOptionClick,
        onPostClick = model::onPostClick,
    )
    // remember has no keys, so the listener is built once and keeps the navigator and
    // commonNavigator from the first composition for as long as this call stays in the
    // composition.
    val actions = remember {
        object : CommentActionListener {
            override fun onBuddyClick(guid: String, isMyProfile: Boolean) {
                navigator.toBuddyDetails(guid, isMyProfile)
            }

            override fun onNavigateToScore(
                postId: Int,
                type: AccessType,
            ) {
                commonNavigator.navigateToScore(postId, type)
            }
        }
    }
    // The view model is passed as the events receiver, and event carries the latest value from
    // eventsFlow.
    CommentsList(
        event = event,
        events = model,
        actions = actions,
    )
    (alertState as? AlertState.AlertDialogState)?.let {
        // The dialog appears only when the alert state is an AlertDialogState. Loading and other
        // states show no dialog, and dismissing it calls acknowledgeGeneralEvent on the view
        // model.
        warningAlert(
            alert = it.alert,
            onDismiss = model::acknowledgeGeneralEvent,
        )
    }
}

@Preview
@Composable
private fun FeedCommentsPreview(
    @PreviewParameter(CommentsPreviewProvider::class)
    state: CommentsState,
) {
    // The preview builds no view model or navigators. It passes disabled input and no-op
    // callbacks, so only the provider's sample states are drawn.
    CommentsContent(
        state = state,
        showProgress = false,
        enabled = false,
        onInputChange = {},
        onProfileCommentClick = {},
        onOptionCommentClick = {},
        onPostClick = {},
    )
}
