/*
 * Converts between epoch milliseconds and dates, times and display strings with java.time. Methods
 * that take a zone id resolve it through zone(), which falls back to the device zone. Methods
 * without a zone use the device zone, and the system parse and format methods use UTC. Patterns
 * are read with US symbols, while formatShortDate, formatFullDate and formatTime use the device
 * locale's styles.
 */
package com.evsara.shared.common.utils

import android.content.Context
import android.text.format.DateUtils
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * DateTimeUtils on java.time. "System" date times are UTC, as the backend sends them; day
 * calculations without a zone use the device's zone.
 */
class DateTimeUtilsImpl : DateTimeUtils {

    private val deviceZone: ZoneId get() = ZoneId.systemDefault()

    /**
     * Null, blank or unknown ids such as "Mars/Base" all fall back to the device zone instead of
     * throwing.
     */
    private fun zone(zoneId: String?): ZoneId =
        zoneId?.takeIf { it.isNotBlank() }?.let { runCatching { ZoneId.of(it) }.getOrNull() } ?: deviceZone

    private fun zoned(epochMillis: Long, zone: ZoneId = deviceZone) = Instant.ofEpochMilli(epochMillis).atZone(zone)

    private fun formatter(pattern: String) = DateTimeFormatter.ofPattern(pattern, Locale.US)

    override fun currentEpochMillis(): Long = System.currentTimeMillis()

    /**
     * Midnight at the start of today in that zone, as epoch millis.
     */
    override fun getCurrentDayEpoch(timeZoneId: String?): Long =
        LocalDate.now(zone(timeZoneId)).atStartOfDay(zone(timeZoneId)).toInstant().toEpochMilli()

    /**
     * The pattern must yield both a date and a time, or parse throws; the text is read as UTC
     * wall-clock time.
     */
    override fun parseSystemDateTime(dateTime: String, pattern: String): Long =
        LocalDateTime.parse(dateTime, formatter(pattern)).toInstant(ZoneOffset.UTC).toEpochMilli()

    override fun formatSystemZonedDateTime(epochMillis: Long, pattern: String): String =
        zoned(epochMillis, ZoneOffset.UTC).format(formatter(pattern))

    override fun parseZonedDateTime(dateTime: String, zoneId: String, pattern: String): Long =
        LocalDateTime.parse(dateTime, formatter(pattern)).atZone(zone(zoneId)).toInstant().toEpochMilli()

    override fun formatZonedDateTime(epochMillis: Long, zoneId: String, pattern: String): String =
        zoned(epochMillis, zone(zoneId)).format(formatter(pattern))

    /** Whole weeks, Sunday first, covering the given month of the current year. */
    override fun getCalendarDays(month: Int, zoneId: String): List<CalendarDay> {
        val zone = zone(zoneId)
        // withMonth keeps the current year and clamps the day, so running this on the 31st for
        // February still works before withDayOfMonth(1); a month outside 1 to 12 throws.
        val first = LocalDate.now(zone).withMonth(month).withDayOfMonth(1)
        // dayOfWeek.value runs from Monday 1 to Sunday 7, so % 7 counts the days back to Sunday: a
        // month starting on Wednesday (3) starts the grid 3 days earlier, and one starting on
        // Sunday (0) starts on its first day.
        val start = first.minusDays((first.dayOfWeek.value % 7).toLong())
        val last = first.plusMonths(1).minusDays(1)
        // Pads forward to Saturday: a last day on Friday (5) adds 1 day, and one on Sunday (0)
        // adds 6.
        val end = last.plusDays((6 - last.dayOfWeek.value % 7).toLong())
        // Each day is stamped at its midnight in the zone. isCurrentMonth is overwritten to mean
        // the day belongs to the requested month, not today's month.
        return generateSequence(start) { it.plusDays(1) }
            .takeWhile { !it.isAfter(end) }
            .map { toCalendarDay(it.atStartOfDay(zone).toInstant().toEpochMilli(), zoneId).copy(isCurrentMonth = it.monthValue == month) }
            .toList()
    }

    override fun getFirstDayOfMonth(year: Int, month: Int): Long =
        LocalDate.of(year, month, 1).atStartOfDay(deviceZone).toInstant().toEpochMilli()

    override fun getTimeZoneId(): String = deviceZone.id

    override fun toCalendarDay(epochMillis: Long, zoneId: String): CalendarDay {
        val zone = zone(zoneId)
        val date = zoned(epochMillis, zone).toLocalDate()
        return CalendarDay(
            epochMillis = epochMillis,
            year = date.year,
            month = date.monthValue,
            dayOfMonth = date.dayOfMonth,
            dayOfWeek = date.dayOfWeek.value,
            isCurrentMonth = date.withDayOfMonth(1) == LocalDate.now(zone).withDayOfMonth(1),
            isToday = date == LocalDate.now(zone),
            formattedDate = date.format(DateTimeFormatter.ofPattern("EEEE", Locale.US)),
        )
    }

    override fun startOfDay(epochMillis: Long): Long =
        zoned(epochMillis).truncatedTo(ChronoUnit.DAYS).toInstant().toEpochMilli()

    /**
     * The next midnight minus one millisecond, which is the last instant of the day.
     */
    override fun endOfDay(epochMillis: Long): Long =
        zoned(epochMillis).truncatedTo(ChronoUnit.DAYS).plusDays(1).toInstant().toEpochMilli() - 1

    override fun isToday(epochMillis: Long): Boolean = isSameDay(epochMillis, currentEpochMillis())

    override fun isPast(epochMillis: Long): Boolean = epochMillis < currentEpochMillis()

    override fun isFuture(epochMillis: Long): Boolean = epochMillis > currentEpochMillis()

    override fun getDayOfMonth(epochMillis: Long, zoneId: String): Int = zoned(epochMillis, zone(zoneId)).dayOfMonth

    override fun getMinuteOfHour(epochMillis: Long, zoneId: String): Int = zoned(epochMillis, zone(zoneId)).minute

    override fun durationBetween(startEpochMillis: Long, endEpochMillis: Long): Long = endEpochMillis - startEpochMillis

    /**
     * Compares calendar dates in the device zone, so two instants an hour apart differ if midnight
     * falls between them.
     */
    override fun isSameDay(epochMillis1: Long, epochMillis2: Long): Boolean =
        zoned(epochMillis1).toLocalDate() == zoned(epochMillis2).toLocalDate()

    override fun formatShortDate(epochMillis: Long): String =
        zoned(epochMillis).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT))

    override fun formatFullDate(epochMillis: Long): String =
        zoned(epochMillis).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL))

    override fun formatTime(epochMillis: Long): String =
        zoned(epochMillis).format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))

    /**
     * Uses minute granularity against the current time, so results read like "5 minutes ago".
     */
    override fun formatRelativeDate(kContext: Context, epochMillis: Long): String =
        DateUtils.getRelativeTimeSpanString(epochMillis, currentEpochMillis(), DateUtils.MINUTE_IN_MILLIS).toString()

    /** e.g. 90,061,000 ms gives "1 day 1 hr 1 min remaining", or "1d 1h 1m" in short form. */
    override fun formatRemainingTime(millisRemaining: Long, includeRemainingSuffix: Boolean, shortFormat: Boolean): String {
        // Negative input counts as zero and seconds are dropped, so 59,999 ms and -5 both give "0
        // min", because the minutes part is added whenever nothing else was.
        val millis = millisRemaining.coerceAtLeast(0)
        val days = TimeUnit.MILLISECONDS.toDays(millis)
        val hours = TimeUnit.MILLISECONDS.toHours(millis) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val parts = buildList {
            if (days > 0) add(if (shortFormat) "${days}d" else "$days ${if (days == 1L) "day" else "days"}")
            if (hours > 0) add(if (shortFormat) "${hours}h" else "$hours hr")
            if (minutes > 0 || isEmpty()) add(if (shortFormat) "${minutes}m" else "$minutes min")
        }
        val text = parts.joinToString(" ")
        return if (includeRemainingSuffix) "$text remaining" else text
    }
}
