/*
 * Backs a customer profile screen by supplying facility, buddy, chat and feed behaviour to
 * BaseCustomerProfileViewModel through overrides. onCreate fetches the facility in the background
 * and only then calls loadProfileDetails. fetchCustomerProfile points the shared paged feed
 * resource at this customer's profile feed, and reloadFeed later refreshes that same resource.
 * onStart sets the analytics location and tracks one profile-viewed event from the first selected
 * profile.
 */
package com.evsara.golfapp.presentation.ui.buddies.profile

import com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData
import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventProperty.ActionProperties.ActionLocation.ActionLocationScreen
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import buddy.BuddyStatus
import buddy.BuddyOperationResult
import chatmodel.ChatAdminInfo
import com.evsara.golfapp.presentation.ui.buddies.common.utils.BuddiesAnalyticsDataHolder
import com.evsara.golfapp.presentation.usecase.buddies.operations.BuddyOperationUseCase
import com.evsara.golfapp.presentation.usecase.chat.ConnectChatUserUseCase
import com.evsara.golfapp.repository.facility.FacilityRepository2
import com.evsara.shared.presentation.ui.chat.common.wrapper.ChatClientProvider
import com.evsara.shared.presentation.ui.common.viewmodel.requireArgument
import com.evsara.shared.presentation.ui.customer.profile.BaseCustomerProfileViewModel
import com.evsara.shared.presentation.ui.feed.list.utils.FeedItemCallbacks
import com.evsara.shared.presentation.ui.feed.list.utils.FeedUpdateChannel
import com.evsara.shared.presentation.usecase.buddies.search.BuddySearchUseCase
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.buddy.BuddyRepository
import com.evsara.shared.repository.feed.FeedRepository
import com.evsara.shared.repository.feed.resource.ArgsFeedPagedResource
import com.evsara.shared.repository.brasavio.BrasaVioRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import facility.Facility
import app.chat.models.FacilityChatLevel
import mappers.FeedCommentViewDataMapper
import mappers.FeedItemViewDataMapper
import feedmodel.ProfileFeedQuery
import brasavio.BrasaVioItem
import identifiers.IdGenerator
import javax.inject.Inject
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

@HiltViewModel
class CustomerProfileViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    customerSearchProvider: BuddySearchUseCase,
    buddyRepository: BuddyRepository,
    accountRepository: AccountRepository,
    chatClientProvider: ChatClientProvider,
    feedRepository: FeedRepository,
    feedItemViewDataMapper: FeedItemViewDataMapper,
    feedCommentViewDataMapper: FeedCommentViewDataMapper,
    feedItemUpdatesDataHolder: FeedUpdateChannel,
    feedListOperations: FeedItemCallbacks,
    internalFeedPagedResource: ArgsFeedPagedResource,
    private val brasaVioRepository: BrasaVioRepository,
    private val facilityRepository: FacilityRepository2,
    private val buddyOperationUseCase: BuddyOperationUseCase,
    private val connectChatUserUseCase: ConnectChatUserUseCase,
    private val buddiesAnalyticsDataHolder: BuddiesAnalyticsDataHolder,
) : BaseCustomerProfileViewModel(
        feedRepository,
        internalFeedPagedResource,
        accountRepository,
        feedItemViewDataMapper,
        feedCommentViewDataMapper,
        feedItemUpdatesDataHolder,
        feedListOperations,
        customerSearchProvider,
        buddyRepository,
        chatClientProvider,
    ) {
    /**
     * The id returned by getCustomerId, read once from saved state when the view model is built.
     */
    private val guid: String =
        savedStateHandle.requireArgument("guid")

    /**
     * A missing argument, or any string other than a case-insensitive "true", gives false: "TRUE"
     * becomes true and "yes" becomes false. hasInitialData returns this value.
     */
    private val fromGenericFeed =
        savedStateHandle.get<String>("fromGenericFeed")?.toBoolean()
            ?: false

    /**
     * Set only in onCreate once the facility fetch finishes; getCustomerName, canLoadDetails and
     * isBrasaVioEnabled read it and throw if called before then.
     */
    private lateinit var facility: Facility
    /**
     * Generated once per view model instance, so getProfileSource returns the same value for the
     * view model's whole lifetime.
     */
    private val generatedId: String = IdGenerator.generate()
    /**
     * The same object that is passed to the base class, kept here so fetchCustomerProfile and
     * reloadFeed can set its arguments and refresh it.
     */
    private val argsFeedPagedResource = internalFeedPagedResource

    override fun getCustomerName(): String = facility.name

    override fun getCustomerId(): String = guid

    /**
     * Details can load at any facility chat level except NONE.
     */
    override fun canLoadDetails(): Boolean = facility.chatLevel != FacilityChatLevel.NONE

    override fun hasInitialData(): Boolean = fromGenericFeed

    // Enabled only when the facility allows golf cash and a gift item is available.
    override suspend fun isBrasaVioEnabled(): Boolean {
        // Returning early here skips the repository call when the facility flag is off.
        if (!facility.isBrasaVioEnabled) return false

        val brasaVioItems = brasaVioRepository.getBrasaVioItems()
        // A single GIFT item is enough to enable the feature, and an empty list gives false.
        val giftItem = brasaVioItems.find { it.type == BrasaVioItem.Type.GIFT }

        return giftItem != null
    }

    override fun onBuddyRemoved(buddyName: String?) {
        trackEvent(
            AnalyticsEvent.Buddies.BuddyRemoved(
                ActionLocationScreen.BUDDY_PROFILE,
                buddyName,
            ),
        )
    }

    override fun onChatUnavailable(message: String?) {
        trackEvent(AnalyticsEvent.Chat.ChatUnavailable(message))
    }

    override suspend fun reloadFeed() {
        argsFeedPagedResource.refresh()
    }

    /**
     * Delegates to the buddy operation use case and passes its result, including null, through
     * unchanged.
     */
    override suspend fun saveCustomerStatus(
        id: Int,
        name: String,
        username: String?,
        status: BuddyStatus,
    ): BuddyOperationResult? = buddyOperationUseCase(id, name, username, status)

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        // Sets the location on the shared holder, which also supplies the source for the viewed
        // event below.
        buddiesAnalyticsDataHolder.location = ActionLocationScreen.BUDDY_PROFILE

        owner.lifecycleScope.launch {
            // take(1) tracks only the first profile this collection receives. Each onStart
            // launches a new collection in the owner's lifecycle scope, so at most one event is
            // tracked per start.
            selectedProfileFlow.take(1).collect { profile ->
                trackEvent(
                    AnalyticsEvent.Buddies.BuddyProfileViewed(
                        profile.customer.email,
                        profile.customer.firstName,
                        profile.customer.lastName,
                        buddiesAnalyticsDataHolder.source,
                    ),
                )
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        launchSafely {
            // The facility is assigned before loadProfileDetails runs, and the two steps must stay
            // in this order.
            facility = facilityRepository.fetchFacility(false)
            loadProfileDetails()
        }
    }

    override suspend fun fetchChatRoom(): ChatAdminInfo = connectChatUserUseCase.execute()

    override suspend fun fetchCustomerProfile(customerId: String) {
        // Fetching a profile here only sets the feed arguments: the customer's id as the source
        // tag, with the CUSTOMER feed type.
        argsFeedPagedResource.setArgs(
            ArgsFeedPagedResource.Args(
                ProfileFeedQuery.ProfileFeedSource.ProfileFeedSourceTag(customerId),
                ProfileFeedQuery.ProfileFeedType.CUSTOMER,
            ),
        )
    }

    override fun getProfileSource(): String = generatedId

    /**
     * The action button of one of the customer's posts: reported to the feed's item callbacks as a
     * click on the post.
     */
    fun onActionClick(item: FeedItemViewData) {
        // If no feed item has a matching id, the click is ignored.
        findFeedItemById(item.id)?.let { feedItemActions.onItemClicked(item, it) }
    }
}
