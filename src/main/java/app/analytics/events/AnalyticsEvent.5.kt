/*
 * Defines the analytics events for the cash payment flow as subclasses of a sealed base that
 * implements Event. Each nested type passes a fixed event name, a tracking category and a property
 * bag to the base constructor, and every one of them uses the BASIC category. Properties are built
 * when the event is constructed, so each instance carries its final payload. Nested enums supply
 * the string values that some events record.
 */
package app.analytics.events

import analytics.AnalyticsProperties
import analytics.Event
import analytics.EventParams
import app.analytics.events.AnalyticsParams.CardParams.AddCardLocation
import app.models.AnalyticsTrackingType

// Golf cash event types: the scan QR, add card, cta, reload, payee and send money screens.
sealed class AnalyticsEvent(
    private val eventName: String,
    private val category: AnalyticsTrackingType,
    private val properties: AnalyticsProperties = AnalyticsProperties()
) : Event {

    /**
     * Groups every event of this flow under one name. Data classes carry per-event inputs, while
     * the parameterless error event is a singleton object.
     */
    object BrasaVio {

        /**
         * The QR flag is written through the shared Type2 payment parameter as "qr" when true and
         * "classic" otherwise. For example, false records "classic".
         */
        data class BrasaVioViewed(val paymentIsUsingQR: Boolean) : AnalyticsEvent(
            eventName = "golf_cash_screen_viewed",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(EventParams.PaymentParams.Type2(if (paymentIsUsingQR) "qr" else "classic"))
        )

        /**
         * Both amounts are recorded exactly as passed, with no rounding or validation.
         */
        data class BrasaVioCTABtn(val amountSelected: Double, val amountToGet: Double) : AnalyticsEvent(
            "golf_cash_cta_btn",
            AnalyticsTrackingType.BASIC,
            AnalyticsProperties()
                .put("amount_selected", amountSelected)
                .put("amount_to_get", amountToGet)
        )

        /**
         * The card flag goes through the shared HasCreditCard user parameter rather than a raw
         * key.
         */
        data class BrasaVioReloadViewed(val hasCreditCard: Boolean) : AnalyticsEvent(
            eventName = "golf_cash_reload_screen",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(EventParams.UserParams.HasCreditCard(hasCreditCard))
        )

        /**
         * A null card type is recorded as the string "none", so card_type is present on every
         * reload event. The other five amounts are recorded as passed.
         */
        data class SuccessfullyReloaded(
            val oldBalance: Double,
            val newBalance: Double,
            val cardType: EventParams.PaymentParams.CardBrand?,
            val totalBonus: Double,
            val totalPaid: Double,
            val totalReceived: Double
        ) : AnalyticsEvent(
            eventName = "golf_cash_successfully_reloaded",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .put("old_balance", oldBalance)
                .put("new_balance", newBalance)
                .put("card_type", cardType ?: "none")
                .put("total_bonus", totalBonus)
                .put("total_paid", totalPaid)
                .put("total_received", totalReceived)
        )

        /**
         * The source screen is wrapped in the AddCardLocation parameter before it is added.
         */
        data class BrasaVioAddCardViewed(
            val location: AddCardLocation.AddCardSource
        ) : AnalyticsEvent(
            eventName = "golf_cash_add_card_screen",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(AddCardLocation(location))
        )

        /**
         * The payment type is encoded the same way as in BrasaVioViewed. The recent-payees flag
         * keeps its camelCase key as written.
         */
        data class PayNowLoaded(val paymentIsUsingQR: Boolean, val hasRecentPayees: Boolean) : AnalyticsEvent(
            eventName = "golf_cash_pay_now_screen_loaded",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(EventParams.PaymentParams.Type2(if (paymentIsUsingQR) "qr" else "classic"))
                .put("hasRecentPayees", hasRecentPayees)
        )

        /**
         * Records camera_status from the toggle's value. The same key and value source are reused
         * by the enter-code events below, so all three report the camera state in the same way.
         */
        data class ScanQRViewed(val status: EventParams.PaymentParams.ToggleState) : AnalyticsEvent(
            "golf_cash_scan_qr_screen_viewed",
            AnalyticsTrackingType.BASIC,
            AnalyticsProperties()
                .put("camera_status", status.value)
        )

        /**
         * Declared as an object because it takes no inputs, so it relies on the base class's
         * default empty properties.
         */
        object BrasaVioScanQRInvalidCodeError : AnalyticsEvent(
            "golf_cash_scan_qr_enter_code_screen_invalid_code_error",
            AnalyticsTrackingType.BASIC
        )

        data class EnterCodeViewed(val status: EventParams.PaymentParams.ToggleState) : AnalyticsEvent(
            "golf_cash_scan_qr_enter_code_screen_viewed",
            AnalyticsTrackingType.BASIC,
            AnalyticsProperties()
                .put("camera_status", status.value)
        )

        data class EnterCodeScanQRBtn(val status: EventParams.PaymentParams.ToggleState) : AnalyticsEvent(
            "golf_cash_scan_qr_enter_code_screen_scan_qr_btn",
            AnalyticsTrackingType.BASIC,
            AnalyticsProperties()
                .put("camera_status", status.value)
        )

        /**
         * The payee type is recorded through Type2, the same parameter the other screens use for
         * "qr" or "classic". The code_type key is added only when codeType is non-null. For
         * example, SendMoneyViewed(BUDDY, 12.5) records type "buddy" and balance 12.5, with no
         * code_type.
         */
        data class SendMoneyViewed(
            val type: PayeeType,
            val balance: Double,
            val codeType: CodeType? = null
        ) : AnalyticsEvent(
            eventName = "golf_cash_send_money_screen_viewed",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(EventParams.PaymentParams.Type2(type.value))
                .put("balance", balance)
                .also { codeType?.let { data -> it.put("code_type", data.value) } }
        )

        data class SelectedPayee(val source: PayeeSource) : AnalyticsEvent(
            "golf_cash_send_select_payee",
            AnalyticsTrackingType.BASIC,
            AnalyticsProperties()
                .put("source", source.value)
        ) {
            // These values become the source property of SelectedPayee.
            enum class PayeeSource(val value: String) {
                RECENT("recent"),
                SEARCH_BY_NAME("search_by_name"),
                SEARCH_BY_EMAIL("search_by_email")
            }
        }

        /**
         * These strings are sent as the payment type by SendMoneyViewed.
         */
        enum class PayeeType(val value: String) {
            COURSE("course"),
            BUDDY("buddy"),
            PAYEE("payee")
        }

        /**
         * Optional in SendMoneyViewed, where null leaves code_type out of the event.
         */
        enum class CodeType(val value: String) {
            QR("qr"), MANUAL("manual")
        }
    }
}
