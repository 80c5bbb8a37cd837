package com.evsara.golfapp.presentation.ui.profile.tab

import analytics.AnalyticsEvents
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
import app.analytics.events.ScreenEvents
import facility.Facility
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.Buddy
import state.ProfileEffect
import state.ProfileUiState

@HiltViewModel
class ProfileViewModel @Inject constructor(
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
     * A StateFlow drops a value equal to the current one, so acknowledgeEvent must reset this to
     * Acknowledged before the same effect can be delivered again.
     */
    private val events = MutableStateFlow<ProfileEffect>(ProfileEffect.Acknowledged)
    fun getEvents(): StateFlow<ProfileEffect> = events

    private var profile: Facility? = null

    private var buddies: List<Buddy> = emptyList()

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
            // Observing starts only after this fetch call returns.
            runSafely { accountRepository.fetchCustomerInfo() }
            observeCustomer()
        }
    }

    private fun observeCustomer() {
        viewModelScope.launch {
            accountRepository.observeCustomerInfo()
                .onEach { invalidateBuddies(false) }
                .collect {
                    val hasScoring = userHasScoringUseCase()
                    uiState.update { state -> state.copy(hasScoring = hasScoring) }
                }
        }
    }


    private fun invalidateBuddies(forced: Boolean) {
        runSafely(ioDispatcher) {
            val buddies = buddyRepository.getBuddies(forced)
            analytics.track(AnalyticsEvents.Buddies.Loaded(buddies.size))
        }
        runSafely(ioDispatcher) { buddyRepository.getBuddyRequests(forced) }
    }

    private fun observeBuddies() {
        viewModelScope.launch {
            // combine emits only once both flows have produced a value. The buddy lists are
            // updated here, before collect maps them.
            buddyRepository.observeBuddies().combine(buddyRepository.observeBuddyStatus()) { result, status ->
                allBuddies = result
                buddies = result.filter { item -> item.status.isAccepted }
                status
            }.onEach { status ->
                uiState.update { it.copy(shimmer = status.isHappening) }
            }.collect {
                uiState.update {
                    it.copy(buddies = profileBuddyViewDataMapper.mapList(buddies, formatUtils))
                }
            }
        }
    }

    private fun observeProfile() {
        viewModelScope.launch {
            accountRepository.observeCustomerInfo().map { customer ->
                facilityRepository.getFacility(customer)
            }.onEach { facility ->
                profile = facility
            }.collect { facility ->
                uiState.update {
                    // A null facility also sets this to true, because null is not equal to NONE.
                    it.copy(chatIsEnabled = facility?.level != FacilityChatLevel.NONE)
                }
            }
        }
    }

    //endregion

    //region [ PUBLIC METHOD ]

    fun onAddBuddyClick() {
        trackEvent(ScreenEvents.Buddies.AddBuddyClick)
        viewModelScope.launch {
            // acknowledgeEvent reverses this with select(true).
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
        runSafely {
            events.emit(ProfileEffect.ContactFacility)
            // Both effects go into one StateFlow, so a collector that runs after this line sees
            // only the second value.
            events.emit(
                startFacilityChatUseCase.start()?.let { phone -> ProfileEffect.Phone(phone) }
                    ?: ProfileEffect.None
            )
        }
    }

    fun onContactUsClick() {
        viewModelScope.launch {
            events.emit(ProfileEffect.ContactUs(
                phone = profile?.phone ?: "",
                enableChat = profile?.level == FacilityChatLevel.ALL
            ))
        }
    }

    override fun a0(owner: LifecycleOwner) {
        super.a0(owner)
        trackEvent(ScreenEvents.Profile.ScreenViewed)
        // Unlike customer updates, this reload is forced.
        invalidateBuddies(true)
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            bottomTabHandler.select(true)
            events.emit(ProfileEffect.Acknowledged)
        }
    }

    //endregion
}
