/*
 * Backs the facility details screen. On creation it loads the facility and the weather, maps the
 * facility into view data and publishes a Loaded state through viewState. A second flow, event,
 * carries one-shot effects: chat navigation or chat unavailability. acknowledgeEvent sets event
 * back to its neutral AcknowledgeEvent value.
 */
package com.evsara.golfapp.presentation.ui.home.facilitydetails

import app.analytics.events.AnalyticsEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.golfapp.presentation.usecase.chat.ChatUseCase
import com.evsara.golfapp.presentation.usecase.facility.GetWeatherUseCase
import com.evsara.golfapp.repository.facility.FacilityRepository2
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mapper.FacilityDetailsViewDataMapper
import model.CourseDetailsEffect
import model.CourseDetailsState

@HiltViewModel
class FacilityDetailsViewModel @Inject constructor(
    private val facilityRepository: FacilityRepository2,
    private val getWeatherUseCase: GetWeatherUseCase,
    private val facilityDetailsViewDataMapper: FacilityDetailsViewDataMapper,
    private val startFacilityChatUseCase: ChatUseCase
) : BaseSharedViewModel() {

    private val _viewState = MutableStateFlow<CourseDetailsState>(CourseDetailsState.Loading)
    /**
     * Starts at the neutral AcknowledgeEvent. A StateFlow ignores an emit equal to its current
     * value, so a second ChatUnavailable is dropped unless acknowledgeEvent resets the flow first.
     */
    private val _event = MutableStateFlow<CourseDetailsEffect>(CourseDetailsEffect.AcknowledgeEvent)

    val viewState: StateFlow<CourseDetailsState>
        get() = _viewState

    val event: StateFlow<CourseDetailsEffect>
        get() = _event

    init {
        fetchData()
    }

    private fun fetchData() {
        launchSafely {
            // The three calls run one after another. If any of them throws, the emit below is
            // skipped and viewState stays Loading.
            val facilityDetails = facilityRepository.fetchFacility(false)
            val weather = getWeatherUseCase.execute()
            val courseDetails = facilityDetailsViewDataMapper.map(facilityDetails)
            _viewState.emit(
                CourseDetailsState.Loaded(
                    courseWeather = weather,
                    courseDetails = courseDetails,
                    isChatLoading = false
                )
            )
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Runs on every lifecycle start, so coming back to the screen tracks another view.
        trackEvent(AnalyticsEvent.ScreenViews.FacilityDetailsViewed)
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            _event.emit(CourseDetailsEffect.AcknowledgeEvent)
        }
    }

    // Opens a chat with the facility; reports it as unavailable when no chat id is returned.
    fun onSendMessageClick() {
        val currentState = viewState.value
        // Until the data has loaded there is no state to copy, so the click is ignored.
        if (currentState !is CourseDetailsState.Loaded) {
            return
        }
        launchSafely {
            // Both emits copy the snapshot taken at the click, so the final state is that snapshot
            // with isChatLoading false.
            _viewState.emit(currentState.copy(isChatLoading = true))
            try {
                val chatId = startFacilityChatUseCase.start()
                if (chatId == null) {
                    _event.emit(CourseDetailsEffect.ChatUnavailable)
                } else {
                    _event.emit(CourseDetailsEffect.CourseDetailsEffectNavigate(chatId))
                }
            } finally {
                // Clears the loading flag even when start throws.
                _viewState.emit(currentState.copy(isChatLoading = false))
            }
        }
    }
}
