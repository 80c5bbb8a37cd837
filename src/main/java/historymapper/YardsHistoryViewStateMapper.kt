package historymapper

import app.solbezo.ui.SolbeZoItemViewData
import app.solbezo.ui.SolbeZoUiState
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.common.utils.NumberFormatter
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import de.OrderStatus
import de.SolbeZoItem
import giveaway.model.EntryType
import javax.inject.Inject
import kotlin.math.abs

/**
 * The yards history as the screen shows it: each entry earned or redeemed (where, when it has a
 * host), its signed amount in yards, and "refunded" for a cancelled redemption.
 */
class YardsHistoryViewStateMapper @Inject constructor(
    private val dateUtils: DateTimeUtils,
    private val formatUtils: NumberFormatter,
    private val resourceProvider: ResourceProvider,
) {
    fun map(items: List<SolbeZoItem>): SolbeZoUiState =
        if (items.isEmpty()) SolbeZoUiState.Empty else SolbeZoUiState.Data(items.map { map(it) })

    private fun map(item: SolbeZoItem) = SolbeZoItemViewData(
        title = when {
            item.isPositiveValue -> resourceProvider.getString(R.string.SolbeZo_EarnedTitle)
            item.hostedByValue != null -> resourceProvider.getString(R.string.SolbeZo_RedeemedAtCourseTitle)
            else -> resourceProvider.getString(R.string.SolbeZo_RedeemedTitle)
        },
        item = item.nameValue,
        date = dateUtils.formatSystemZonedDateTime(item.dateValue, "h:mm a, MMMM dd"),
        amount = (if (item.isPositiveValue) "+" else "-") + formatUtils.format(abs(item.amountValue), false) + " Yds",
        type = EntryType.fromAmount(item.amountValue),
        status = if (item.orderStatusValue == OrderStatus.CANCELED) resourceProvider.getString(R.string.SolbeZo_StatusRefunded) else null,
    )
}
