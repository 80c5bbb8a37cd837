/*
 * Outcomes of promo-code entry are an input with a loading flag, or a submitted, dismissed or
 * failed object carrying no data.
 */
package app.cash.state

import giveaway.model.InputFieldViewData

sealed interface AddPromoCodeState {
    data class AddPromoCode(val input: InputFieldViewData, val isButtonLoading: Boolean) :
        AddPromoCodeState

    object Submitted : AddPromoCodeState
    object Dismissed : AddPromoCodeState
    object Failed : AddPromoCodeState
}
