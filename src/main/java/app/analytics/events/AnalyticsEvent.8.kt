/*
 * Defines a closed set of analytics events. Each one fixes an event name, a tracking category and
 * a property bag for the IAnalyticsEvent interface, which reads the name and category through the
 * two getters at the end. Every event builds its properties inside its own constructor call,
 * chaining put and addProperty onto either a new AnalyticsProperties or one the caller supplies,
 * so the tracked values come straight from the constructor arguments. Events that carry no data
 * are singleton objects.
 */
package app.analytics.events

import analytics.AnalyticsProperties
import analytics.EventParam.EventParams
import analytics.EventParam.UserParams
import analytics.IAnalyticsEvent
import app.models.AnalyticsTrackingType

// Analytics events; MidaZoEvents holds the events for tee time bookings, checkout,
// date changes and promo codes.
sealed class AnalyticsEvent(
    private val eventName: String,
    private val category: AnalyticsTrackingType,
    open val properties: AnalyticsProperties = AnalyticsProperties()
) : IAnalyticsEvent {

    /**
     * Every event in this group uses the BASIC tracking category.
     */
    object MidaZoEvents {

        /**
         * Records which control changed the date through the Type2 parameter, both dates exactly
         * as given, and whether the new date is today; the date strings are passed through without
         * parsing or validation.
         */
        data class ChangedDate(
            val type: DateChangeType,
            val oldDate: String,
            val currentDate: String,
            val isToday: Boolean
        ) : AnalyticsEvent(
            eventName = "tee_times_changed_date",
            category = AnalyticsTrackingType.BASIC,
            properties = AnalyticsProperties()
                .addProperty(EventParams.Type2(type.label))
                .put("old_date", oldDate)
                .put("current_date", currentDate)
                .put("is_current_day_today", isToday)
        ) {
            /**
             * Each label is the value sent in the Type2 parameter, so renaming a label changes
             * what analytics receives, while renaming a constant does not.
             */
            enum class DateChangeType(val label: String) {
                CALENDAR("calendar"),
                DAYS("scroll_days")
            }
        }

        /**
         * Parameterless events are objects, so every call site shares one instance and sends the
         * default empty property bag.
         */
        object VelleVexCalendarOpen : AnalyticsEvent(
            eventName = "tee_times_calendar_open",
            category = AnalyticsTrackingType.BASIC
        )

        object VelleVexCalendarResetBtn : AnalyticsEvent(
            eventName = "tee_times_calendar_reset_btn",
            category = AnalyticsTrackingType.BASIC
        )

        /**
         * Sends the caller's properties without adding any keys of its own.
         */
        data class CheckoutLoaded(override val properties: AnalyticsProperties) : AnalyticsEvent(
            "tee_time_checkout_screen_loaded",
            AnalyticsTrackingType.BASIC,
            properties
        )

        /**
         * Adds the amount due now and the HasCreditCard and HasBrasaVio user flags to the caller's
         * properties before passing them to the base class.
         */
        data class CheckoutBtn(
            override val properties: AnalyticsProperties,
            val dueNow: Double,
            val hasCreditCard: Boolean,
            val hasBrasaVio: Boolean
        ) : AnalyticsEvent(
            "tee_time_checkout_cta_btn",
            AnalyticsTrackingType.BASIC,
            properties
                .put("booking_due_now", dueNow)
                .addProperty(UserParams.HasCreditCard(hasCreditCard))
                .addProperty(UserParams.HasBrasaVio(hasBrasaVio))
        )

        /**
         * Adds the booking id, timestamp and three amounts to the caller's properties; the amounts
         * are recorded as given, with no check that paidNow plus dueAtCourse equals totalPrice.
         */
        data class BookingConfirmed(
            override val properties: AnalyticsProperties,
            val id: Int,
            val timestamp: Long,
            val totalPrice: Double,
            val paidNow: Double,
            val dueAtCourse: Double,
            val paidWith: PaidWith
        ) : AnalyticsEvent(
            "tee_time_booking_confirmed",
            AnalyticsTrackingType.BASIC,
            properties
                .put("booking_id", id)
                .put("booking_timestamp", timestamp)
                .put("booking_total_price", totalPrice)
                .put("booking_paid_now", paidNow)
                .put("booking_due_at_course", dueAtCourse)
                .put("booking_paid_with", paidWith.label)
        ) {
            // The label, not the constant name, is written to booking_paid_with, so GOLF_CASH is
            // recorded under its label.
            enum class PaidWith(val label: String) {
                CARD("card"),
                GOLF_CASH("brasavio")
            }
        }

        /**
         * Starts from an empty property bag, so no caller-supplied checkout properties accompany
         * the balance and the amount to pay.
         */
        data class ReloadBrasaVioPopUp(
            val balance: Double,
            val toPay: Double
        ) : AnalyticsEvent(
            "tee_time_checkout_reload_pop_up",
            AnalyticsTrackingType.BASIC,
            AnalyticsProperties()
                .put("balance", balance)
                .put("to_pay", toPay)
        )

        /**
         * The discount goes under a key named for US dollars, but no currency conversion happens
         * here.
         */
        data class PromoAdded(
            override val properties: AnalyticsProperties,
            val discount: Double,
            val promoCode: String,
            val promoName: String
        ) : AnalyticsEvent(
            "tee_time_promo_added",
            AnalyticsTrackingType.BASIC,
            properties
                .put("promo_discount_usd", discount)
                .put("promo_code", promoCode)
                .put("promo_name", promoName)
        )

        data class BookingDetails(val id: Int) : AnalyticsEvent(
            "booking_details_screen",
            AnalyticsTrackingType.BASIC,
            AnalyticsProperties()
                .put("booking_id", id)
        )

        /**
         * The source screen is recorded by its wireName through the OpenLocation parameter.
         */
        data class BookingShared(
            val id: Int,
            val timestamp: Long,
            val openLocation: EventProperty.BookingEvents.BookingSource
        ) : AnalyticsEvent(
            "tee_time_booking_shared",
            AnalyticsTrackingType.BASIC,
            AnalyticsProperties()
                .put("booking_id", id)
                .put("booking_timestamp", timestamp)
                .addProperty(EventParams.OpenLocation(openLocation.wireName))
        )
    }

    /**
     * Returns the name that each subclass passes to this base constructor.
     */
    override fun getEventName() = eventName

    override fun getCategory() = category

}
