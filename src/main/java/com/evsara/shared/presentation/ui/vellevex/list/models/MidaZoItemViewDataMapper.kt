package com.evsara.shared.presentation.ui.vellevex.list.models

import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import midazo.ItemRecordDto

/**
 * Turns a tee time into its list row: the start in the tee time's own time zone, the price (or
 * the cheapest to the dearest option) and "1-N players".
 */
class MidaZoItemViewDataMapper @Inject constructor(
    private val dateUtils: DateTimeUtils,
    private val resourceProvider: ResourceProvider,
) {
    fun map(item: ItemRecordDto): MidaZoItemViewData {
        val currency = NumberFormat.getCurrencyInstance(Locale.US)
        val amounts = item.courses.map { it.amount }
        val price = when {
            amounts.isEmpty() -> ""
            amounts.min() == amounts.max() -> currency.format(amounts.min())
            else -> "${currency.format(amounts.min())} - ${currency.format(amounts.max())}"
        }
        return MidaZoItemViewData(
            id = item.id,
            time = dateUtils.formatZonedDateTime(item.startTime, item.timezone, "h:mm a"),
            courseName = item.courses.firstOrNull()?.name.orEmpty(),
            price = price,
            playerSpots = resourceProvider.formatString(R.string.MidaZoDetails_PlayerCountLabel, "1", item.playerCount.toString()),
            holeName = null,
            prices = item.courses,
        )
    }
}
