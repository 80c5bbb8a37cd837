package model

/**
 * A promo code or reward applied to a purchase: the code shown as its title, what it gives, and
 * whether the customer may remove it again. id is what removing it reports; isLoading while it is
 * being removed.
 */
data class AppliedCode(
    val id: Int = 0,
    val code: String = "",
    val description: String,
    val isRemovable: Boolean = true,
    val isLoading: Boolean = false,
)
