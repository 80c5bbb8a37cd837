/*
 * Adapts the shared BaseNewFeedPostViewModel to this app through Hilt. It reads the post id from
 * saved navigation arguments and exposes it as feedItemId, then calls initData once at
 * construction. The PictureActions callbacks and save hooks each send one analytics event for a
 * picture option, a picture added or removed, or a successful new or edited post. A granted camera
 * permission is written to AppConfigRepository in a coroutine.
 */
package com.evsara.golfapp.presentation.ui.feed.newpost

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventProperty.FeedProperties
import com.evsara.golfapp.repository.app.AppConfigRepository
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import com.evsara.shared.presentation.ui.common.views.images.utils.BitmapUtils
import com.evsara.shared.presentation.ui.feed.newpost.BaseNewFeedPostViewModel
import com.evsara.shared.presentation.ui.feed.newpost.utils.NewPostStateHolder
import com.evsara.shared.presentation.ui.feed.newpost.utils.PictureActions
import com.evsara.shared.repository.feed.FeedRepository
import com.evsara.shared.repository.feed.resource.DefaultFeedPagedResource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class NewFeedPostViewModel @Inject constructor(
    feedPagedResource: DefaultFeedPagedResource,
    feedRepository: FeedRepository,
    internalResourceProvider: ResourceProvider,
    bitmapUtils: BitmapUtils,
    newFeedPostDataHolder: NewPostStateHolder,
    savedStateHandle: SavedStateHandle,
    private val appConfigRepository: AppConfigRepository,
) : BaseNewFeedPostViewModel(
    feedPagedResource,
    feedRepository,
    internalResourceProvider,
    bitmapUtils,
    newFeedPostDataHolder
),
    PictureActions{

    /**
     * The id arrives as a String under "id" and is parsed: "42" gives 42, while a missing or
     * non-numeric value such as "abc" gives null.
     */
    private val postId: Int? = savedStateHandle.get<String>("id")?.toIntOrNull()

    init {
        // postId is declared above this block, so feedItemId already returns it when initData
        // runs.
        initData()
    }

    private fun getPostMode(): FeedProperties.PostAction {
        // The post mode depends on whether the base holds a feedItem: null means NEW_POST, and any
        // loaded item means EDIT.
        return if(feedItem == null)
            FeedProperties.PostAction.NEW_POST
        else
            FeedProperties.PostAction.EDIT
    }


    override val feedItemId: Int? get() = postId

    override fun onCameraRequested() {
        trackEvent(AnalyticsEvent.Feed.FeedItemImageOptions(FeedProperties.PhotoAction.CAMERA))
    }

    override fun onBeforeDeletePicture() {
        trackEvent(AnalyticsEvent.Feed.FeedItemImageOptions(FeedProperties.PhotoAction.DELETE))
    }

    override fun onEditPictureRequested() {
        trackEvent(AnalyticsEvent.Feed.FeedItemImageOptions(FeedProperties.PhotoAction.EDIT))
    }

    override fun onFeedPostSaved() {
        // A first save is always tracked as NEW_POST, while onPostUpdated tracks EDIT, so the mode
        // comes from which hook the base calls.
        trackEvent(AnalyticsEvent.Feed.FeedItemPostedSuccessfully(mode = FeedProperties.PostAction.NEW_POST))
    }

    override fun onPictureCropHandled(cropped: Boolean) {
        // The cropped flag is recorded as usedCropping, so both cropped and uncropped pictures are
        // counted.
        trackEvent(AnalyticsEvent.Feed.FeedItemImageAdded(usedCropping = cropped))
    }

    override fun onPostUpdated() {
        trackEvent(AnalyticsEvent.Feed.FeedItemPostedSuccessfully(mode = FeedProperties.PostAction.EDIT))
    }

    override fun onGalleryRequested() {
        trackEvent(AnalyticsEvent.Feed.FeedItemImageOptions(FeedProperties.PhotoAction.GALLERY))
    }

    override fun onPictureDeleted() {
        // Unlike the save events, a removal takes its mode from getPostMode at the time of
        // deletion.
        trackEvent(AnalyticsEvent.Feed.FeedItemImageRemoved(getPostMode()))
    }

    override fun onCameraPermissionGranted() {
        // The suspend call runs in viewModelScope, so it is cancelled if the ViewModel is cleared
        // before it finishes.
        viewModelScope.launch {
            appConfigRepository.invalidateCameraPermissionStatus(true)
        }
    }
}
