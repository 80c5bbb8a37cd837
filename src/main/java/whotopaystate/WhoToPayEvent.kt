package whotopaystate

import app.user.fields.SignupField

/**
 * One-off events of the who-to-pay screen; the screen acknowledges each back to
 * AcknowledgeEvent.
 */
sealed class WhoToPayEvent {
    object AcknowledgeEvent : WhoToPayEvent()

    /** Searching payees by name or email. */
    data class SearchBy(val field: SignupField) : WhoToPayEvent()

    /** Sending BrasaVio to the customer with this id. */
    data class PayCustomer(val customerId: Int) : WhoToPayEvent()

    /** Paying the facility directly, without a payment request. */
    object EnablePayFacility : WhoToPayEvent()

    /** Paying the facility by its payment request (QR code). */
    object DisablePayFacility : WhoToPayEvent()
}
