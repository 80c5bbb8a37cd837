/*
 * Builds the profile tab's screen state from the signed-in customer, the facility and the buddy
 * lists, and sends one-off screen effects through a separate flow. On creation it starts the
 * facility and buddy observers, then forces a customer fetch and only afterwards starts collecting
 * the customer flow. Every non-null customer emission refreshes buddies and buddy requests without
 * forcing, while onStart forces that refresh. The collectors cache the facility and buddy lists in
 * fields that the click handlers later read. The screen is expected to call acknowledgeEvent after
 * handling each effect.
 */
package com.evsara.golfapp.presentation.ui.profile.tab

import analytics.AnalyticsProperties
import analytics.EventParam.UserParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.chat.models.FacilityChatLevel
import com.evsara.golfapp.presentation.usecase.chat.ChatUseCase
import com.evsara.golfapp.repository.facility.FacilityRepository2
import com.evsara.shared.common.utils.NumberFormatter
import com.evsara.shared.presentation.ui.app.utils.BottomTabHandler
import com.evsara.shared.presentation.ui.buddies.profile.mappers.ProfileBuddyViewDataMapper
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.usecase.scoring.ScoringAvailabilityPolicy
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.buddy.BuddyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.analytics.events.AnalyticsEvent
import facility.Facility
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import buddy.Buddy
import profile.ContactOptions
import profile.ProfileEffect
import profile.ProfileUiState

@HiltViewModel
class ProfileViewModel @Inject internal constructor(
    private val accountRepository: AccountRepository,
    private val facilityRepository: FacilityRepository2,
    private val buddyRepository: BuddyRepository,
    private val userHasScoringUseCase: ScoringAvailabilityPolicy,
    private val startFacilityChatUseCase: ChatUseCase,
    private val profileBuddyViewDataMapper: ProfileBuddyViewDataMapper,
    private val bottomTabHandler: BottomTabHandler,
    private val formatUtils: NumberFormatter
) : BaseSharedViewModel() {
    private val uiState = MutableStateFlow(ProfileUiState())
    fun getUiState(): StateFlow<ProfileUiState> = uiState

    /**
     * As a StateFlow, this keeps only the latest effect and skips a value equal to the current
     * one, so Acknowledged acts as the resting value between effects.
     */
    private val events = MutableStateFlow<ProfileEffect>(ProfileEffect.Acknowledged)
    fun getEvents(): StateFlow<ProfileEffect> = events

    /**
     * Holds the last facility from observeProfile and stays null until the first fetch finishes;
     * observeCustomer and onContactUsClick read it.
     */
    private var profile: Facility? = null

    private var buddies: List<Buddy> = emptyList()

    /**
     * Holds the buddies plus status.alreadySelected, and serves as the fallback lookup in
     * onBuddyClick.
     */
    private var allBuddies: List<Buddy> = emptyList()
    //region [ CONSTRUCTORS ]

    init {
        observeProfile()
        observeBuddies()
        fetchData()
    }

    //endregion

    //region [ PRIVATE METHOD ]

    private fun fetchData() {
        viewModelScope.launch {
            // runSafely lets a failed fetch fall through, so the customer collector below starts
            // whether or not the forced fetch succeeded.
            runSafely { accountRepository.fetchCustomerInfo(true) }
            observeCustomer()
        }
    }

    private fun observeCustomer() {
        viewModelScope.launch {
            accountRepository.observeCustomerInfo()
                // None once signed out (the customer's table is emptied)
                .filterNotNull()
                .onEach { invalidateBuddies(false) }
                .collect { customer ->
                    val hasScoring = profile?.let { userHasScoringUseCase(customer.isAdmin, it.scoringAvailability) } ?: false
                    // hasScoring is false while profile is still null; observeProfile sets it
                    // again once a facility arrives. A blank picture URL becomes a null avatar,
                    // and a blank username shows the email instead.
                    uiState.update { state ->
                        state.copy(
                            hasScoring = hasScoring,
                            displayName = "${customer.firstName} ${customer.lastName}",
                            avatar = customer.pictureUrl.ifBlank { null },
                            yardsBalance = formatUtils.formatPlain(customer.yards.toDouble()),
                            subtitle = customer.username.ifBlank { customer.email },
                            showAccountReminder = !customer.isValidated,
                        )
                    }
                }
        }
    }


    /**
     * The flag is passed straight to the repository: false on each customer emission and true from
     * onStart. Each call has its own runSafely, so a failed buddies call does not skip the
     * requests call.
     */
    private fun invalidateBuddies(forced: Boolean) {
        runSafely {
            val buddies = buddyRepository.getBuddies(forced)
            analyticsTracker.identify(AnalyticsProperties().addProperty(UserParams.BuddiesNumber(buddies.size)))
        }
        runSafely { buddyRepository.getBuddyRequests(forced) }
    }

    private fun observeBuddies() {
        viewModelScope.launch {
            // combine emits only once both flows have produced a value. The buddy lists are
            // updated here, before collect maps them; the received requests are listed after the
            // buddies.
            buddyRepository.observeBuddies().combine(buddyRepository.observeBuddyStatus()) { result, status ->
                allBuddies = result + status.alreadySelected
                buddies = result
                status
            }.onEach { status ->
                uiState.update { it.copy(shimmer = false) }
            }.collect { status ->
                uiState.update {
                    it.copy(buddies = profileBuddyViewDataMapper.map(ProfileBuddyViewDataMapper.Key(buddies, status.alreadySelected)))
                }
            }
        }
    }

    private fun observeProfile() {
        viewModelScope.launch {
            // Each customer emission, null included, refetches the facility without forcing;
            // hasScoring is only recomputed when a customer is present.
            accountRepository.observeCustomerInfo().map { customer ->
                facilityRepository.fetchFacility(false).also { facility ->
                    if (customer != null) {
                        uiState.update { it.copy(hasScoring = userHasScoringUseCase(customer.isAdmin, facility.scoringAvailability)) }
                    }
                }
            }.onEach { facility ->
                profile = facility
            }.collect { facility ->
                uiState.update {
                    // Chat counts as enabled for any level other than NONE, whereas the contact
                    // sheet offers chat only at ALL.
                    it.copy(chatIsEnabled = facility?.chatLevel != FacilityChatLevel.NONE)
                }
            }
        }
    }

    //endregion

    //region [ PUBLIC METHOD ]

    fun onAddBuddyClick() {
        trackEvent(AnalyticsEvent.Buddies.AddNewBuddyButton)
        viewModelScope.launch {
            // The tab selection is turned off here and turned back on in acknowledgeEvent.
            bottomTabHandler.select(false)
            events.emit(ProfileEffect.AddBuddy)
        }
    }

    fun onBuddyClick(id: Int) {
        viewModelScope.launch {
            // Accepted buddies first, then every known buddy
            val buddy = buddies.firstOrNull { item -> item.id == id } ?:
                allBuddies.firstOrNull { item -> item.id == id } ?: return@launch
            events.emit(ProfileEffect.BuddyClicked(buddy.name))
        }
    }

    fun onContactFacilityClick() {
        // On failure the loading state is replaced with None, and the handler returns false.
        runSafely(onError = {
            events.emit(ProfileEffect.None)
            false
        }) {
            events.emit(ProfileEffect.ShowLoading)
            // A null channel id from start also ends with None, so the loading effect never stays
            // current.
            events.emit(
                startFacilityChatUseCase.start()?.let { channelId -> ProfileEffect.OpenLink(channelId) }
                    ?: ProfileEffect.None
            )
        }
    }

    fun onContactUsClick() {
        viewModelScope.launch {
            events.emit(ProfileEffect.ShowContactSheet(ContactOptions(
                phone = profile?.phone ?: "",
                enableChat = profile?.chatLevel == FacilityChatLevel.ALL
            )))
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        trackEvent(AnalyticsEvent.ScreenEvents.ProfileScreenViewedEvent)
        // Each start forces a refresh of buddies and requests, which also updates the buddy count
        // sent to analytics.
        invalidateBuddies(true)
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            bottomTabHandler.select(true)
            // This resets the flow, so a repeat of the same effect, such as a second AddBuddy, is
            // emitted again instead of being skipped as equal.
            events.emit(ProfileEffect.Acknowledged)
        }
    }

    //endregion
}
