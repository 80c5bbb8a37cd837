package whotopaystate

import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem

/**
 * The send-to-payees section: its title, the gift offer text and the recent payees.
 */
data class WhoToPayContent(
    val title: String,
    val giftAmount: String,
    val contacts: List<WhoToPayContact>,
) {
    /** A recent payee; isContact is true for a buddy. */
    data class WhoToPayContact(val customer: CustomerItem, val isContact: Boolean)
}
