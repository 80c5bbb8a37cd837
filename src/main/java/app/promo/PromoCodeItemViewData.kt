/*
 * One promo code row: the code and its description text.
 */
package app.promo

data class PromoCodeItemViewData(
    val code: String,
    val description: String,
)
