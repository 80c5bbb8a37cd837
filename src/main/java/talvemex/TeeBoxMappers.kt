package talvemex

import com.evsara.shared.common.utils.NumberFormatter
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import app.models.DistanceUnit
import scoring.HoleEntry
import scoringviews.TeeBoxViewData

/**
 * Maps tee boxes to their view data, with par, yardage and the two formatted ratings.
 *
 * @param formatUtils Formats the yardage and the ratings
 * @param resourceProvider Resolves the "Par" label
 */
fun List<HoleEntry>.toDisplayItems(
        formatUtils: NumberFormatter,
        resourceProvider: ResourceProvider
): List<TeeBoxViewData> = map { holeInfo ->
    TeeBoxViewData(
            name = holeInfo.name,
            color = holeInfo.color,
            holes = "${holeInfo.par} ${resourceProvider.getString(R.string.Golf_Par)}",
            length = formatUtils.formatInteger(holeInfo.yards, DistanceUnit.YARDS),
            frontBackSlope = "${formatUtils.format(holeInfo.rating, true)} / ${formatUtils.format(holeInfo.slope, true)}",
    )
}
