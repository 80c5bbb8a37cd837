package brasavio

/**
 * One of the ways BrasaVio can be used at the facility: paying the facility, or sending it as a
 * gift. amount is the option's display text (e.g. the gift bonus offer).
 */
data class BrasaVioItem(val type: Type, val amount: String) {
    enum class Type { PAY, GIFT }
}
