package com.evsara.shared.presentation.usecase.common

import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import javax.inject.Inject

/**
 * The title of one day's group in a list sorted by date: "Today", "Yesterday", or the date as
 * "Mon, Jan 13".
 */
class FormatTitleDateUseCase @Inject constructor(
    private val dateUtils: DateTimeUtils,
    private val resourceProvider: ResourceProvider,
) {
    operator fun invoke(epochMillis: Long): String = when {
        dateUtils.isToday(epochMillis) -> resourceProvider.getString(R.string.General_Today)
        dateUtils.isSameDay(epochMillis, dateUtils.currentEpochMillis() - DAY_MILLIS) ->
            resourceProvider.getString(R.string.General_Yesterday)
        else -> dateUtils.formatSystemZonedDateTime(epochMillis, "EEE, MMM dd")
    }

    private companion object {
        const val DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}
