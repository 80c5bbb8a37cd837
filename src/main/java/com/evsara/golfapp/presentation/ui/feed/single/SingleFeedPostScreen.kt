/*
 * Renders one feed post from the view model's three state flows, wires shared feed effects to the
 * feed and app navigators, and turns one-shot events into navigation, a profile sheet or an alert.
 * Each navigation event is acknowledged right after it is acted on, so the event state is cleared
 * and the next recomposition does not navigate again. The profile sheet and the alert stay on
 * screen until their callbacks acknowledge them through the model.
 */
package com.evsara.golfapp.presentation.ui.feed.single

import alert.AlertState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.feed.commons.navigation.FeedNavigator
import com.evsara.shared.presentation.ui.common.viewmodel.observeLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.feed.list.views.FeedItemListEffects
import com.evsara.shared.presentation.ui.feed.single.SingleFeedPost
import com.evsara.shared.presentation.ui.feed.single.SingleFeedPreviewProvider
import com.evsara.shared.presentation.ui.feed.single.views.AuthorProfileSheet
import com.evsara.shared.presentation.ui.feed.single.models.FeedEvent
import com.evsara.shared.presentation.ui.feed.single.models.FeedItemState

@Composable
fun SingleFeedPostScreen(
    navigator: FeedNavigator,
    commonNavigator: AppNavigator,
    // Injected view model bound to the current lifecycle owner
    model: SingleFeedPostViewModel = run {
        val lifecycleOwner = LocalLifecycleOwner.current
        // The view model comes from Hilt for the current navigation entry and is handed the
        // composition's lifecycle owner through observeLifecycle; the screen reads it only through
        // its flows and callbacks.
        hiltViewModel<SingleFeedPostViewModel>().also { it.observeLifecycle(lifecycleOwner) }
    }
) {

    // Post content, one-shot feed events and general alert state are collected separately, so each
    // can change and recompose on its own.
    val items by model.getFeedItemState().collectAsState()
    val event by model.getEvents().collectAsState()
    val generalEvent by model.state.collectAsState()

    SingleFeedPost(
        items,
        model::onPostedByClick,
        model::onActionClick,
        model::onOptionsClick,
        model::onLikeClick,
        { model.onCommentsClick() },
        model::onShareClick
    )

    // Shared feed effects get the model plus three navigation targets: editing a post, opening a
    // buddy, and opening a score by id and type through the app navigator.
    FeedItemListEffects(
        model,
        navigator::toEditPost,
        navigator::toBuddyDetails,
        {
            id, type ->
            commonNavigator.navigateToScore(id, type)}
    )

    // The smart cast is not available on the delegated property, so each branch casts explicitly
    // to read the event's data.
    when (event) {
        is FeedEvent.OpenPhoto -> {
            navigator.navigateToComments((event as FeedEvent.OpenPhoto).id)
            model.acknowledgeEvent()
        }

        is FeedEvent.OpenAuthorProfile -> {
            // No acknowledgement happens here: the sheet keeps showing while this event is current
            // and is given the model's two acknowledge callbacks to clear it.
            AuthorProfileSheet((event as FeedEvent.OpenAuthorProfile).item, model::acknowledgeLoadedItem, model::acknowledgeEvent)
        }

        is FeedEvent.NavigateBack -> {
            commonNavigator.navigateUp()
            model.acknowledgeEvent()
        }

        else -> {}
    }

    // Alert dialogs come from the model's general state, separate from feed events, and are
    // dismissed through acknowledgeGeneralEvent.
    when (generalEvent) {
        is AlertState.AlertDialogState -> {
            warningAlert(
                alert = (generalEvent as AlertState.AlertDialogState).alert
            ) { model.acknowledgeGeneralEvent() }
        }

        else -> {}
    }
}

@Preview
@Composable
private fun SingleFeedPostPreview(
    @PreviewParameter(SingleFeedPreviewProvider::class) state: FeedItemState
) {
    // The preview renders the post from provided sample state with no-op callbacks, so no view
    // model or navigation is needed.
    SingleFeedPost(state, {}, {}, {}, {}, {}, {})
}
