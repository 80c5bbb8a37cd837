/*
 * Builds the course profile screen's data for either a facility or one of its generic feeds, as
 * chosen by two navigation arguments read at construction. fetchCourseInfo turns the fetched
 * facility into a CourseInfo for that choice. fetchInitialFeed sets the shared paged feed
 * resource's arguments, and fetchFeed refreshes that same resource. onCreate starts loading
 * through initData, and onStart logs a view event once course info is present.
 */
package com.evsara.golfapp.presentation.ui.feed.course

import app.analytics.events.AnalyticsEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import app.chat.models.FacilityChatLevel
import chatmodel.ChatAdminInfo
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.presentation.ui.feed.commons.utils.SelectionState
import com.evsara.golfapp.presentation.usecase.chat.ConnectChatUserUseCase
import com.evsara.golfapp.repository.facility.FacilityRepository2
import com.evsara.shared.presentation.ui.chat.common.wrapper.ChatClientProvider
import com.evsara.shared.presentation.ui.common.viewmodel.requireArgument
import com.evsara.shared.presentation.ui.course.profile.BaseCourseProfileViewModel
import com.evsara.shared.presentation.ui.feed.list.utils.FeedItemCallbacks
import com.evsara.shared.presentation.ui.feed.list.utils.FeedUpdateChannel
import com.evsara.shared.presentation.usecase.chat.ChatCreationUseCase
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.buddy.BuddyRepository
import com.evsara.shared.repository.feed.FeedRepository
import com.evsara.shared.repository.feed.resource.ArgsFeedPagedResource
import dagger.hilt.android.lifecycle.HiltViewModel
import access.AccessType
import feedmodel.ProfileFeedQuery
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import mappers.FeedCommentViewDataMapper
import mappers.FeedItemViewDataMapper

/**
 * Only the last four constructor parameters are kept as fields; the rest go straight to
 * BaseCourseProfileViewModel. internalFeedPagedResource is passed to the base class and also kept
 * here, so setArgs and refresh act on the same resource the base class holds.
 */
@HiltViewModel
class CourseProfileViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    accountRepository: AccountRepository,
    feedRepository: FeedRepository,
    buddyRepository: BuddyRepository,
    feedItemViewDataMapper: FeedItemViewDataMapper,
    feedCommentViewDataMapper: FeedCommentViewDataMapper,
    feedItemUpdatesDataHolder: FeedUpdateChannel,
    feedListOperations: FeedItemCallbacks,
    chatClientProvider: ChatClientProvider,
    getChatAdminUserIdUseCase: ChatCreationUseCase,
    private val facilityRepository: FacilityRepository2,
    private val internalFeedPagedResource: ArgsFeedPagedResource,
    private val connectChatUserUseCase: ConnectChatUserUseCase,
    private val courseProfileAnalyticsDataHolder: SelectionState,
) : BaseCourseProfileViewModel(
    feedRepository,
    internalFeedPagedResource,
    accountRepository,
    buddyRepository,
    feedItemViewDataMapper,
    feedCommentViewDataMapper,
    feedItemUpdatesDataHolder,
    feedListOperations,
    chatClientProvider,
    getChatAdminUserIdUseCase,
) {

    /**
     * The id argument arrives as a String and is parsed, so "42" becomes 42; a non-numeric value
     * makes toInt throw during construction.
     */
    private val profileId: Int = savedStateHandle.requireArgument<String>("id").toInt()
    /**
     * typeArg is an index into AccessType.entries, so "0" selects the first declared constant. An
     * out-of-range index throws during construction, and reordering the enum changes which type
     * each index selects.
     */
    private val profileType: AccessType =
        AccessType.entries[savedStateHandle.requireArgument<String>("typeArg").toInt()]

    override fun getRouteName(): String = NavRoutes.CourseFeed().route

    override suspend fun fetchCourseInfo(): CourseInfo {
        // The facility is needed in both branches because generic feeds are looked up inside
        // facility.feeds.
        val facility = facilityRepository.fetchFacility(false)
        return when (profileType) {
            AccessType.GENERIC_FEED -> {
                // An id missing from the facility's generic feeds throws IllegalStateException,
                // which fails fetchCourseInfo.
                val genericFeed = facility.feeds.find { it.id == profileId }
                    ?: error("Unable to find the generic feed with id: $profileId")

                // Generic feeds never offer chat or an info page. A generic feed has no picture
                // and its content is the title it shows.
                CourseInfo(
                    id = genericFeed.id,
                    name = genericFeed.content,
                    pictureUrl = "",
                    isChatAvailable = false,
                    isInfoPageAvailable = false,
                )
            }

            else -> {
                // Any other access type shows the facility itself and ignores profileId. Chat is
                // offered only when chatLevel is ALL.
                CourseInfo(
                    id = facility.id,
                    name = facility.name,
                    pictureUrl = facility.logoUrl,
                    isChatAvailable = facility.chatLevel == FacilityChatLevel.ALL,
                    isInfoPageAvailable = true,
                )
            }
        }
    }

    /**
     * The source is built from the id parameter rather than profileId, and it is always
     * ProfileFeedSourceUser. Only the feed type follows profileType: FEED for generic feeds and
     * FACILITY for every other type.
     */
    override suspend fun fetchInitialFeed(id: Int) {
        internalFeedPagedResource.setArgs(
            ArgsFeedPagedResource.Args(
                id = ProfileFeedQuery.ProfileFeedSource.ProfileFeedSourceUser(id = id),
                type = when (profileType) {
                    AccessType.GENERIC_FEED -> ProfileFeedQuery.ProfileFeedType.FEED
                    else -> ProfileFeedQuery.ProfileFeedType.FACILITY
                }
            )
        )
    }

    /** The course's info and feed load when the screen is created. */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initData()
    }

    /**
     * This reloads whatever arguments fetchInitialFeed last set on the resource.
     */
    override suspend fun fetchFeed() {
        internalFeedPagedResource.refresh()
    }

    /**
     * The result is whatever connecting the chat user returns, and it may be null.
     */
    override suspend fun getChatAdminInfo(): ChatAdminInfo? {
        return connectChatUserUseCase.connect()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // A new collector is launched in the owner's lifecycleScope on every start. take(1) limits
        // each collector to one event, so returning to the screen logs the view again. The source
        // field is read when the event fires, not when onStart runs.
        owner.lifecycleScope.launch {
            // Reports the profile view once, as soon as the course info is available.
            courseInfoFlow.filterNotNull().take(1).collect { courseInfo ->
                trackEvent(
                    AnalyticsEvent.Feed.CourseProfileViewed(
                        courseName = courseInfo.name,
                        source = courseProfileAnalyticsDataHolder.selection,
                    )
                )
            }
        }
    }
}
