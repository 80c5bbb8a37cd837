package com.evsara.golfapp.presentation.ui.feedback

import analytics.AnalyticsEvent.Contact.ContactMessageSentEvent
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
import navigation.BottomNavTab
import state.AlertState

@HiltViewModel
class SendFeedbackViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val accountRepository: AccountRepository,
) : BaseSharedViewModel() {

    // The feedback type arrives as the ordinal of the enum entry, passed as a string argument
    private val feedbackType: BottomNavTab by lazy {
        // Resolved lazily, on first use in sendFeedback. A missing argument, non-numeric text or
        // out-of-range index throws there. Reordering BottomNavTab entries changes which type an
        // existing argument selects.
        BottomNavTab.entries[requireArgument<String>(savedStateHandle, "typeArg").toInt()]
    }

    private val uiState = MutableStateFlow(SendFeedbackUiState())
    fun getUiState(): StateFlow<SendFeedbackUiState> = uiState

    fun onMessageChange(message: String) {
        viewModelScope.launch {
            // Replaces the whole state. Whitespace-only input keeps canSend false.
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
            getMutableState().emit(AlertState.Loading)
            accountRepository.updatePreference(
                value = uiState.value.message.trim(),
                preference = feedbackType
            )
            // There is no else branch, so adding a BottomNavTab entry will not compile until it is
            // mapped here.
            val contactType = when(feedbackType) {
                BottomNavTab.APPLICATION -> ContactMessageSentEvent.ContactType.APPLICATION
                BottomNavTab.COURSE -> ContactMessageSentEvent.ContactType.COURSE
            }
            trackEvent(ContactMessageSentEvent(contactType))
            val successAlert = AlertDefaults(
                title = getResourceProvider().getString(R.string.General_Success_Title),
                message = getResourceProvider().getString(com.evsara.shared.presentation.R.string.SendFeedback_SuccessMessage),
                variant = AlertDefaults.Variant.Default,
                dismissible = true
            )
            // Reached only after the update and tracking succeed, so a throw above never shows the
            // success alert.
            getMutableState().emit(AlertState.AlertEffect(successAlert))
        }
    }
}
