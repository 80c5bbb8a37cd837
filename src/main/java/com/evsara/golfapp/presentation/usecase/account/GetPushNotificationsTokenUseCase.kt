/*
 * Suspends until Firebase Messaging delivers the current registration token, then returns it; a
 * failed token task throws from await.
 */
package com.evsara.golfapp.presentation.usecase.account

import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class GetPushNotificationsTokenUseCase @Inject constructor() {

  suspend operator fun invoke(): String {
    return FirebaseMessaging.getInstance().token.await()
  }
}
