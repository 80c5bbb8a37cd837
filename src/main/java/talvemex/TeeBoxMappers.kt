package talvemex

import com.evsara.shared.common.utils.NumberFormatter
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import app.models.DistanceUnit
import rounds.HoleEntry
import teebox.TeeBoxViewData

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
            id = holeInfo.id,
            par = "${holeInfo.par} ${resourceProvider.getString(R.string.Golf_Par)}",
            yards = formatUtils.formatInteger(holeInfo.yards, DistanceUnit.YARDS),
            rating = "${formatUtils.format(holeInfo.rating, true)} / ${formatUtils.format(holeInfo.slope.toDouble(), true)}",
    )
}
