package promo

import model.AppliedCode

/**
 * What a promo code section shows: the applied code, if any, and whether it offers adding one.
 */
data class PromoCodes(
    val appliedCode: AppliedCode?,
    val showAddOption: Boolean,
)
