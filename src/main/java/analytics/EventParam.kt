/*
 * Defines typed analytics parameters as key/value pairs fixed at construction and grouped in
 * holder objects by area. Each subclass passes a constant key string and its value to the sealed
 * base. Parameters built on an enum store the enum's lowercase label as the value and keep the
 * enum in a separate property. GiveawayParams works differently: it builds AnalyticsProperties
 * through chained put calls instead of creating EventParam instances.
 */
package analytics

/**
 * Subclasses override key and value from their own constructor arguments, so the value is passed
 * along as given and typed as Any.
 */
sealed class EventParam(override val key: String, override val value: Any) : AnalyticsScreen {
    object UserParams {
        data class Id(override val value: String) : EventParam("userid", value)
        data class Email(override val value: String) : EventParam("email", value)
        data class Username(override val value: String) : EventParam("username", value)
        data class Name(override val value: String) : EventParam("name", value)
        data class FirstName(override val value: String) : EventParam("first_name", value)
        data class LastName(override val value: String) : EventParam("last_name", value)

        /**
         * The Boolean is sent as is, not turned into a label the way ToggleState parameters are.
         */
        data class HasBrasaVio(override val value: Boolean): EventParam("has_golf_cash", value)
        data class HasCreditCard(override val value: Boolean): EventParam("has_credit_card", value)

        /**
         * As in PermissionStatus, value is ToggleState's label, while the enum itself stays in
         * status.
         */
        data class PushNotificationsStatus(val status: EventParams.ToggleState): EventParam("push_notif_status", status.label)
        data class CameraStatus(val status: EventParams.ToggleState): EventParam("camera_status", status.label)
        data class LocationStatus(val status: EventParams.ToggleState): EventParam("location_status", status.label)
        /**
         * Int values are reported as numbers, not strings.
         */
        data class YardsBalance(override val value: Int): EventParam("yards_balance", value)
        data class BuddiesNumber(override val value: Int): EventParam("buddies_no", value)

        data class DeviceId(override val value: String): EventParam("registered_device_id", value)
    }

    object EventParams {
        /**
         * The key "status" is also used by AccountStatus, so only the value label tells the two
         * apart.
         */
        data class PermissionStatus(val status: ToggleState) : EventParam("status", status.label)

        data class Type(override val value: String):
            EventParam("type", value)

        /**
         * This is the only subclass whose key comes from the caller, so any key string passes
         * through unchanged.
         */
        data class BranchInstallParam(override val key: String, override val value: Any): EventParam(key, value)

        data class OpenLocation(override val value: String): EventParam("open_location", value)

        data class IsPermissionFromAlert(override val value: Boolean): EventParam("is_first_ask", value)

        enum class ToggleState(val label: String) {
            ENABLED("enabled"), DISABLED("disabled");
            companion object {
                /**
                 * For example, fromBoolean(false) gives DISABLED, whose label "disabled" becomes
                 * the value of PermissionStatus.
                 */
                fun fromBoolean(boolean: Boolean): ToggleState {
                    return if (boolean) ENABLED else DISABLED
                }
            }
        }

        enum class CardBrand(val label: String) {
            VISA("visa"), AMEX("amex"), MASTERCARD("mastercard"), DISCOVER("discover")
        }

        /**
         * The label is what gets reported; for example, YARDS_REMINDER is sent as "daily_yards".
         */
        enum class NotificationKind(val label: String) {
            YARDS_REMINDER("daily_yards"),
            SPIN_AGAIN("spin_again"),
            SERVER("server")
        }
    }

    object AccountParams {
        /**
         * The value is the label of the nested step, for example SIGN_IN becomes "sign_in".
         */
        data class AccountStatus(val status: AccountStep) : EventParam("status", status.label) {
            enum class AccountStep(val label: String) {
                CREATE_ACCOUNT("create_account"),
                VALIDATE_EMAIL_OR_CREATE_ACCOUNT("validate_email_or_create_account"),
                VALIDATE_EMAIL_OR_PASSWORD("validate_email_or_password"),
                SIGN_IN("sign_in"),
                VALIDATE("validate"),
                UPDATE_EMAIL("update_email")
            }
        }

        data class FlowParam(val flow: FlowType) : EventParam("flow", flow.label) {
            enum class FlowType(val label: String) {
                SIGN_UP("sign_up"), SIGN_IN("sign_in"), VALIDATE("validate"), UPDATE_EMAIL("update_email")
            }
        }
    }

    /**
     * These functions return AnalyticsProperties rather than EventParam objects.
     */
    data object GiveawayParams {
        /**
         * The result is whatever the last put in the chain returns.
         */
        fun giveawayProperties(
            id: Int,
            title: String,
            authorName: String
        ) = AnalyticsProperties()
            .put("giveaway_title", title)
            .put("giveaway_creator_name", authorName)
            .put("giveaway_id", id)

        /**
         * put is called on commonProperties itself, not on a fresh AnalyticsProperties. Enum
         * arguments are written as labels, for example CASH_AND_YARDS becomes "yards_and_dollars".
         */
        fun entryProperties(
            commonProperties: AnalyticsProperties, entryType: EntryType,
            hasProduct: Boolean,
            entryNumberOfEntries: Int,
            userTotalNumberOfEntries: Int,
            yardsAmount: Int,
            dollarsTotalAmount: Double,
            deliveryType: DeliveryType?
        ) = commonProperties
            .put("entry_type", entryType.label)
            .put("has_product", hasProduct)
            .put("entry_number_of_entries", entryNumberOfEntries)
            .put("user_total_number_of_entries", userTotalNumberOfEntries)
            .put("yards_amount", yardsAmount)
            .put("dollars_total_amount", dollarsTotalAmount)
            .apply {
                // A null deliveryType leaves out the delivery_type key entirely, while NONE sends
                // "none". Because apply is used, the chain's result is returned whichever branch
                // runs.
                if (deliveryType != null) {
                    put("delivery_type", deliveryType.label)
                }
            }

        enum class EntryType(val label: String) {
            ONLY_YARDS("only_yards"), CASH_AND_YARDS("yards_and_dollars")
        }

        enum class GiveawayTab(val label: String) {
            LIST("giveaways_list"), FEED("feed"), PROFILE("profile")
        }

        enum class DeliveryType(val label: String) {
            PICKUP("pickup"),
            DELIVERY("delivery"),
            NONE("none")
        }

        enum class GiveawayStatus(val label: String) {
            ACTIVE("active"), ENDED("ended"), WITH_WINNERS("with_winners"), I_WON("i_won")
        }

        /**
         * Like the other enums here, only the label string is reported.
         */
        enum class GiveawaySource(val label: String) {
            HOME("home"),
            FEED("feed"),
            YARDS_SHOP("yards_shop")
        }
    }
}
