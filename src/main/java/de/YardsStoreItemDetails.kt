/*
 * Immutable price breakdown holding the product price, the total, a list of pricing adjustments
 * and an optional PaymentSource. Each value is read through its getter property.
 */
package de

import payment.entity.PaymentSource
import pricing.Adjustment

data class YardsStoreItemDetails(
    private val productPrice: Double,
    private val totalAmount: Double,
    private val adjustments: List<Adjustment>,
    private val paymentSource: PaymentSource?
) {
    /**
     * Returns the same list reference passed to the constructor.
     */
    val adjustmentsValue: List<Adjustment>
        get() = adjustments
    val paymentSourceValue: PaymentSource?
        get() = paymentSource
    val productPriceValue: Double
        get() = productPrice
    val totalAmountValue: Double
        get() = totalAmount
}
