package addons

/** One summary line of the chosen add-ons, e.g. "2 Cart x $15.00" with its total price. */
data class AddOnOption(
    val title: String,
    val priceText: String,
)
