/*
 * Describes the add-cash screen as either Idle or a Data snapshot holding the amount options,
 * selections, order summary, amount to pay and button enablement.
 */
package app.cash.state

import giveaway.model.TitleValueEntry
import payment.CardDetails
import promo.PromoCodes

sealed interface AddCashState {
    /**
     * Because selectedAmountPosition and order are nullable, Data can describe a screen with no
     * amount chosen or no order summary.
     */
    data class Data(
        val amounts: List<BrasaVioAmountViewData>,
        val selectedAmountPosition: Int?,
        val description: String,
        val order: OrderViewData?,
        val amountToPay: String,
        val isBtnEnabled: Boolean
    ) : AddCashState {

        data class OrderViewData(
            val promoCodeInput: PromoCodes,
            val adjustments: List<TitleValueEntry>,
            val amountToReceive: String,
            val paymentMethods: List<CardDetails>,
            val selectedPaymentMethodPosition: Int
        )
    }

    object Idle : AddCashState
}
