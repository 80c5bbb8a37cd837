/*
 * Renders a course profile by reading three state streams from CourseProfileViewModel (the profile
 * item, a profile event and an alert state) and passing them, with view-model callbacks, to
 * ProfileContent. Profile events drive one-off UI such as buddy alerts, error screens, opening a
 * link or going to search, and each branch ends by calling acknowledgeEvent. Alert states show a
 * warning dialog whose dismissal calls acknowledgeGeneralEvent. Feed item effects go to
 * FeedItemListEffects, with navigation taken from FeedNavigator.
 */
package com.evsara.golfapp.presentation.ui.feed.course

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.feed.commons.navigation.FeedNavigator
import com.evsara.shared.presentation.ui.buddies.common.views.BuddyAlert
import com.evsara.shared.presentation.ui.common.viewmodel.injectLifecycleOwner
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.screens.ErrorScreen
import com.evsara.shared.presentation.ui.course.profile.ProfileContent
import com.evsara.shared.presentation.ui.course.profile.ProfileItemsProvider
import com.evsara.shared.presentation.ui.feed.list.views.FeedItemListEffects
import profilestate.ProfileEvent
import profilestate.ProfileItem
import alert.AlertState

@Composable
fun CourseProfileScreen(
    feedNavigator: FeedNavigator,
    commonNavigator: AppNavigator,
    model: CourseProfileViewModel? = null,
) {
    // Without a given model, the Hilt view model is bound to the current lifecycle owner
    val viewModel = model ?: hiltViewModel<CourseProfileViewModel>().apply {
        injectLifecycleOwner(LocalLifecycleOwner.current)
    }

    // collectAsState().value reads the current value and recomposes this screen whenever the
    // stream emits.
    val profileItem = viewModel.observeProfileItem().collectAsState().value
    val event = viewModel.observeProfileEvents().collectAsState().value
    val alertState = viewModel.state.collectAsState().value

    ProfileContent(
        profile = profileItem,
        isRefreshing = alertState is AlertState.Loading,
        emailsLoading = event is ProfileEvent.Loading,
        phoneNumbersLoading = event is ProfileEvent.Loading,
        onClickMessage = viewModel::onMessageClick,
        onClickAction = viewModel::onActionClick,
        onFeedItemPostedBy = viewModel::onPostedByClick,
        onFeedItemLike = viewModel::onLikeClick,
        onFeedItemClick = { feedNavigator.navigateToComments(it.id) },
        onFeedItemShare = viewModel::onShareClick,
        onFeedItemMenuClick = viewModel::onOptionsClick,
        onEndOfFeedListReached = viewModel::loadNextFeedPage,
        onRefresh = viewModel::refreshFeed,
        onImageClick = viewModel::onProfileImageClick,
        onInfoClick = viewModel::onCourseInfoClick
    )

    // Loading and any other event not listed render nothing here.
    when (event) {
        is ProfileEvent.ShowBuddyAlert -> BuddyAlert(event.alert) {
            // Acknowledgement waits for the alert's callback, unlike the link and search branches
            // below.
            viewModel.acknowledgeEvent()
        }

        is ProfileEvent.OpenLink -> {
            // The link is opened during composition and the event is acknowledged right after,
            // with nothing left on screen.
            commonNavigator.openLink(event.url)
            viewModel.acknowledgeEvent()
        }

        is ProfileEvent.ShowError -> ErrorScreen(event.error) {
            viewModel.acknowledgeEvent()
        }

        is ProfileEvent.NavigateToSearch -> {
            commonNavigator.navigateToSearch()
            viewModel.acknowledgeEvent()
        }

        else -> {}
    }
    FeedItemListEffects(
        viewModel,
        onEditPost = feedNavigator::toEditPost,
        onBuddyDetails = feedNavigator::toBuddyDetails,
        onProfile = { _, _ -> }
    )

    when (alertState) {
        is AlertState.AlertDialogState -> warningAlert(
            alert = alertState.alert,
            onDismiss = { viewModel.acknowledgeGeneralEvent() }
        )

        is AlertState.AlertEffect -> {
            // An AlertEffect may carry no alert, and this check guards the !! below.
            if (alertState.alert != null) {
                warningAlert(
                    alert = alertState.alert!!,
                    onDismiss = { viewModel.acknowledgeGeneralEvent() }
                )
            }
        }

        else -> {}
    }
}

@Preview
@Composable
private fun CourseProfilePreview(
    @PreviewParameter(provider = ProfileItemsProvider::class) item: ProfileItem
) {
    // Uses the same ProfileContent with sample items from ProfileItemsProvider, no loading flags
    // and empty callbacks, so no view model is needed.
    ProfileContent(
        profile = item,
        isRefreshing = false,
        emailsLoading = false,
        phoneNumbersLoading = false,
        onClickMessage = {},
        onClickAction = {},
        onFeedItemPostedBy = {},
        onFeedItemLike = {},
        onFeedItemClick = {},
        onFeedItemShare = {},
        onFeedItemMenuClick = {},
        onEndOfFeedListReached = {},
        onRefresh = {},
        onImageClick = {},
        onInfoClick = {}
    )
}
