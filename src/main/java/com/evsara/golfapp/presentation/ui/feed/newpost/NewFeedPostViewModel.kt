package com.evsara.golfapp.presentation.ui.feed.newpost

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import analytics.AnalyticsProperties.FeedProperties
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
     * Kept above init because properties and init blocks run in source order, so postId is already
     * set when loadInitialData runs. A missing or non-numeric "id" gives null, e.g. "42" becomes
     * 42 and "abc" becomes null.
     */
    private val postId: Int? = savedStateHandle.get<String>("id")?.toIntOrNull()

    init {
        loadInitialData()
    }

    /**
     * With no feed item loaded this is a new post, otherwise an edit.
     */
    private fun getPostMode(): FeedProperties.PostAction {
        return if(getFeedItem() == null)
            FeedProperties.PostAction.NEW_POST
        else
            FeedProperties.PostAction.EDIT
    }


    override fun getFeedItemId(): Int? = postId

    override fun onCameraRequested() {
        trackEvent(AnalyticsEvent.Feed.FeedItemImageOptionsTapped(FeedProperties.PhotoAction.CAMERA))
    }

    override fun onBeforeDeletePicture() {
        trackEvent(AnalyticsEvent.Feed.FeedItemImageOptionsTapped(FeedProperties.PhotoAction.DELETE))
    }

    override fun onEditPictureRequested() {
        trackEvent(AnalyticsEvent.Feed.FeedItemImageOptionsTapped(FeedProperties.PhotoAction.EDIT))
    }

    /**
     * Fixed to NEW_POST rather than getPostMode(); edits report through onPostUpdated instead.
     */
    override fun onFeedPostSaved() {
        trackEvent(AnalyticsEvent.Feed.FeedItemPostedSuccessfully(postAction = FeedProperties.PostAction.NEW_POST))
    }

    override fun onPictureCropHandled(cropped: Boolean) {
        trackEvent(AnalyticsEvent.Feed.FeedItemImageAdded(wasCropped = cropped))
    }

    override fun onPostUpdated() {
        trackEvent(AnalyticsEvent.Feed.FeedItemPostedSuccessfully(postAction = FeedProperties.PostAction.EDIT))
    }

    override fun onGalleryRequested() {
        trackEvent(AnalyticsEvent.Feed.FeedItemImageOptionsTapped(FeedProperties.PhotoAction.GALLERY))
    }

    /**
     * Unlike the save events, removal reports whichever mode is current.
     */
    override fun onPictureDeleted() {
        trackEvent(AnalyticsEvent.Feed.FeedItemImageRemoved(getPostMode()))
    }

    /**
     * Saved asynchronously in viewModelScope, so the write is cancelled if the ViewModel is
     * cleared first.
     */
    override fun onCameraPermissionGranted() {
        viewModelScope.launch {
            appConfigRepository.setCameraPermissionGranted(true)
        }
    }
}
