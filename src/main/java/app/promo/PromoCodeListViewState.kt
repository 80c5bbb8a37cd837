/*
 * List of promo code rows, which is empty until items are supplied.
 */
package app.promo

data class PromoCodeListViewState(
    val items: List<PromoCodeItemViewData> = emptyList(),
)
