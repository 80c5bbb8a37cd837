/*
 * A closed set of checkout events. Objects signal actions that carry no data, while data classes
 * carry what a handler needs, such as an alert, booking details or promo input state. Because the
 * interface is sealed, a when over it can be exhaustive without an else branch.
 */
package checkout

import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import giveaway.model.InputFieldViewData

sealed interface CheckoutEvent {
    object Reload : CheckoutEvent
    object ChangeCard : CheckoutEvent
    object ChooseReward : CheckoutEvent
    object BrowsePromoCodes : CheckoutEvent
    object Back : CheckoutEvent
    object Continue : CheckoutEvent
    data class Close(val alertUI: AlertDefaults) : CheckoutEvent
    /**
     * shareData is nullable, so handlers must also accept a completed booking that comes with no
     * share content.
     */
    data class BookingCompleted(val data: BookingCompletedViewData, val shareData: ShareBookingViewData?) : CheckoutEvent
    data class ConfirmPolicy(
        val description: String,
        val isRequired: Boolean,
        val isFromCheckout: Boolean,
    ) : CheckoutEvent

    data class LowBrasaVioBalance(
        val brasaVioName: String,
        val balance: String,
        val amountToPay: String
    ) : CheckoutEvent

    data class AddPromoCode(
        val input: InputFieldViewData,
        val isButtonLoading: Boolean
    ) : CheckoutEvent

    object Dismiss : CheckoutEvent

    /** A checkout that failed because the tee time is gone; message says why. */
    data class Error(val message: String) : CheckoutEvent
}
