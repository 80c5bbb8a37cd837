/*
 * Defines the closed set of MidaZoAction variants so a when expression can cover each case:
 * booking by id and price, choosing from prices, reset, and filters.
 */
package app.dailydeals

import deals.Price
import com.evsara.shared.presentation.ui.common.views.screens.FilterOption

sealed interface MidaZoAction {
    data class BookMidaZo(val id: String, val priceId: String, val price: String) : MidaZoAction
    data class SelectPrice(val prices: List<Price>) : MidaZoAction
    object Reset : MidaZoAction
    data class Filters(val values: List<FilterOption>, val selectedPosition: Int) : MidaZoAction
}
