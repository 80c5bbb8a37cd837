package addons

/** One add-on product row: its price, chosen quantity and whether it can step down or up. */
data class ProductItem(
    val id: Int,
    val description: String,
    val costAmountText: String,
    val quantity: Int,
    val canDecrement: Boolean,
    val canIncrement: Boolean,
    val isSelected: Boolean,
    val costAmountCents: Int,
)
