/*
 * Drives the onboarding welcome screen: it holds the typed email in a view state flow, validates
 * it on continue, asks the repository which login action applies, records analytics and emits a
 * sign-on note for the screen to act on. Notes sit in a StateFlow that starts at NoOpNote, so the
 * screen calls acknowledgeEvent after handling one; otherwise the note stays current and any new
 * collector receives it again. Each start logs a welcome-viewed event and then marks the screen
 * viewed.
 */
package com.evsara.golfapp.presentation.ui.onboarding.welcome

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import alert.AlertState
import app.analytics.events.AnalyticsEvent
import app.auth.mapper.AuthMapper
import com.evsara.golfapp.repository.onboarding.OnboardingRepository
import com.evsara.shared.common.utils.TextNormalizer
import com.evsara.shared.presentation.ui.app.deeplink.BranchLinkHandler
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import giveaway.model.InputFieldViewData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import login.LoginAction
import login.LoginActionType
import app.signon.SignOnNote
import app.signon.WelcomeViewState
import usecase.ValidateInputFieldUseCase
import validation.FieldType
import validation.ValidationResult

@HiltViewModel
class WelcomeViewModel @Inject constructor(
    private val onboardingRepository: OnboardingRepository,
    private val validateInputFieldUseCase: ValidateInputFieldUseCase,
    private val encodingUtils: TextNormalizer,
    private val branchLinkHandler: BranchLinkHandler
) : BaseSharedViewModel() {

    private val mutableViewState = MutableStateFlow(WelcomeViewState())
    val viewState: StateFlow<WelcomeViewState> = mutableViewState

    /**
     * StateFlow drops a value equal to the current one, so resetting to NoOpNote between notes is
     * what lets an equal note be delivered a second time.
     */
    private val events = MutableStateFlow<SignOnNote>(SignOnNote.NoOpNote)
    val eventsFlow: StateFlow<SignOnNote> = events
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        launchRequest {
            // Read the viewed flag before markWelcomeViewed runs. Reading it afterwards would make
            // firstTime false on every launch.
            val viewed = onboardingRepository.isWelcomeViewed()
            val isLogout = onboardingRepository.isLogout()
            trackEvent(
                AnalyticsEvent.Onboarding.WelcomeViewed(
                    firstTime = !viewed,
                    afterLogout = isLogout
                )
            )
            onboardingRepository.markWelcomeViewed()
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch { events.emit(SignOnNote.NoOpNote) }
    }

    fun onContinueClick() {
        // Logged before validation, so the raw text is reported even when it later fails as an
        // email.
        trackEvent(
            AnalyticsEvent.Onboarding.GetStartedBtn(
                email = mutableViewState.value.email.text
            )
        )

        runSafely {
            // The block runs only when validation passes; on an error the message goes into the
            // view state and no loading alert or repository call happens.
            submitEmail { validatedEmail ->
                mutableState.emit(AlertState.Loading)

                val loginAction = onboardingRepository.getLoginAction(validatedEmail)

                val authStep = AuthMapper.toAuthStep(loginAction.type)
                val flowType = AuthMapper.toAuthMode(loginAction.type)
                // Determine if password is needed based on the enum
                val isNewPasswordRequired = when (loginAction.type) {
                    LoginActionType.VALIDATE_EMAIL_OR_CREATE_ACCOUNT -> true
                    LoginActionType.SIGN_IN -> false
                    else -> null
                }

                // isFromFacility gets the three-way value above: true for create-account, false
                // for sign-in, null for any other type such as VALIDATE_EMAIL_OR_CREATE_PASSWORD.
                trackEvent(
                    AnalyticsEvent.Onboarding.AccountStatus(
                        status = authStep,
                        flow = flowType,
                        email = validatedEmail,
                        isFromFacility = isNewPasswordRequired
                    )
                )

                branchLinkHandler.clear()

                // Both validate-email types show the share-account note, with an empty facility
                // name when none is given; every other type goes straight to sign-on with the
                // sanitized email.
                val note = when (loginAction.type) {
                    LoginActionType.VALIDATE_EMAIL_OR_CREATE_ACCOUNT,
                    LoginActionType.VALIDATE_EMAIL_OR_CREATE_PASSWORD -> SignOnNote.ShareAccountNote(
                        loginAction.facilityName.orEmpty(), loginAction
                    )

                    else -> SignOnNote.ToSignOn(
                        encodingUtils.sanitize(validatedEmail), loginAction
                    )
                }

                events.emit(note)
                acknowledgeGeneralEvent()
            }
        }
    }

    /**
     * The error is always reset to null, so a shown validation message clears on the next
     * keystroke.
     */
    fun onEmailChanged(email: String) {
        viewModelScope.launch {
            mutableViewState.emit(
                mutableViewState.value.copy(
                    email = InputFieldViewData(email, null)
                )
            )
        }

    }

    /**
     * Builds the same ToSignOn note that non-validate actions get directly, but reads the email
     * from the current view state, so an edit made after continue is what gets sent.
     */
    fun onShareNoteContinueClick(
        loginAction: LoginAction
    ) {
        viewModelScope.launch {
            events.emit(
                SignOnNote.ToSignOn(
                    encodingUtils.sanitize(mutableViewState.value.email.text), loginAction
                )
            )
        }
    }

    /**
     * Any result other than ValidationError counts as valid. For example, if the text fails as an
     * EMAIL, the field keeps that text plus the message and onInputValid is skipped.
     */
    private suspend fun submitEmail(onInputValid: suspend (String) -> Unit) {
        val email = mutableViewState.value.email.text
        val validationRes = validateInputFieldUseCase.execute(email, FieldType.EMAIL)
        val emailError =
            (validationRes as? ValidationResult.ValidationError)?.message

        if (emailError != null) {
            mutableViewState.emit(mutableViewState.value.copy(email = InputFieldViewData(email, emailError)))
        } else {
            onInputValid(email)
        }
    }
}
