/*
 * Models a date entry as either a month, weekday and day breakdown or a single title, both keyed
 * by a timestamp.
 */
package com.evsara.shared.presentation.ui.common.views.date

sealed class DateItem(open val timestamp: Long) {
    data class Full(
        override val timestamp: Long,
        val month: String,
        val dayOfWeek: String,
        val day: String
    ) : DateItem(timestamp)

    data class TitleOnly(
        override val timestamp: Long,
        val title: String
    ) : DateItem(timestamp)
}
