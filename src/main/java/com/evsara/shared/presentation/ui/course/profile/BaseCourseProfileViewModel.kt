/*
 * Drives a course profile screen: a profile card sits above a paged feed, and one-shot navigation
 * events are sent to the screen. initData must run first. It loads the course through subclass
 * hooks, publishes the card, fetches the first feed and only then starts observing pages.
 * Observing fills pagedResult and writes the mapped list state into the card. Screen events pass
 * through one state flow that keeps the last event until acknowledgeEvent resets it, and a
 * RefreshFeed value there also acts as the paging guard.
 */
package com.evsara.shared.presentation.ui.course.profile

import androidx.lifecycle.viewModelScope
import com.evsara.shared.common.models.exceptions.ChatUnavailableException
import com.evsara.shared.presentation.ui.chat.common.wrapper.ChatClientProvider
import com.evsara.shared.presentation.ui.feed.list.BaseFeedViewModel
import com.evsara.shared.presentation.ui.feed.list.utils.FeedItemCallbacks
import com.evsara.shared.presentation.ui.feed.list.utils.FeedUpdateChannel
import com.evsara.shared.presentation.usecase.chat.ChatCreationUseCase
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.buddy.BuddyRepository
import com.evsara.shared.repository.common.utils.PagedResult
import com.evsara.shared.repository.feed.FeedRepository
import com.evsara.shared.repository.feed.resource.BaseFeedPagedResource
import feedmodel.FeedItem
import profilestate.ProfileEvent
import profilestate.ProfileItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mappers.FeedCommentViewDataMapper
import mappers.FeedItemViewDataMapper
import com.evsara.shared.presentation.ui.feed.list.models.FeedListViewState
import com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData
import chatmodel.ChatAdminInfo
import alert.AlertState

abstract class BaseCourseProfileViewModel(
    feedRepository: FeedRepository,
    feedPagedResource: BaseFeedPagedResource<*>,
    accountRepository: AccountRepository,
    buddyRepository: BuddyRepository,
    feedItemViewDataMapper: FeedItemViewDataMapper,
    feedCommentViewDataMapper: FeedCommentViewDataMapper,
    feedItemUpdatesDataHolder: FeedUpdateChannel,
    private val feedListOperations: FeedItemCallbacks,
    private val chatClientProvider: ChatClientProvider,
    private val getChatAdminUserIdUseCase: ChatCreationUseCase
) : BaseFeedViewModel(
    feedRepository,
    accountRepository,
    buddyRepository,
    feedPagedResource,
    feedItemViewDataMapper,
    feedCommentViewDataMapper,
    feedItemUpdatesDataHolder
) {

    /**
     * Starts as the footer. updateListViewState and onProfileImageClick do nothing until initData
     * replaces it with a ProfileCard.
     */
    private val profileItem = MutableStateFlow<ProfileItem>(
        ProfileItem.ProfileFooter
    )

    data class CourseInfo(
        val id: Int,
        val name: String,
        val pictureUrl: String,
        val isChatAvailable: Boolean,
        val isInfoPageAvailable: Boolean
    )

    /**
     * Set only inside initData, so onMessageClick before that throws
     * UninitializedPropertyAccessException when it reads the course.
     */
    protected lateinit var courseInfo: CourseInfo

    /**
     * Keeps the last event. Emitting a value equal to the current one does not notify collectors
     * again, which is why acknowledgeEvent resets it between events.
     */
    private val profileEvents = MutableStateFlow<ProfileEvent>(
        ProfileEvent.AcknowledgeEvent
    )

    protected val courseInfoFlow = MutableStateFlow<CourseInfo?>(null)

    /**
     * Null until the first page arrives. Until then findFeedItemById returns null and
     * loadNextFeedPage does nothing.
     */
    protected var pagedResult: PagedResult<FeedItem>? = null

    private fun observeData() {
        viewModelScope.launch {
            // Waits for the base class's customerLoad job before any page is collected.
            customerLoad.join()
            feedPagedResource.observePages()
                .onEach { result ->
                    pagedResult = result
                    setFeedItems(result.items)
                }.map { result ->
                    result.items.map { item ->
                        mapFeedItem(item, false)
                    }
                }.catch {
                    // After catch handles an error, this flow completes and no later pages reach
                    // this collector.
                    processError(it)
                }.collect { items ->
                    updateListViewState(
                        if (items.isEmpty()) FeedListViewState.ProfileFeedEmpty() else FeedListViewState.ProfileFeedLoaded(items)
                    )
                    observeCommentUpdates(items)
                }
        }
    }

    protected abstract suspend fun fetchFeed()

    /**
     * Reads the list state kept inside the card, and falls back to ProfileFeedEmpty while the
     * footer is still shown.
     */
    override suspend fun fetchFeedItems(): FeedListViewState =
        (profileItem.value as? ProfileItem.ProfileCard)?.listViewState ?: FeedListViewState.ProfileFeedEmpty()

    override suspend fun updateListViewState(listViewState: FeedListViewState) {
        // List states produced before the card exists are dropped, not queued.
        val profile = (profileItem.value as? ProfileItem.ProfileCard) ?: return

        this.profileItem.emit(
            profile.copy(listViewState = listViewState)
        )
    }

    /**
     * Searches only the items in the latest snapshot from observeData.
     */
    override fun findFeedItemById(id: Int): FeedItem? = pagedResult?.items?.find {
        it.id == id
    }

    override val feedItemActions: FeedItemCallbacks
        get() = feedListOperations

    /** A reloaded feed is fetched again from its first page, once initData has named the course. */
    override fun onFeedReloaded() {
        if (courseInfoFlow.value != null) refreshFeed()
    }

    /** A post's action (e.g. "Make a Reservation") opens the tee-time search. */
    fun onActionClick(item: FeedItemViewData) {
        viewModelScope.launch {
            getProfileEventsFlow().emit(ProfileEvent.NavigateToSearch)
        }
    }

    protected open fun prepareCourseInfoClick() {
    }

    fun initData() {
        viewModelScope.launch {
            courseInfo = fetchCourseInfo()
            courseInfoFlow.emit(courseInfo)
            // The card is emitted before the feed loads. This way updateListViewState has a card
            // to copy into once pages arrive.
            getProfileItemFlow().emit(
                ProfileItem.ProfileCard(
                    name = courseInfo.name,
                    photoUrl = courseInfo.pictureUrl,
                    isChatButtonActive = courseInfo.isChatAvailable,
                    isPageButtonActive = courseInfo.isInfoPageAvailable
                )
            )
            fetchInitialFeed(courseInfo.id)
            // Started last, so the first collected page finds the card in place and the initial
            // fetch has already run.
            observeData()
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            profileEvents.emit(ProfileEvent.AcknowledgeEvent)
        }
    }

    protected abstract suspend fun fetchCourseInfo(): CourseInfo

    protected abstract suspend fun fetchInitialFeed(id: Int)

    protected abstract fun getRouteName(): String

    fun onProfileImageClick() {
        // The card is read when the click happens. Clicking while the footer shows emits nothing.
        val profileCard = (profileItem.value as? ProfileItem.ProfileCard) ?: return
        viewModelScope.launch {
            getProfileEventsFlow().emit(
                ProfileEvent.ProfileImageClick(
                    profileCard.photoUrl
                )
            )
        }
    }

    fun loadNextFeedPage() {
        runSafely {
            // Skip when there is no next page or a load is already in progress.
            val isAlreadyRequestedRefresh = getProfileEventsFlow().value.let {
                it is ProfileEvent.RefreshFeed
            }
            // Example: hasMore true and current event AcknowledgeEvent leads to a load. A second
            // call before acknowledgeEvent sees RefreshFeed and skips.
            if (pagedResult?.hasMore == true &&
                !isAlreadyRequestedRefresh
            ) {
                getProfileEventsFlow().emit(ProfileEvent.RefreshFeed)
                feedPagedResource.loadNextPage()
            }
        }
    }

    fun refreshFeed() {
        viewModelScope.launch {
            // Unlike loadNextFeedPage, this emits RefreshFeed without checking the current event,
            // then refetches and loads a page.
            getProfileEventsFlow().emit(ProfileEvent.RefreshFeed)
            fetchFeed()
            feedPagedResource.loadNextPage()
        }
    }

    protected open fun onChatUnavailable(message: String?) {

    }

    fun onMessageClick() {

        // For ChatUnavailableException, the handler calls the subclass hook, emits ChatUnavailable
        // with the course name and returns true. Any other error resets the event and returns
        // false to runSafely. Both paths clear the alert first.
        runSafely(
            onError = {
                mutableState.emit(AlertState.None)

                if (it is ChatUnavailableException) {
                    onChatUnavailable(it.message)
                    getProfileEventsFlow().emit(
                        ProfileEvent.ChatUnavailable(
                            courseInfo.name
                        )
                    )
                    return@runSafely true
                }
                acknowledgeEvent()
                false
            }
        ) {
            // The loading alert is cleared on each exit path: success, missing admin info, and the
            // error handler.
            mutableState.emit(AlertState.Loading)

            val chatAdminInfo = getChatAdminInfo()
            // Missing admin info ends the click quietly, with no event emitted.
            if (chatAdminInfo == null) {
                mutableState.emit(AlertState.None)
                return@runSafely
            }

            // The chat target comes from the use case keyed by course id, not from chatAdminInfo.
            val targetUserId = getChatAdminUserIdUseCase(courseInfo.id)
            val channelId = chatClientProvider.startChannel(targetUserId)

            getProfileEventsFlow().emit(
                ProfileEvent.MessageClick(channelId)
            )
            mutableState.emit(AlertState.None)
        }
    }

    protected abstract suspend fun getChatAdminInfo(): ChatAdminInfo?

    fun onCourseInfoClick() {
        viewModelScope.launch {
            // Subclass preparation finishes before the event is emitted. The default does nothing.
            prepareCourseInfoClick()
            getProfileEventsFlow().emit(
                ProfileEvent.CourseInfoClick
            )
        }
    }

    protected fun getProfileEventsFlow(): MutableStateFlow<ProfileEvent> =
        profileEvents

    protected fun getProfileItemFlow(): MutableStateFlow<ProfileItem> =
        profileItem

    /**
     * Exposes the same mutable flows as read-only state to the screen.
     */
    fun observeProfileEvents(): StateFlow<ProfileEvent?> =
        profileEvents

    fun observeProfileItem(): StateFlow<ProfileItem?> =
        profileItem
}
