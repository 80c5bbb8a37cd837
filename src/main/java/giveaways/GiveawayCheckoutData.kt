package giveaways

import models.AccountDetails
import payment.entity.PaymentSource
import pricing.Adjustment

/**
 * What checking out an entry option costs and how its product can be delivered: the saved delivery
 * address and card (null when none), the delivery types offered, the terms text, the price
 * adjustments in server order and the total.
 */
data class GiveawayCheckoutData(
    val deliveryAddress: AccountDetails?,
    val deliveryTypes: List<FulfillmentType>,
    val terms: String,
    val adjustments: List<Adjustment>,
    val total: Double,
    val selectedCard: PaymentSource?,
)
