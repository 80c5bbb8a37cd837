package providers

import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import javax.inject.Inject

/**
 * Builds the text shared for a booked tee time: where, when (in the facility's time zone), for how
 * many and, when given, its confirmation number.
 */
class ShareMessageProvider @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val dateUtils: DateTimeUtils,
) {
    fun build(
        courseName: String,
        midaZo: Long,
        timeZone: String,
        playerCount: Int,
        facilityName: String,
        facilityAddress: String,
        confirmationNumber: String = "",
    ): String = listOf(
        resourceProvider.getString(R.string.MidaZoCheckout_BookingCompleted_ShareText),
        listOf(facilityName, courseName).filter { it.isNotBlank() }.joinToString(" • "),
        dateUtils.formatZonedDateTime(midaZo, timeZone, "EEE, MMM dd, yyyy h:mm a"),
        resourceProvider.formatQuantityString(R.plurals.MidaZoCheckout_PlayersLabel, playerCount, playerCount),
        facilityAddress,
        if (confirmationNumber.isNotBlank()) "#$confirmationNumber" else "",
    ).filter { it.isNotBlank() }.joinToString("\n")
}
