package com.evsara.golfapp.repository.onboarding

import app.model.AccountRequest
import app.model.LoginInput
import app.model.ResetPasswordInput
import app.model.UpdatePasswordInput
import app.signon.LoginAction
import app.signon.SignOnData

interface OnboardingRepository {

    /**
     * Records that the welcome screen was viewed.
     */
    suspend fun storeWelcomeScreenViewed()

    suspend fun getLoginAction(courseName: String): LoginAction

    suspend fun createAccount(request: AccountRequest)

    suspend fun validateCode(token: String, code: String)

    suspend fun resetPassword(input: ResetPasswordInput)

    suspend fun login(input: LoginInput)

    /**
     * Returns null when no saved onboarding state can be restored.
     */
    suspend fun getSignOnData(): SignOnData?

    suspend fun hasViewedWelcomeScreen(): Boolean

    suspend fun hasPreviouslyLoggedIn(): Boolean

    /**
     * A null token registers the device without supplying a new push token.
     */
    suspend fun registerDevice(pushNotificationsToken: String?)

    suspend fun updatePassword(input: UpdatePasswordInput)

}
