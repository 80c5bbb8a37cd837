/*
 * Defines a closed set of analytics events, each fixing an event name, a tracking category and a
 * property bag built once, when the event is constructed. The events are grouped under holder
 * objects for screen views, onboarding and BrasaVio. Events with no parameters are singleton
 * objects, and those carrying values are data classes. Each property bag starts as a fresh
 * AnalyticsProperties and is filled by chained put and addProperty calls. Optional values are
 * added inside an apply block only when they are non-null, so an absent value leaves its key out
 * rather than storing null.
 */
package app.analytics.events

import analytics.AnalyticsProperties
import analytics.EventParam.AccountParams
import analytics.EventParam.AccountParams.AccountStatus.AccountStep
import analytics.EventParam.AccountParams.FlowParam
import analytics.EventParam.AccountParams.FlowParam.FlowType
import analytics.EventParam.EventParams
import app.models.AnalyticsTrackingType

/**
 * All three values stay private to the base class. The properties default to an empty
 * AnalyticsProperties, so parameterless events such as HomeViewed carry no properties at all.
 */
sealed class AnalyticsEvent(
    private val eventName: String,
    private val category: AnalyticsTrackingType,
    private val properties2: AnalyticsProperties = AnalyticsProperties()
) : analytics.AnalyticsEvent{

    object ScreenViews {
        /**
         * The count is stored as given under "unread_notifications", so a count of zero is still
         * recorded.
         */
        data class NotificationsViewed(val unreadCount: Int) : AnalyticsEvent(
            eventName = "notification_center_screen_viewed",
            category = AnalyticsTrackingType.BASIC,
            properties2 = AnalyticsProperties()
                .put("unread_notifications", unreadCount)
        )

        object HomeViewed : AnalyticsEvent(
            eventName = "home_screen_viewed",
            category = AnalyticsTrackingType.BASIC
        )

        object FacilityDetailsViewed : AnalyticsEvent(
            eventName = "facility_details_screen_viewed",
            category = AnalyticsTrackingType.BASIC
        )
    }

    object Onboarding{
        /**
         * Both flags are always recorded, whether they are true or false.
         */
        data class WelcomeViewed(
            val firstTime: Boolean,
            val afterLogout: Boolean
        ): AnalyticsEvent(
            eventName = "welcome_screen_viewed",
            category = AnalyticsTrackingType.BASIC,
            properties2 = AnalyticsProperties()
                .put("first_time", firstTime)
                .put("after_logout", afterLogout)
        )

        data class GetStartedBtn(
            val email: String
        ): AnalyticsEvent(
            eventName = "get_started_btn",
            category = AnalyticsTrackingType.BASIC,
            properties2 = AnalyticsProperties()
                .put("email", email)

        )


        /**
         * The status and flow are wrapped in AccountStatus and FlowParam and added through
         * addProperty, so no key name is written here; the key comes from those parameter types.
         */
        data class UsePasswordBtn(
            val status : AccountStep,
            val flow: FlowType
        ): AnalyticsEvent(
            eventName = "used_password_btn",
            category = AnalyticsTrackingType.BASIC,
            properties2 = AnalyticsProperties()
                .addProperty(
                    AccountParams.AccountStatus(
                        status
                    )
                )
                .addProperty(
                    FlowParam(flow)
                )

        )

        /**
         * The status and flow are always added, but the validation flag is added only when it is
         * known.
         */
        data class AccountAccessed(
            val validated: Boolean?,
            val status: AccountStep,
            val flow: FlowType
        ): AnalyticsEvent(
            eventName = "account_accessed_successfully",
            category = AnalyticsTrackingType.BASIC,
            properties2 = AnalyticsProperties()
                .addProperty(
                    AccountParams.AccountStatus(
                        status
                    )
                )
                .addProperty(
                    FlowParam(flow)
                )
                .apply {
                    // A null flag leaves "account_validated" out entirely, while false is still
                    // recorded. For example, validated = false gives account_validated = false,
                    // but validated = null adds no key.
                    validated?.let { put("account_validated", it) }
                }
        )

        object SetNewPasswordScreen : AnalyticsEvent(
            eventName = "set_new_password_screen",
            category = AnalyticsTrackingType.BASIC
        )

        object PasswordResetSuccess : AnalyticsEvent(
            eventName = "password_changed_successfully_from_reset",
            category = AnalyticsTrackingType.BASIC
        )

        data class AppInstalled(
            val facilityId:Int,
            val facilityName: String
        ): AnalyticsEvent(
            eventName = "app_installed",
            category = AnalyticsTrackingType.BASIC,
            properties2 = AnalyticsProperties()
                .put("facility_id", facilityId)
                .put("facility_name", facilityName)
        )

        object ValidateAccountBannerBtn: AnalyticsEvent(
            eventName = "validate_account_banner_btn",
            category = AnalyticsTrackingType.BASIC
        )

        object ForgotPasswordBtn: AnalyticsEvent(
            eventName = "forgot_password_btn",
            category = AnalyticsTrackingType.BASIC
        )

    }

    object BrasaVio{
        /**
         * The lowercase value string is what gets recorded, not the enum name; for example, COURSE
         * is stored as "course".
         */
        enum class PayeeType(val value: String) {
            COURSE("course"),
            BUDDY("buddy"),
            PAYEE("payee")
        }

        enum class CodeType(val value: String) {
            QR("qr"),
            MANUAL("manual")
        }

        /**
         * The caller passes totalAmount separately; it is not computed here from amount and tip.
         * The codeType defaults to null, so callers that have no code type can omit it.
         */
        data class SuccessfullySent(val type: PayeeType, val oldBalance:Double, val newBalance:Double, val tip: Double?,val amount: Double , val totalAmount: Double, val codeType: CodeType? = null) :
            AnalyticsEvent(
                eventName = "golf_cash_successfully_sent",
                category = AnalyticsTrackingType.BASIC,
                properties2 = AnalyticsProperties()
                    .addProperty(EventParams.Type2(type.value))
                    .put("old_balance", oldBalance)
                    .put("new_balance", newBalance)
                    .put("amount", amount)
                    .put("total_amount_sent", totalAmount)
                    .apply {
                        /**
                         * The tip and code type are each optional. For example, tip = null with
                         * codeType = QR adds only code_type = "qr", and no tip key.
                         */
                        tip?.let { put("tip", it) }
                        codeType?.let { put("code_type", it.value) }
                    }

            )

        /**
         * This event is a singleton with no properties; the trailing comma after the category
         * argument is allowed in Kotlin.
         */
        object BrasaVioScanQrInvalidCodeError: AnalyticsEvent(
            eventName = "golf_cash_scan_qr_enter_code_screen_invalid_code_error",
            category = AnalyticsTrackingType.BASIC,
        )
    }
}
