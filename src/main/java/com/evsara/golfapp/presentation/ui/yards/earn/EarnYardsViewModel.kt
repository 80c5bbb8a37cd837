/*
 * Two state flows drive the earn-yards screen: the UI state, which starts as Loading and turns
 * into Content once the repository first emits, and a navigation flag that the screen must reset
 * after it acts on it.
 */
package com.evsara.golfapp.presentation.ui.yards.earn

import androidx.lifecycle.LifecycleOwner
import app.analytics.events.AnalyticsEvent
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.yards.earn.models.EarnYardsNavigationEvent
import com.evsara.shared.presentation.ui.yards.earn.models.EarnYardsUiState
import com.evsara.shared.repository.yards.YardsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import de.YardEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The ways to earn yards, kept up to date from the repository while the screen exists. Tapping one
 * sends the user home to do it.
 */
@HiltViewModel
class EarnYardsViewModel @Inject constructor(
    private val yardsRepository: YardsRepository,
) : BaseSharedViewModel() {

    /**
     * Stays Loading until the first list arrives; an empty list still gives Content.
     */
    private val _uiState = MutableStateFlow<EarnYardsUiState>(EarnYardsUiState.Loading)
    val uiState: StateFlow<EarnYardsUiState>
        get() = _uiState

    private val _navigationEvent = MutableStateFlow<EarnYardsNavigationEvent>(EarnYardsNavigationEvent.None)
    val navigationEvent: StateFlow<EarnYardsNavigationEvent>
        get() = _navigationEvent

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        runSafely {
            // Each list the repository emits replaces the whole Content state, for as long as the
            // flow keeps emitting.
            yardsRepository.observeYardStreaks(false).collect { events ->
                _uiState.emit(EarnYardsUiState.Content(events))
            }
        }
    }

    fun onEventClick(event: YardEvent) {
        trackEvent(AnalyticsEvent.Yards.HowToEarnItemTapped(event.nameValue))
        // A StateFlow emits nothing when it is set to the value it already holds, so
        // resetNavigation must run after each navigation for the next tap to take effect.
        _navigationEvent.value = EarnYardsNavigationEvent.NavigateToHome
    }

    fun resetNavigation() {
        _navigationEvent.value = EarnYardsNavigationEvent.None
    }
}
