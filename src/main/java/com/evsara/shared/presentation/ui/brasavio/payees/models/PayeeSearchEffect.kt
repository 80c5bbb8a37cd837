package com.evsara.shared.presentation.ui.brasavio.payees.models

import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem

/**
 * One-off effects of the payee search; the screen acknowledges each back to None.
 */
sealed class PayeeSearchEffect {
    object None : PayeeSearchEffect()

    /** The payee was chosen: go on to sending to them. */
    data class Navigate(val payee: CustomerItem) : PayeeSearchEffect()
}
