/*
 * Drives an email-change confirmation screen. On creation it fills the header, listens for a code
 * arriving by deep link and, after a short delay, requests an email code unless a full-length code
 * is already present. Screen state lives in uiStateFlow, while one-shot signals go through
 * eventFlow, which acknowledgeEvent resets to None so that an identical later event still counts
 * as a change. Sending a code starts a countdown whose latest value is shown when the user asks to
 * resend. Validation, from the confirm button or a deep link, calls the repository and then emits
 * EmailUpdated; subclasses supply the email and the sendVerification hook.
 */
package com.evsara.shared.presentation.ui.profile.email.confirm

import alert.AlertState
import app.analytics.events.AnalyticsEvent
import analytics.EventParam
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.common.utils.timerFlow
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.app.deeplink.BranchLinkHandler
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText
import com.evsara.shared.repository.account.AccountRepository
import viewstate.ConfirmEmailUpdateViewState
import confirmemail.ResendCodeInfo
import viewevent.ConfirmEmailUpdateEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BaseConfirmEmailUpdateViewModel(
    private val accountRepository: AccountRepository,
    private val branchLinkHandler: BranchLinkHandler,
    private val dateUtils: DateTimeUtils
) : BaseSharedViewModel() {

    // StateFlow to hold current UI state
    private val uiStateFlow = MutableStateFlow(ConfirmEmailUpdateViewState())

    // StateFlow for one-time events
    private val eventFlow = MutableStateFlow<ConfirmEmailUpdateEvent>(ConfirmEmailUpdateEvent.None)
    /**
     * Stays null until the first successful code send starts a countdown; while it is null, the
     * resend dialog gets no remaining time.
     */
    private val countdownFlow = MutableStateFlow<Long?>(null)
    private var countdownJob: Job? = null
    /**
     * Used only for analytics. It starts at zero and is never reset, so the first retry reports 1.
     */
    private var codeRequestCount = 0
    /**
     * Set only when a code arrives by deep link. It makes back emit Close instead of NavigateBack
     * and is reported negated in the validation event.
     */
    private var isUpdating: Boolean = false

    protected abstract val email: String
    /**
     * Called with true after a code is sent, and with false after validation or on back.
     */
    protected abstract suspend fun sendVerification(isUpdating: Boolean)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initData()
    }

    private fun initData() {
        launchSafely {
            uiStateFlow.update { state ->
                state.copy(
                    header = state.header.copy(
                        title = resourceProvider.getString(R.string.UpdateEmail_Title),
                        subtitle = HighlightedText(
                            resourceProvider.formatString(R.string.SignOnCode_SignIn_Subtitle, email),
                            email
                        )
                    )
                )
            }
            observeDeepLinkData()
            // The pause lets a deep-link code fill the state first. If that code's length matches
            // codeLength, for example six characters against a codeLength of 6, no email code is
            // requested.
            delay(300)
            if (uiStateFlow.value.code.length != uiStateFlow.value.codeLength) {
                sendCode()
            }
        }
    }

    fun onEmailChanged(value: String) {
        viewModelScope.launch {
            val currentState = uiStateFlow.value
            uiStateFlow.value = currentState.copy(code = value)
        }
    }


    fun onResendCodeClick() {
        viewModelScope.launch {
            val analyticsEvent = AnalyticsEvent.Onboarding.DidntReceiveEmailBtn(
                EventParam.AccountParams.AccountStatus.AccountStep.UPDATE_EMAIL,
                EventParam.AccountParams.FlowParam.FlowType.UPDATE_EMAIL
            )
            trackEvent(analyticsEvent)
            // Formats the countdown's current value; before any countdown this is null, and
            // ResendCodeInfo gets a null time.
            val timeLeft = countdownFlow.value?.let { time ->
                dateUtils.formatRemainingTime(time, true, true)
            }
            eventFlow.emit(ConfirmEmailUpdateEvent.ShowResendCode(ResendCodeInfo(timeLeft, email)))
        }
    }

    fun onBackClick() {
        viewModelScope.launch {
            eventFlow.emit(
                if (isUpdating) ConfirmEmailUpdateEvent.Close
                else ConfirmEmailUpdateEvent.NavigateBack
            )
            sendVerification(false)
        }
    }

    fun onConfirmClick() {
        validateCode()
    }

    private fun startCountdown() {
        // Cancelling the previous job keeps a retry from running two timers that both write
        // countdownFlow.
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            val totalSeconds = 30_000L
            // Puts the start value in countdownFlow as soon as the job begins, before timerFlow's
            // values arrive.
            countdownFlow.emit(totalSeconds)
            timerFlow(totalSeconds).collect {
                countdownFlow.value = it
            }
        }
    }

    private fun validateCode() {
        // On failure the error goes into the view state with isLoading cleared. On success the
        // loading alert wraps the repository call, then sendVerification(false) runs and
        // EmailUpdated is emitted before the alert is cleared.
        runSafely(
            onError = {
                uiStateFlow.emit(uiStateFlow.value.copy(error = handleGenericError(it), isLoading = false))
                false
            },
            block = {
                mutableState.emit(AlertState.Loading)
                accountRepository.validateCode(uiStateFlow.value.code, email)
                trackEvent(
                    AnalyticsEvent.Onboarding.CodeValidatedSuccessfully(
                        !isUpdating,
                        EventParam.AccountParams.AccountStatus.AccountStep.UPDATE_EMAIL,
                        EventParam.AccountParams.FlowParam.FlowType.UPDATE_EMAIL
                    )
                )
                sendVerification(false)
                eventFlow.emit(ConfirmEmailUpdateEvent.EmailUpdated)
                mutableState.emit(AlertState.None)
            }
        )
    }

    private fun sendCode() {
        // On failure the SendingCode event is replaced with None. The countdown starts only after
        // the repository call succeeds.
        launchSafely(
            onError = {
                acknowledgeEvent()
                false
            },
            block = {
                eventFlow.emit(ConfirmEmailUpdateEvent.SendingCode)
                accountRepository.sendCode(email)
                sendVerification(true)
                trackEvent(AnalyticsEvent.Onboarding.EmailCodeSent)
                acknowledgeEvent()
                startCountdown()
            }
        )
    }

    // Uses the first code delivered through a deep link
    private fun observeDeepLinkData() {
        viewModelScope.launch {
            // Only the first non-null code is taken, so later deep links are ignored by this view
            // model, and that code is validated at once.
            branchLinkHandler.observe()
                .map { it?.code }
                .filterNotNull()
                .take(1)
                .collect { code ->
                    isUpdating = true
                    uiStateFlow.update { it.copy(code = code) }
                    // validateCode reads the code from the state, so the update above must happen
                    // first.
                    validateCode()
                }
        }
    }

    fun retryCode() {
        codeRequestCount++
        val analyticsEvent = AnalyticsEvent.Onboarding.ResendEmailBtn(
            codeRequestCount,
            EventParam.AccountParams.AccountStatus.AccountStep.UPDATE_EMAIL,
            EventParam.AccountParams.FlowParam.FlowType.UPDATE_EMAIL
        )
        trackEvent(analyticsEvent)
        sendCode()
    }

    /**
     * Public so the screen can clear an event once it has handled it; sendCode also calls it after
     * sending.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventFlow.emit(ConfirmEmailUpdateEvent.None)
        }
    }

    fun getUiState(): StateFlow<ConfirmEmailUpdateViewState> = uiStateFlow
    /**
     * Because this is a StateFlow, a new collector sees the latest event until it is acknowledged.
     */
    fun getEvents(): StateFlow<ConfirmEmailUpdateEvent> = eventFlow

}
