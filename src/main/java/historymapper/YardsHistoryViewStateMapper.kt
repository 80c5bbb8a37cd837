package historymapper

import app.solbezo.ui.SolbeZoItemViewData
import app.solbezo.ui.SolbeZoUiState
import com.evsara.shared.common.facility.FacilityRepository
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
 * host), its signed amount in yards, and "refunded" for a cancelled redemption. Times are the
 * facility's (its time zone), as the wallet shows them.
 */
class YardsHistoryViewStateMapper @Inject constructor(
    private val dateUtils: DateTimeUtils,
    private val formatUtils: NumberFormatter,
    private val resourceProvider: ResourceProvider,
    private val facilityRepository: FacilityRepository,
) {
    suspend fun map(items: List<SolbeZoItem>): SolbeZoUiState {
        val timezone = facilityRepository.fetchFacilityTimeZone()
        return if (items.isEmpty()) SolbeZoUiState.Empty else SolbeZoUiState.Data(items.map { map(it, timezone) })
    }

    private fun map(item: SolbeZoItem, timezone: String) = SolbeZoItemViewData(
        title = when {
            item.isPositiveValue -> resourceProvider.getString(R.string.SolbeZo_EarnedTitle)
            item.hostedByValue != null -> resourceProvider.getString(R.string.SolbeZo_RedeemedAtCourseTitle)
            else -> resourceProvider.getString(R.string.SolbeZo_RedeemedTitle)
        },
        item = item.nameValue,
        date = dateUtils.formatZonedDateTime(item.dateValue, timezone, "h:mm a, MMMM dd"),
        amount = (if (item.isPositiveValue) "+" else "-") + formatUtils.format(abs(item.amountValue), false) + " Yds",
        type = EntryType.fromAmount(item.amountValue),
        status = if (item.orderStatusValue == OrderStatus.CANCELED) resourceProvider.getString(R.string.SolbeZo_StatusRefunded) else null,
    )
}
