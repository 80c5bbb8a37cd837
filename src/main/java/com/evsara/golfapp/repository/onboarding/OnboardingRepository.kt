/*
 * Declares the suspending onboarding operations: fetching a course's login action, creating
 * accounts, validating codes, resetting and updating passwords, logging in, reading saved sign-on
 * data and session flags, and registering a push token.
 */
package com.evsara.golfapp.repository.onboarding

import app.model.AccountRequest
import app.model.LoginInput
import app.model.ResetPasswordInput
import app.model.UpdatePasswordInput
import login.LoginAction
import app.signon.SignOnData

interface OnboardingRepository {

    suspend fun markWelcomeViewed()

    suspend fun getLoginAction(courseName: String): LoginAction

    suspend fun createAccount(request: AccountRequest)

    suspend fun validateCode(token: String, code: String)

    suspend fun resetPassword(input: ResetPasswordInput)

    suspend fun login(input: LoginInput)

    suspend fun getSignOnData(): SignOnData?

    suspend fun isWelcomeViewed(): Boolean

    suspend fun isLogout(): Boolean

    suspend fun registerPushToken(pushNotificationsToken: String?)

    suspend fun updatePassword(input: UpdatePasswordInput)

}
