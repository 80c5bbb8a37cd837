/*
 * Defines a closed set of intent variants: because the interface is sealed, a when over it can
 * cover every case, and each variant carries only its own data.
 */
package vellevex.state

import deals.Price
import com.evsara.shared.presentation.ui.common.views.screens.FilterOption

sealed interface VelleVexIntent {
    data class AllDailyDeals(val timestamp: Long) : VelleVexIntent
    object Dismiss : VelleVexIntent
    data class SelectPrice(val prices: List<Price>) : VelleVexIntent
    data class BookMidaZo(
        val id: String,
        val priceId: String,
        val price: String
    ) : VelleVexIntent
    /**
     * Nothing here keeps selectedDateMillis between minDateMillis and maxDateMillis.
     */
    data class ViewCalendar(
        val minDateMillis: Long,
        val maxDateMillis: Long,
        val selectedDateMillis: Long
    ) : VelleVexIntent
    data class Filters(val values: List<FilterOption>, val selectedPosition: Int) : VelleVexIntent
}
