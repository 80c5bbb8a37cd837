/*
 * Holds the optional AppliedCode for rewards display, so the value may be null.
 */
package checkout

import model.AppliedCode

data class ReservationRewardsViewData(val applied: AppliedCode?)
