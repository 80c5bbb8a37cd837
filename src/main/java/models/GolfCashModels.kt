package models

/** The golf-cash models under the package the balance, option, gift and transaction mappers name. */
typealias ExpiringBalance = brasavio.ExpiringBalance

/** The balance's parts: what is available to spend, pending and reserved, and their total. */
data class GolfCashBalance(val total: Double, val available: Double, val pending: Double, val reserved: Double)

/** One way golf cash can be used at the facility and its label. */
data class OptionModel(val type: OptionType, val label: String) {
    enum class OptionType {
        PAY, GIFT;

        companion object {
            /** The option's type code as the backend names it (Pay, Gift); null for another. */
            fun fromCode(code: String): OptionType? = entries.firstOrNull { it.name.equals(code, ignoreCase = true) }
        }
    }
}

/** Golf cash sent to the customer recipient, with a message. */
data class GiftRequest(val recipient: Int, val message: String, val amount: Double)

/** A payment from the balance: the amount, and the payment request it pays (reference) with a note. */
data class PayGolfCashRequest(val amount: Double, val currency: String?, val reference: String?, val note: String?)

/** What a payment request asks: how many payments and the amount. */
data class GolfCash(val count: Int, val amount: Double)

/** A balance transaction as the history lists it. */
data class Transaction(
    val id: Int,
    val amount: Double,
    val timestampMillis: Long,
    val balance: Double,
    val reference: String,
    val description: String,
    val location: String,
    val category: String,
)
