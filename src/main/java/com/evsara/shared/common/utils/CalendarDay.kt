package com.evsara.shared.common.utils

/**
 * One day of a calendar grid, in the time zone it was computed for. formattedDate is the day's
 * name, such as Wednesday, which the tee-time and booking summaries show above the date.
 */
data class CalendarDay(
    val epochMillis: Long,
    val year: Int,
    val month: Int,
    val dayOfMonth: Int,
    val dayOfWeek: Int,
    val isCurrentMonth: Boolean,
    val isToday: Boolean,
    val formattedDate: String,
) {
    fun toDisplayString(): String = formattedDate
}
