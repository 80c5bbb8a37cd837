/*
 * Performs the buddy action that follows from the current relationship status: send, cancel or
 * accept a request. Each branch calls the repository first, then tracks an analytics event tagged
 * with the holder's location and the username, and finally returns a message plus the status the
 * UI should show next. If the repository call throws, no event is tracked and nothing is returned.
 */
package com.evsara.golfapp.presentation.usecase.buddies.operations

import app.analytics.events.AnalyticsEvent
import buddy.BuddyOperationResult
import com.evsara.golfapp.presentation.ui.buddies.common.utils.BuddiesAnalyticsDataHolder
import com.evsara.shared.common.analytics.Analytics
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import com.evsara.shared.repository.buddy.BuddyRepository
import javax.inject.Inject
import buddy.BuddyStatus

class BuddyOperationUseCase @Inject constructor(
  private val buddyRepository: BuddyRepository,
  private val resourceProvider: ResourceProvider,
  private val analyticsTracker: Analytics,
  private val buddiesAnalyticsDataHolder: BuddiesAnalyticsDataHolder
) {

  suspend operator fun invoke(
    personId: Int,
    buddyName: String,
    buddyUsername: String?,
    buddyStatus: BuddyStatus
  ): BuddyOperationResult? {
    // Statuses other than the three handled, such as BUDDIES, yield null, so the caller must treat
    // null as no action taken.
    return when (buddyStatus) {
      BuddyStatus.NOT_BUDDIES -> {
        buddyRepository.sendBuddyRequest(personId)
        analyticsTracker.trackAction(
          AnalyticsEvent.Buddies.BuddyRequestSent(buddiesAnalyticsDataHolder.location, buddyUsername)
        )

        BuddyOperationResult(
          message = resourceProvider.getString(R.string.AddBuddy_RequestSuccess),
          nextStatus = BuddyStatus.REQUEST_SENT
        )
      }

      // Cancelling a pending request uses removeBuddy, returning the pair to NOT_BUDDIES.
      BuddyStatus.REQUEST_SENT -> {
        buddyRepository.removeBuddy(personId)
        analyticsTracker.trackAction(
          AnalyticsEvent.Buddies.BuddyRequestCanceled(buddiesAnalyticsDataHolder.location, buddyUsername)
        )

        BuddyOperationResult(
          message = resourceProvider.getString(R.string.AddBuddy_CancelSuccess),
          nextStatus = BuddyStatus.NOT_BUDDIES
        )
      }

      BuddyStatus.REQUEST_RECEIVED -> {
        buddyRepository.acceptBuddyRequest(personId)
        analyticsTracker.trackAction(
          AnalyticsEvent.Buddies.BuddyRequestAccepted(buddiesAnalyticsDataHolder.location, buddyUsername)
        )

        // Only the accept message is formatted with the buddy's name.
        BuddyOperationResult(
          message = resourceProvider.formatString(R.string.AddBuddy_AcceptSuccess, buddyName),
          nextStatus = BuddyStatus.BUDDIES
        )
      }

      else -> null
    }
  }
}
