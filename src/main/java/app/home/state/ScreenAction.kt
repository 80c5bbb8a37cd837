/*
 * Defines a closed set of screen actions: stateless ones are singleton objects, while others carry
 * ids, prices, price lists or filter options.
 */
package app.home.state

import com.evsara.shared.presentation.ui.common.views.screens.FilterOption
import pb.Price

sealed interface ScreenAction {
    data class BookMidaZo(
        val id: String,
        val priceId: String,
        val price: String
    ) : ScreenAction

    data class ToGpsScoring(
        val courseId: Int,
        val teeBoxId: Int,
        val roundId: Int
    ) : ScreenAction

    object Dismiss : ScreenAction

    object Close : ScreenAction

    data class SelectPrice(
        val prices: List<Price>
    ) : ScreenAction

    /**
     * selectedPosition indexes into values; nothing here checks its range.
     */
    data class Filters(
        val values: List<FilterOption>,
        val selectedPosition: Int
    ) : ScreenAction

    object Refresh : ScreenAction

    object Retry : ScreenAction

    object Back : ScreenAction
}
