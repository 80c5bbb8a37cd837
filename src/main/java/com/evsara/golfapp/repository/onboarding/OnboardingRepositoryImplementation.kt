/*
 * Implements the onboarding repository over a network customer service and two local stores,
 * running every public method on the IO dispatcher from dispatcherProvider. Account creation and
 * login both finish in onLoggedIn, which stores two values from the session response, completes
 * onboarding and schedules a reminder. getLoginAction first calls ensureDeviceId, then saves the
 * course name, step value and facility name that getSignOnData later reads back. registerPushToken
 * writes a device id and push token to the session store before the registration request and
 * undoes those writes if the request fails.
 */
package com.evsara.golfapp.repository.onboarding

import android.os.Build
import analytics.EventParam.UserParams
import apierrors.toApiException
import app.analytics.events.AnalyticsEvent.AppEvents
import app.mapper.toCreateAccountRequestDto
import app.mapper.toLoginRequestDto
import app.mapper.toResetPasswordRequestDto
import app.mapper.toUpdatePasswordFromResetRequestDto
import app.model.AccountRequest
import app.model.LoginInput
import app.model.ResetPasswordInput
import app.model.UpdatePasswordInput
import login.LoginAction
import login.LoginActionType
import app.signon.SignOnData
import app.signon.mapper.toLoginAction
import com.google.firebase.installations.FirebaseInstallations
import com.evsara.golfapp.repository.commons.utils.YardsReminderProvider
import com.evsara.golfapp.storage.onboarding.OnboardingStore
import com.evsara.golfapp.storage.session.SessionStore
import com.evsara.shared.common.analytics.Analytics
import com.evsara.shared.common.dispatchers.DispatcherProvider
import com.evsara.shared.networkservice.api.customer.dto.AccountSessionResponseDto
import com.evsara.shared.networkservice.api.customer.dto.GetLoginActionRequestDto
import com.evsara.shared.networkservice.api.customer.dto.RegisterDeviceRequestDto
import com.evsara.shared.networkservice.api.customer.dto.ValidateCodeRequestDto
import com.evsara.shared.networkservice.common.models.handleError
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.networkservice.common.models.unwrapUnit
import customerapi.CustomerService
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * All collaborators are injected; the only object obtained here is the FirebaseInstallations
 * instance used in registerPushToken.
 */
class OnboardingRepositoryImplementation @Inject constructor(
    private val customerService: CustomerService,
    private val sessionDataStore: SessionStore,
    private val onboardingDataStore: OnboardingStore,
    private val analyticsTracker: Analytics,
    private val yardsReminderProvider: YardsReminderProvider,
    private val dispatcherProvider: DispatcherProvider
) : OnboardingRepository {

    /**
     * Takes only the first value the access-token flow emits. If that value is null, or the flow
     * completes without emitting, it calls registerPushToken(null), which sends whatever push
     * token is already stored.
     */
    private suspend fun ensureDeviceId() {
        val deviceId = sessionDataStore.observeAccessToken().firstOrNull()
        if (deviceId != null) return

        registerPushToken(null)
    }

    /**
     * This is the shared tail of createAccount and login. storeSessionKeys throws on a missing
     * value, so onboarding is completed and the reminder scheduled only after both values were
     * written.
     */
    private suspend fun onLoggedIn(dto: AccountSessionResponseDto?) {
        storeSessionKeys(dto)
        onboardingDataStore.completeOnboarding()
        yardsReminderProvider.scheduleReminder()
    }

    private suspend fun storeSessionKeys(dto: AccountSessionResponseDto?) {
        // error() throws IllegalStateException, so a null response, customerId or authToken aborts
        // before anything is written. After this line, dto is smart-cast to non-null.
        val customerId = dto?.customerId ?: error("Failed to get customerId")
        val authToken = dto.authToken ?: error("Failed to get authToken")
        withContext(dispatcherProvider.io()) {
            sessionDataStore.setUserName(customerId)
            sessionDataStore.setEmail(authToken)
            sessionDataStore.refreshSession()
        }
    }

    /**
     * Calls signOut on the session store and writes nothing to the onboarding store.
     */
    override suspend fun markWelcomeViewed() {
        withContext(dispatcherProvider.io()) {
            sessionDataStore.signOut()
        }
    }

    /**
     * If unwrap throws, no onboarding value is saved, because all the writes sit in the also block
     * after the mapping.
     */
    override suspend fun getLoginAction(courseName: String): LoginAction {
        return withContext(dispatcherProvider.io()) {
            ensureDeviceId()

            customerService
                .getLoginAction(GetLoginActionRequestDto(courseName))
                .unwrap()
                .toLoginAction()
                .also { data ->
                    onboardingDataStore.setHomeCourseName(courseName)
                    // The raw status value is saved. getSignOnData maps it back and returns null
                    // if LoginActionType.fromValue does not recognise it.
                    onboardingDataStore.setCurrentStep(data.type.value)
                    // A null facility name leaves any previously saved tee name in place, so
                    // getSignOnData may pair it with the new step.
                    data.facilityName?.let { teeName ->
                        onboardingDataStore.setSelectedTeeName(teeName)
                    }
                }
        }
    }

    override suspend fun createAccount(request: AccountRequest) {
        withContext(dispatcherProvider.io()) {
            val dto = request.toCreateAccountRequestDto()

            // This when is used as a value without an else branch, so a new AccountRequest subtype
            // stops compilation until it is mapped here. Both password variants share
            // createFullAccount, and one DTO serves every branch.
            val response = when (request) {
                is AccountRequest.WithEmail ->
                    customerService.createEmailAccount(dto)
                is AccountRequest.WithPhone ->
                    customerService.createPhoneAccount(dto)
                is AccountRequest.WithEmailAndPassword,
                is AccountRequest.WithPhoneAndPassword ->
                    customerService.createFullAccount(dto)
            }

            // onLoggedIn accepts a nullable DTO and fails on null itself.
            onLoggedIn(response.unwrap())
        }
    }

    override suspend fun validateCode(token: String, code: String) {
        withContext(dispatcherProvider.io()) {
            // The unwrapped result is discarded, so this call only succeeds or throws, and no
            // local state changes.
            customerService
                .validateCode(ValidateCodeRequestDto(token, code))
                .unwrap()
        }
    }

    override suspend fun resetPassword(input: ResetPasswordInput) {
        withContext(dispatcherProvider.io()) {
            val request = input.toResetPasswordRequestDto()

            val response = when (input) {
                is ResetPasswordInput.Email -> customerService.resetPasswordByEmail(request)
                is ResetPasswordInput.Phone -> customerService.resetPasswordByPhone(request)
            }

            // Only success or failure matters here; unlike login, nothing is stored locally.
            response.unwrapUnit()
        }
    }

    override suspend fun login(input: LoginInput) {
        withContext(dispatcherProvider.io()) {
            val request = input.toLoginRequestDto()

            val response = when (input) {
                is LoginInput.Email -> customerService.loginByEmail(request)
                is LoginInput.Phone -> customerService.loginByPhone(request)
            }

            // Follows the same path as createAccount: the unwrapped session goes to onLoggedIn.
            onLoggedIn(response.unwrap())
        }
    }

    /**
     * Returns null if no tee name or step was ever saved, or if the saved step is not a known
     * LoginActionType. The course name alone may be null and is passed through. Example: on a
     * fresh install, getLoginAction may return no facility name; then no tee name exists and this
     * returns null.
     */
    override suspend fun getSignOnData(): SignOnData? = withContext(dispatcherProvider.io()) {
        val teeName = onboardingDataStore.getSelectedTeeName() ?: return@withContext null
        val step = onboardingDataStore.getCurrentStep() ?: return@withContext null
        val loginStatus = LoginActionType.fromValue(step) ?: return@withContext null
        val userCourseName = onboardingDataStore.getHomeCourseName()

        SignOnData(teeName, loginStatus, userCourseName)
    }

    override suspend fun isWelcomeViewed(): Boolean =
        withContext(dispatcherProvider.io()) {
            // A flow that emits null, or completes without emitting, counts as false.
            sessionDataStore.observeIsGuest().firstOrNull() ?: false
        }

    override suspend fun isLogout(): Boolean =
        withContext(dispatcherProvider.io()) {
            // Uses the same first-value rule as isWelcomeViewed, reading the logged-in flow.
            sessionDataStore.observeIsLoggedIn().firstOrNull() ?: false
        }

    /**
     * Null means "register with the stored push token", which is how ensureDeviceId calls it.
     */
    override suspend fun registerPushToken(pushNotificationsToken: String?) {
        withContext(dispatcherProvider.io()) {
            val storedDeviceId = sessionDataStore.observeAccessToken().firstOrNull()
            val storedPushNotificationsToken = sessionDataStore.observeRefreshToken().firstOrNull()

            // The push token is already registered.
            if (pushNotificationsToken != null && pushNotificationsToken == storedPushNotificationsToken) {
                // A null argument never returns here, so registerPushToken(null) always reaches
                // registerDevice.
                return@withContext
            }

            // A stored device id is reused. Otherwise the installation id is fetched, and await
            // throws on a failed task before any write.
            val deviceId = storedDeviceId ?: FirebaseInstallations.getInstance().id.await()

            if (storedDeviceId == null) {
                // Only a newly fetched id is written, and that write is what the error handler
                // undoes.
                sessionDataStore.setRefreshToken(deviceId)
            }

            if (pushNotificationsToken != null) {
                sessionDataStore.setUserId(pushNotificationsToken)
            }

            // With a null argument, the stored push token is sent, or an empty string if none is
            // stored.
            customerService
                .registerDevice(
                    RegisterDeviceRequestDto(
                        pushNotificationsToken ?: storedPushNotificationsToken.orEmpty(),
                        Build.MANUFACTURER,
                        Build.MODEL,
                        Build.VERSION.RELEASE,
                        deviceId
                    )
                )
                .handleError { error ->
                    if (storedDeviceId == null) sessionDataStore.clearCache()
                    // Each cleanup runs only when its matching write above happened.
                    if (pushNotificationsToken != null) sessionDataStore.restoreSession()

                    // Throwing here skips the analytics calls below, and the caller receives the
                    // API exception after the cleanup.
                    throw error.toApiException()
                }

            // Reached only after a successful registration; the device id is tracked both as an
            // action and through trackScreen as a user parameter.
            analyticsTracker.trackAction(AppEvents.DeviceRegistered(deviceId))
            analyticsTracker.trackScreen(UserParams.DeviceId(deviceId))
        }
    }

    override suspend fun updatePassword(input: UpdatePasswordInput) {
        withContext(dispatcherProvider.io()) {
            val request = input.toUpdatePasswordFromResetRequestDto()
            // Nothing is stored locally; the call either succeeds or throws.
            customerService.updatePassword(request).unwrapUnit()
        }
    }
}
