/*
 * Grants scoring for AVAILABLE, for ADMIN_ONLY only when the user is an admin, and otherwise
 * denies it.
 */
package com.evsara.shared.presentation.usecase.scoring

import facility.ScoringAvailability
import javax.inject.Inject

class ScoringAvailabilityPolicy @Inject constructor() {

    operator fun invoke(
        isAdmin: Boolean,
        scoringAvailabilityType: ScoringAvailability,
    ): Boolean {
        // && binds tighter than ||, so isAdmin only affects ADMIN_ONLY.
        return scoringAvailabilityType == ScoringAvailability.AVAILABLE ||
            scoringAvailabilityType == ScoringAvailability.ADMIN_ONLY && isAdmin
    }

}
