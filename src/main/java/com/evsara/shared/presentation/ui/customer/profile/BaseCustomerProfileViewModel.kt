/*
 * Drives a customer profile screen through two state flows: profileState holds the rendered entry
 * (identity, buddy status, score and feed list), and actionState carries actions that the screen
 * must acknowledge back to None. loadProfileDetails resolves a buddy-request entry, publishes it
 * and asks the subclass to load posts. It then starts observeFeed, which writes each page into the
 * entry's feed. Click handlers read selectedProfile and do nothing until a profile is loaded.
 * Status changes go through updateStatus so that selectedProfile and the entry stay in step. Feed
 * state lives inside the Entry, so a feed update that arrives before an Entry exists is dropped.
 */
package com.evsara.shared.presentation.ui.customer.profile

import alert.AlertState
import androidx.lifecycle.viewModelScope
import buddy.BuddyOperationResult
import buddy.BuddyStatus
import chatmodel.ChatAdminInfo
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.shared.common.models.exceptions.ChatUnavailableException
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.chat.common.wrapper.ChatClientProvider
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.presentation.ui.feed.list.BaseFeedViewModel
import com.evsara.shared.presentation.ui.feed.list.models.FeedListViewState
import com.evsara.shared.presentation.ui.feed.list.utils.FeedItemCallbacks
import com.evsara.shared.presentation.ui.feed.list.utils.FeedUpdateChannel
import com.evsara.shared.presentation.usecase.buddies.search.BuddySearchUseCase
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.buddy.BuddyRepository
import com.evsara.shared.repository.common.utils.PagedResult
import com.evsara.shared.repository.feed.FeedRepository
import com.evsara.shared.repository.feed.resource.BaseFeedPagedResource
import customer.CustomerProfile
import feedmodel.FeedItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mappers.FeedCommentViewDataMapper
import mappers.FeedItemViewDataMapper
import payees.PayeeFilter
import profilestate.ProfileActionState
import profilestate.ProfileScore
import profilestate.ProfileUiState

/**
 * Another customer's profile page: who they are, the buddy action that fits their status, chat
 * and sending BrasaVio, and their posts (the feed). Subclasses say which customer
 * (getCustomerId, the customer id as text), load the feed and save buddy status changes.
 */
abstract class BaseCustomerProfileViewModel(
    feedRepository: FeedRepository,
    feedPagedResource: BaseFeedPagedResource<*>,
    accountRepository: AccountRepository,
    feedItemViewDataMapper: FeedItemViewDataMapper,
    feedCommentViewDataMapper: FeedCommentViewDataMapper,
    feedItemUpdatesDataHolder: FeedUpdateChannel,
    private val feedListOperations: FeedItemCallbacks,
    private val customerSearchProvider: BuddySearchUseCase,
    private val buddyRepository: BuddyRepository,
    private val chatClientProvider: ChatClientProvider,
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
     * addCloseable closes the search use case when this view model is cleared.
     */
    init { addCloseable(customerSearchProvider) }

    /**
     * Stays Empty until loadProfileDetails finds an entry; fetchFeedItems, updateListViewState and
     * onProfileImageClick all treat any non-Entry value as having no profile to work on.
     */
    private val mutableProfileState = MutableStateFlow<ProfileUiState>(ProfileUiState.Empty)
    val profileState: StateFlow<ProfileUiState>
        get() = mutableProfileState

    /**
     * Held as state: the screen acknowledges each action back to None.
     */
    private val mutableActionState = MutableStateFlow<ProfileActionState>(ProfileActionState.None)
    val actionState: StateFlow<ProfileActionState>
        get() = mutableActionState

    /**
     * Null until a profile is loaded; every click handler reads it first and returns when it is
     * null.
     */
    private val selectedProfile = MutableStateFlow<CustomerProfile?>(null)

    /** The loaded profile, each time it is loaded or its status changes. */
    protected val selectedProfileFlow: Flow<CustomerProfile> = selectedProfile.filterNotNull()

    /**
     * The latest page seen by observeFeed, used for hasMore paging and for findFeedItemById; while
     * it is null, loadNextFeedPage requests nothing.
     */
    private var pagedResult: PagedResult<FeedItem>? = null

    protected abstract fun getCustomerName(): String

    /** The customer whose profile this is: their id, as text. */
    protected abstract fun getCustomerId(): String

    /** Whether chatting with the customer is offered. */
    protected abstract fun canLoadDetails(): Boolean

    /** True when the profile was opened with its data already at hand (no forced reload). */
    protected abstract fun hasInitialData(): Boolean

    protected abstract suspend fun isBrasaVioEnabled(): Boolean

    protected open fun onBuddyRemoved(buddyName: String?) {}

    protected open fun onChatUnavailable(message: String?) {}

    protected abstract suspend fun reloadFeed()

    protected abstract suspend fun saveCustomerStatus(
        id: Int,
        name: String,
        username: String?,
        status: BuddyStatus,
    ): BuddyOperationResult?

    /** Connects the signed-in customer to the chat. */
    protected abstract suspend fun fetchChatRoom(): ChatAdminInfo

    /** Loads the customer's posts into the feed resource. */
    protected abstract suspend fun fetchCustomerProfile(customerId: String)

    /** Identifies this profile page (e.g. for analytics). */
    protected abstract fun getProfileSource(): String

    override val feedItemActions: FeedItemCallbacks
        get() = feedListOperations

    override fun onFeedReloaded() {}

    /**
     * Returns the Entry's feed, or an empty profile feed when there is no Entry yet or its feed is
     * still null.
     */
    override suspend fun fetchFeedItems(): FeedListViewState =
        (mutableProfileState.value as? ProfileUiState.Entry)?.feed ?: FeedListViewState.ProfileFeedEmpty()

    override suspend fun updateListViewState(listViewState: FeedListViewState) {
        // Without an Entry there is nowhere to keep the feed, so the update is dropped.
        val entry = mutableProfileState.value as? ProfileUiState.Entry ?: return
        mutableProfileState.emit(entry.copy(feed = listViewState))
    }

    /**
     * Searches only items from pages already observed, so it gives null before the first page or
     * for an item that is not loaded.
     */
    override fun findFeedItemById(id: Int): FeedItem? = pagedResult?.items?.find { it.id == id }

    /**
     * Loads the profile from the server by the customer's guid (the feed opens profiles by it) or,
     * from the buddy lists, by their customer number (the stored copy when the server has none),
     * shows it, then loads the customer's posts.
     */
    protected suspend fun loadProfileDetails() {
        val customerId = getCustomerId()
        // Text that parses as an integer is a customer number, and anything else is a guid. For
        // example, "42" tries PayeeIdFilter(42) and then falls back to getBuddyRequest(42), while
        // "ab-12" uses only the guid filter, with no fallback.
        val id = customerId.toIntOrNull()
        val entry = if (id == null) {
            buddyRepository.findBuddyRequests(PayeeFilter.PayeeGuidFilter(customerId)).firstOrNull()
        } else {
            buddyRepository.findBuddyRequests(PayeeFilter.PayeeIdFilter(id)).firstOrNull()
                ?: buddyRepository.getBuddyRequest(id)
        }
        if (entry == null) {
            // With no entry, only the error view is emitted: profileState keeps its value (Empty
            // on a first load) and no posts are fetched.
            mutableActionState.emit(ProfileActionState.ErrorView(resourceProvider.getString(R.string.General_Error_Message)))
            return
        }
        val profile = CustomerProfile(entry.buddy, entry.status, null)
        // Emitted before the Entry, so selectedProfileFlow and the click handlers already see the
        // profile.
        selectedProfile.emit(profile)
        // feed starts as null, and fetchFeedItems reports an empty feed until observeFeed fills
        // it. Messaging needs both canLoadDetails and BUDDIES, and updateStatus recomputes the
        // same rule.
        mutableProfileState.emit(
            ProfileUiState.Entry(
                name = profile.customer.name,
                username = null,
                avatar = profile.customer.photoUrl.orEmpty(),
                isMessageEnabled = canLoadDetails() && profile.status == BuddyStatus.BUDDIES,
                isBrasaVioEnabled = isBrasaVioEnabled(),
                buddyStatus = profile.status,
                brasaVioLabel = getCustomerName(),
                feed = null,
                score = profile.roundStats?.let { ProfileScore(it.handicap.toString(), it.rounds.toInt().toString()) },
            )
        )
        // Uses the customer's guid, or the requested id text when the guid is empty.
        fetchCustomerProfile(profile.customer.guid.ifEmpty { customerId })
        // Starts only after fetchCustomerProfile returns, so pages are observed once the subclass
        // has begun loading posts.
        observeFeed()
    }

    private fun observeFeed() {
        viewModelScope.launch {
            // Waits for customerLoad to finish before observing any page.
            customerLoad.join()
            feedPagedResource.observePages()
                .onEach { result ->
                    pagedResult = result
                    setFeedItems(result.items)
                }.map { result ->
                    result.items.map { item -> mapFeedItem(item, false) }
                }.catch {
                    // An error goes to processError and ends this collection, and later pages are
                    // not collected by it.
                    processError(it)
                }.collect { items ->
                    updateListViewState(
                        if (items.isEmpty()) FeedListViewState.ProfileFeedEmpty() else FeedListViewState.ProfileFeedLoaded(items)
                    )
                    // Comment updates are followed for the mapped items of the latest page.
                    observeCommentUpdates(items)
                }
        }
    }

    /**
     * The buddy action of the current status: a buddy's options (removing them), otherwise the
     * status change (send, accept or cancel a request) with its result shown.
     */
    fun onActionClick() {
        val profile = selectedProfile.value ?: return
        // For buddies nothing is saved here; the screen only receives ConfirmRemove.
        if (profile.status == BuddyStatus.BUDDIES) {
            viewModelScope.launch { mutableActionState.emit(ProfileActionState.ConfirmRemove) }
            return
        }
        // If the block throws, the action goes back to None so that Processing does not stay on
        // screen.
        runSafely(onError = {
            mutableActionState.emit(ProfileActionState.None)
            false
        }) {
            mutableActionState.emit(ProfileActionState.Processing)
            val customer = profile.customer
            // The customer's email is passed as the username, together with the current status;
            // the new status comes from result.nextStatus.
            val result = saveCustomerStatus(customer.id, customer.name, customer.email, profile.status)
            // A null result ends with the error alert; the profile is left unchanged.
            if (result == null) {
                mutableActionState.emit(ProfileActionState.None)
                mutableState.emit(
                    AlertState.AlertEffect(
                        AlertDefaults(
                            title = resourceProvider.getString(R.string.General_Error_Title),
                            message = resourceProvider.getString(R.string.General_Error_Message),
                            type = AlertDefaults.Type.Error,
                        )
                    )
                )
                return@runSafely
            }
            // The search results get the new status too, before the local profile is updated.
            customerSearchProvider.updateStatus(customer.id, result.nextStatus)
            // Only the status changes, and it takes the value returned by the save.
            updateStatus(profile.copy(status = result.nextStatus))
            mutableActionState.emit(
                ProfileActionState.Dialog(
                    AlertDefaults(
                        title = resourceProvider.getString(R.string.General_Success_Title),
                        message = result.message,
                        type = AlertDefaults.Type.Success,
                    )
                )
            )
        }
    }

    /** Asks before removing the buddy. */
    fun onDeleteBuddyClick() {
        val profile = selectedProfile.value ?: return
        viewModelScope.launch {
            mutableActionState.emit(ProfileActionState.ConfirmDelete(profile.customer.name, isLoading = false))
        }
    }

    fun deleteBuddy() {
        val profile = selectedProfile.value ?: return
        runSafely(onError = {
            mutableActionState.emit(ProfileActionState.None)
            false
        }) {
            // Re-emits the confirmation with isLoading true, so the dialog shows progress while
            // the removal runs.
            mutableActionState.emit(ProfileActionState.ConfirmDelete(profile.customer.name, isLoading = true))
            buddyRepository.removeBuddy(profile.customer.id)
            // Runs only after removeBuddy returns; if removal throws, the search results, profile
            // and hook are left untouched and onError resets the action.
            customerSearchProvider.updateStatus(profile.customer.id, BuddyStatus.NOT_BUDDIES)
            updateStatus(profile.copy(status = BuddyStatus.NOT_BUDDIES))
            onBuddyRemoved(profile.customer.name)
            mutableActionState.emit(ProfileActionState.None)
        }
    }

    /** Opens a chat with the customer. */
    fun onMessageClick() {
        val profile = selectedProfile.value ?: return
        runSafely(onError = {
            mutableActionState.emit(ProfileActionState.None)
            if (it is ChatUnavailableException) {
                onChatUnavailable(it.message)
            }
            false
        }) {
            mutableActionState.emit(ProfileActionState.Processing)
            // Must complete before startChannel; its returned value is not used.
            fetchChatRoom()
            val channelId = chatClientProvider.startChannel(profile.customer.guid)
            // The route is built from the channel id returned for the customer's guid.
            mutableActionState.emit(ProfileActionState.Navigate(NavRoutes.Chat.Messages(channelId).route))
        }
    }

    /** Opens sending BrasaVio to the customer. */
    fun onSendBrasaVioClick() {
        val profile = selectedProfile.value ?: return
        viewModelScope.launch {
            // Uses the numeric customer id as text, not the guid.
            mutableActionState.emit(ProfileActionState.Navigate(NavRoutes.Profile.BrasaVioSend(profile.customer.id.toString()).route))
        }
    }

    /** Shows the profile picture. */
    fun onProfileImageClick() {
        val entry = mutableProfileState.value as? ProfileUiState.Entry ?: return
        // photoUrl null becomes an empty avatar, so there is nothing to open.
        if (entry.avatar.isBlank()) return
        viewModelScope.launch {
            mutableActionState.emit(ProfileActionState.OpenLink(entry.avatar))
        }
    }

    fun loadNextFeedPage() {
        runSafely {
            // A missing page, or hasMore being false, means no request is made.
            if (pagedResult?.hasMore == true) {
                feedPagedResource.loadNextPage()
            }
        }
    }

    fun refreshFeed() {
        runSafely {
            // New pages reach the screen through the observeFeed collector, not through this call.
            reloadFeed()
            feedPagedResource.loadNextPage()
        }
    }

    /**
     * Called by the screen after it handles each action, so that the same action is not handled
     * again.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            mutableActionState.emit(ProfileActionState.None)
        }
    }

    private suspend fun updateStatus(profile: CustomerProfile) {
        // selectedProfile is updated even when no Entry exists, while the entry fields change only
        // for an Entry.
        selectedProfile.emit(profile)
        val entry = mutableProfileState.value as? ProfileUiState.Entry ?: return
        mutableProfileState.emit(
            entry.copy(
                buddyStatus = profile.status,
                isMessageEnabled = canLoadDetails() && profile.status == BuddyStatus.BUDDIES,
            )
        )
    }
}
