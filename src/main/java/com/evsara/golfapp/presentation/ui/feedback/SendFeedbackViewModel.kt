/*
 * Holds the feedback draft and sends it through the account repository, tagged with a type read
 * from the navigation arguments. Each edit replaces the UI state with the new message and a
 * `canSend` flag. Sending runs inside `runSafely`: it emits `Loading` on the shared alert state,
 * passes the trimmed message to `updatePreference`, and tracks an analytics event mapped from the
 * type. It then emits a success effect, which the screen consumes by navigating back.
 */
package com.evsara.golfapp.presentation.ui.feedback

import app.analytics.events.AnalyticsEvent.ScreenEvents.ContactMessageSent as ContactMessageSentEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.evsara.golfapp.presentation.R
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.requireArgument
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.repository.account.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import feedback.SendFeedbackUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import bottomnav.BottomNavTab
import alert.AlertState

@HiltViewModel
class SendFeedbackViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val accountRepository: AccountRepository,
) : BaseSharedViewModel() {

    // The feedback type arrives as the ordinal of the enum entry, passed as a string argument
    private val feedbackType: BottomNavTab by lazy {
        // The string is parsed as an index into the enum entries, so "1" selects the second entry.
        // Because the value is lazy, a non-numeric or out-of-range value throws only on first use
        // inside `sendFeedback`.
        BottomNavTab.entries[savedStateHandle.requireArgument<String>("typeArg").toInt()]
    }

    private val uiState = MutableStateFlow(SendFeedbackUiState())
    fun getUiState(): StateFlow<SendFeedbackUiState> = uiState

    fun onMessageChange(message: String) {
        viewModelScope.launch {
            // The whole state is replaced on each edit. A whitespace-only message such as "  "
            // gives `canSend` false.
            uiState.emit(
                SendFeedbackUiState(
                    message = message,
                    canSend = message.isNotBlank()
                )
            )
        }
    }

    fun sendFeedback() {
        runSafely {
            mutableState.emit(AlertState.Loading)
            // The message is trimmed before sending, so " Hi " is sent as "Hi". `canSend` is not
            // checked here.
            accountRepository.updatePreference(
                uiState.value.message.trim(),
                feedbackType
            )
            // The `when` covers both entries with no else branch, so adding a `BottomNavTab` entry
            // requires a new branch here.
            val contactType = when(feedbackType) {
                BottomNavTab.APPLICATION -> ContactMessageSentEvent.ContactType.APPLICATION
                BottomNavTab.COURSE -> ContactMessageSentEvent.ContactType.COURSE
            }
            trackEvent(ContactMessageSentEvent(contactType))
            val successAlert = AlertDefaults(
                title = resourceProvider.getString(R.string.General_Success_Title),
                message = resourceProvider.getString(com.evsara.shared.presentation.R.string.SendFeedback_SuccessMessage),
                type = AlertDefaults.Type.Success,
            )
            // Success is emitted as an effect rather than a dialog, so the screen goes back and
            // the activity shows this alert.
            mutableState.emit(AlertState.AlertEffect(successAlert))
        }
    }
}
