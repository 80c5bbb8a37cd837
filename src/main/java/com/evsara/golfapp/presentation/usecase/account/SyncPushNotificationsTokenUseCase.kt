/*
 * Requests the Firebase Messaging token and, on success, uploads it through the onboarding
 * repository in a detached coroutine. Upload errors are logged and reported to Crashlytics, never
 * thrown to the caller.
 */
package com.evsara.golfapp.presentation.usecase.account

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.evsara.golfapp.repository.onboarding.OnboardingRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class SyncPushNotificationsTokenUseCase @Inject constructor(
  private val onboardingRepository: OnboardingRepository
) {

  fun sync() {
    FirebaseMessaging.getInstance().token.addOnSuccessListener { registerTokenForApi(it) }
  }

  private fun registerTokenForApi(token: String) {
    // No parent job here, so the upload runs independently of whoever called sync.
    val scope = CoroutineScope(SupervisorJob())
    scope.launch {
      try {
        onboardingRepository.registerPushToken(token)
      } catch (error: Throwable) {
        Timber.e(error)
        FirebaseCrashlytics.getInstance().recordException(error)
      }
    }
  }
}
