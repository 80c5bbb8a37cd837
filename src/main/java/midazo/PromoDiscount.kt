package midazo

/** An adjustment of a reservation's price: a discount by name, or an add-on with its tax. */
sealed interface PromoDiscount {
    val name: String
    val amount: Double

    data class PercentDiscount(
        override val name: String,
        override val amount: Double,
    ) : PromoDiscount

    data class AddOn(
        override val name: String,
        val quantity: Int,
        override val amount: Double,
        val tax: Double,
    ) : PromoDiscount
}
