/*
 * Backs the account screen: at construction it reads the app version into a state flow, and a
 * second flow carries one-shot dialog events for the UI to collect. The logout and delete-account
 * clicks only raise a confirmation event, and the UI calls acknowledgeEvent to reset it to None.
 * The actual logOut and deleteAccount work runs through launchSafely, tracking its analytics event
 * before flushing.
 */
package com.evsara.golfapp.presentation.ui.profile.account

import accountui.AccountEvent
import accountui.AccountUiState
import app.analytics.events.AnalyticsEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.golfapp.repository.app.AppConfigRepository
import com.evsara.shared.presentation.ui.chat.common.wrapper.ChatClientProvider
import com.evsara.shared.presentation.ui.common.views.images.utils.ImageCache
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.usecase.buddies.search.BuddySearchUseCase
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.feed.resource.DefaultFeedPagedResource
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class AccountViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val appConfigRepository: AppConfigRepository,
    private val feedPagedResource: DefaultFeedPagedResource,
    private val customerSearchProvider: BuddySearchUseCase,
    private val imageLoaderUtils: ImageCache,
    private val chatClientProvider: ChatClientProvider,
) : BaseSharedViewModel() {
    /**
     * Starts as a default AccountUiState until initData emits the formatted version label.
     */
    private val versionState = MutableStateFlow(AccountUiState())

    /**
     * A StateFlow drops a value equal to the current one, so a repeated confirm event reaches
     * collectors only after it has been reset to None.
     */
    private val eventState = MutableStateFlow<AccountEvent>(AccountEvent.None)

    init {
        initData()
    }

    // Lifecycle observer callback; records that the account screen was viewed.
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        trackEvent(AnalyticsEvent.ScreenEvents.AccountScreenViewedEvent)
    }

    fun onLogoutClick() {
        viewModelScope.launch {
            eventState.emit(AccountEvent.ConfirmLogout)
        }
    }

    fun onDeleteAccountClick() {
        viewModelScope.launch {
            eventState.emit(AccountEvent.ConfirmDeleteAccount)
        }
    }

    /**
     * Resetting to None lets the same confirmation event fire again on a later click.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventState.emit(AccountEvent.None)
        }
    }

    fun deleteAccount() {
        launchSafely {
            // The event is tracked before the flush so it is among the events flushed.
            trackEvent(AnalyticsEvent.ScreenEvents.AccountDeletedEvent)
            accountRepository.clearCache()
            analyticsTracker.flush()
        }
    }

    private fun disconnectChat() {
        createViewModelScope().launch {
            chatClientProvider.disconnect(true)
        }
    }

    private fun initData() {
        launchSafely {
            val appVersion = appConfigRepository.getAppVersion()
            // For example, versionName "2.3.1" with buildNumber 45 yields "v2.3.1 (build 45)".
            versionState.emit(AccountUiState("v${appVersion.versionName} (build ${appVersion.buildNumber})"))
        }
    }

    fun logOut() {
        launchSafely {
            // The logout event is tracked and flushed before signOut clears the account.
            trackEvent(AnalyticsEvent.ScreenEvents.ManualLoggedOutEvent)
            analyticsTracker.flush()
            feedPagedResource.setArgs(null)
            customerSearchProvider.reset()
            accountRepository.signOut()
            imageLoaderUtils.clear(null)
            // Runs last, and it launches its own coroutine, so logOut does not wait for the
            // disconnect.
            disconnectChat()
        }
    }

    /**
     * Both getters expose read-only views, so only this class can emit.
     */
    fun getVersionState(): StateFlow<AccountUiState> = versionState

    fun getEventState(): StateFlow<AccountEvent> = eventState
}
