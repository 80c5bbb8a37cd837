/*
 * Implements DataSource by turning each giveaway of a request into a list card. Id, title, image
 * and facility are copied as they are. A countdown timer is built only for active giveaways, and
 * the result badge depends on the giveaway and on which list, request.defaultAction, is being
 * shown.
 */
package mappers

import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import com.evsara.shared.presentation.ui.common.views.custom.facility.Facility
import giveaways.Giveaway
import giveawaylist.GiveawayStatus
import javax.inject.Inject
import timer.GiveawayTimer
import viewdata.DataSource

/**
 * Giveaway cards for the list: active giveaways show their time left, ended ones their result for
 * the current user.
 */
class GiveawayViewDataMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val dateUtils: DateTimeUtils,
) : DataSource {

    override fun map(request: DataSource.Request): List<giveawaylist.Giveaway> =
        request.items.map { giveaway ->
            giveawaylist.Giveaway(
                id = giveaway.id,
                title = giveaway.title,
                imageUrl = giveaway.imageUrl,
                timer = if (giveaway.isActive) timerOf(giveaway) else null,
                facility = Facility(giveaway.facility.name, giveaway.facility.address),
                result = resultOf(giveaway, request.defaultAction),
            )
        }

    // Less than a day (in seconds) left counts as ending soon
    private fun timerOf(giveaway: Giveaway) = GiveawayTimer(
        time = resourceProvider.formatString(
            R.string.GiveawayList_TimeLeft,
            dateUtils.formatRemainingTime(giveaway.timeRemaining * 1000, false, true).uppercase()
        ),
        isEndingSoon = giveaway.timeRemaining <= 86400L,
    )

    /**
     * The checks run in order, so a win always shows WON, even on the ended list. Every other
     * giveaway on the ended list is LOST, whether it was entered or not.
     */
    private fun resultOf(giveaway: Giveaway, listType: GiveawayStatus) = when {
        giveaway.isWon -> giveawaylist.Giveaway.GiveawayResult.WON
        listType == GiveawayStatus.ENDED -> giveawaylist.Giveaway.GiveawayResult.LOST
        // Outside the ended list, zero entries gives the plain card, and one or more entries marks
        // it ENTERED.
        giveaway.entryCount == 0 -> giveawaylist.Giveaway.GiveawayResult.DEFAULT
        else -> giveawaylist.Giveaway.GiveawayResult.ENTERED
    }
}
