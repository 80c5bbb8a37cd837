package checkout

import rewards.AppliedCode

/**
 * A null applied value means no code is attached to this reservation.
 */
data class ReservationRewardsViewData(val applied: AppliedCode?)
