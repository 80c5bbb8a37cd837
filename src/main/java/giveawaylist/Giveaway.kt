package giveawaylist

import com.evsara.shared.presentation.ui.common.views.custom.facility.Facility
import timer.GiveawayTimer

/**
 * One card of the giveaway list. timer is null for ended giveaways.
 */
data class Giveaway(
    val id: Int,
    val title: String,
    val imageUrl: String,
    val timer: GiveawayTimer?,
    val facility: Facility,
    val result: GiveawayResult,
) {
    enum class GiveawayResult {
        DEFAULT,
        ENTERED,
        WON,
        LOST,
    }
}
