package viewdata

import giveaways.Giveaway
import giveawaylist.GiveawayStatus

/**
 * Turns loaded giveaways into the cards of the list they were loaded for.
 */
interface DataSource {
    data class Request(
        val items: List<Giveaway>,
        val defaultAction: GiveawayStatus,
    )

    fun map(request: Request): List<giveawaylist.Giveaway>
}
