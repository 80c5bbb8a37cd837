package com.evsara.shared.common.utils;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * Centralized date/time utilities.
 *
 * <p>Responsibilities:
 * <ul>
 * <li>Provide current time/day</li>
 * <li>Convert between epoch + time zone</li>
 * <li>Parse / format date/time</li>
 * <li>Calendar calculations (start/end of day, month boundaries, etc.)</li>
 * <li>Human-readable formatting</li>
 * </ul>
 */
public interface DateTimeUtils {

  // --------------------------------------------------------------------------
  // Time Provider
  // --------------------------------------------------------------------------

  /**
   * Returns current epoch time in milliseconds.
   */
  long currentEpochMillis();

  /**
   * Returns the epoch of the current day, optionally for the given time zone.
   */
  long getCurrentDayEpoch(@Nullable String timeZoneId);

  // --------------------------------------------------------------------------
  // Parsing / Formatting (ISO-style input/output)
  // --------------------------------------------------------------------------

  /**
   * Parses a system datetime string into epoch milliseconds.
   *
   * @param dateTime date/time text in the given pattern
   */
  long parseSystemDateTime(
      @NotNull String dateTime,
      @NotNull String pattern
  );

  /**
   * Formats epoch millis to a system datetime string.
   */
  @NotNull String formatSystemZonedDateTime(
    long epochMillis,
    @NotNull String pattern
  );

  /**
   * Parses a local dateTime string into epoch using ZoneId and provided pattern.
   *
   * <p>Input:  date in local tz
   * Output: epoch millis
   */
  long parseZonedDateTime(
    @NotNull String dateTime,
    @NotNull String zoneId,
    @NotNull String pattern
  );

  /**
   * Formats epoch millis to local datetime string using ZoneId.
   *
   * <p>Output: date in local tz
   */
  @NotNull String formatZonedDateTime(
    long epochMillis,
    @NotNull String zoneId,
    @NotNull String pattern
  );

  // ---------------------------------------------------------------------------
  // Calendar
  // ---------------------------------------------------------------------------

  /**
   * Generates a calendar grid for the given month.
   *
   * @param month  The month to generate
   * @param zoneId The time zone to use for calculations
   * @return List of CalendarDay objects representing all days to display
   */
  @NotNull List<CalendarDay> getCalendarDays(int month, @NotNull String zoneId);

  /**
   * Gets the epoch time for the first day of the specified month.
   *
   * @param year  The year
   * @param month The month
   * @return Epoch milliseconds for the first day of that month
   */
  long getFirstDayOfMonth(int year, int month);

  /**
   * Returns timezone ID for UI display.
   */
  @NotNull String getTimeZoneId();

  /**
   * Converts epoch millis to a CalendarDay.
   *
   * @param epochMillis Epoch time
   * @param zoneId      Time zone for local calculations
   * @return A CalendarDay object
   */
  @NotNull CalendarDay toCalendarDay(long epochMillis, @NotNull String zoneId);

  /**
   * Returns start of day.
   *
   * @param epochMillis Epoch time
   * @return Epoch time for the start of the day
   */
  long startOfDay(long epochMillis);

  /**
   * Returns end of day.
   */
  long endOfDay(long epochMillis);

  /**
   * Returns true if epochMillis is same calendar day as now.
   */
  boolean isToday(long epochMillis);

  /**
   * Returns true if epochMillis is in the past.
   */
   boolean isPast(long epochMillis);

  /**
   * Returns true if epochMillis is in the future.
   */
  boolean isFuture(long epochMillis);

  /**
   * Returns the day of month (1–31).
   */
  int getDayOfMonth(long epochMillis, @NotNull String zoneId);

  /**
   * Returns the minute of hour (0–59).
   */
  int getMinuteOfHour(long epochMillis, @NotNull String zoneId);

  /**
   * Returns duration in milliseconds between two epoch times.
   */
  long durationBetween(long startEpochMillis, long endEpochMillis);

  /**
   * Returns true if both timestamps fall on the same calendar day.
   */
  boolean isSameDay(long epochMillis1, long epochMillis2);

  // ---------------------------------------------------------------------------
  // Formatting (user-facing)
  // ---------------------------------------------------------------------------
  /**
   * Formats epoch millis into a short date label for UI display.
   *
   * @param epochMillis Epoch time
   * @return Formatted string
   */
  @NotNull String formatShortDate(long epochMillis);

  /**
   * Formats epoch millis into a full date string.
   *
   * @param epochMillis Epoch time
   * @return Formatted string
   */
  @NotNull String formatFullDate(long epochMillis);

  /**
   * Formats epoch millis into a display string.
   */
  @NotNull String formatTime(long epochMillis);

  /** Formats epoch millis with the pattern in the device's zone. */
  @NotNull
  default String formatTimestamp(long epochMillis, @NotNull String pattern) {
    return formatZonedDateTime(epochMillis, getTimeZoneId(), pattern);
  }

  // ---------------------------------------------------------------------------
  // Relative Formatting
  // ---------------------------------------------------------------------------

  /**
   * Formats the given epoch time into a human-readable format relative to the current time.
   *
   * @param kContext The platform-specific context
   * @param epochMillis The epoch time in milliseconds
   * @return A formatted relative time string
   */
  @NotNull String formatRelativeDate(@NotNull Context kContext, long epochMillis);

  /**
   * Formats remaining milliseconds into a readable string.
   *
   * @param millisRemaining Milliseconds remaining
   * @param includeRemainingSuffix Whether to append a "remaining" suffix
   * @param shortFormat Use short units vs long units
   */
  @NotNull String formatRemainingTime(
    long millisRemaining,
    boolean includeRemainingSuffix,
    boolean shortFormat
  );

  /**
   * Overloads for calls that omit trailing arguments; they fill in the same defaults as the
   * Companion helpers below.
   */
  default long getCurrentDayEpoch() {
    return Companion.getCurrentDayEpoch(this, null, 1, null);
  }

  default long parseSystemDateTime(@NotNull String dateTime) {
    return Companion.parseSystemDateTime(this, dateTime, null, 2, null);
  }

  @NotNull
  default String formatSystemZonedDateTime(long epochMillis) {
    return Companion.formatSystemZonedDateTime(this, epochMillis, null, 2, null);
  }

  default long parseZonedDateTime(@NotNull String dateTime, @NotNull String zoneId) {
    return Companion.parseZonedDateTime(this, dateTime, zoneId, null, 4, null);
  }

  @NotNull
  default String formatZonedDateTime(long epochMillis, @NotNull String zoneId) {
    return Companion.formatZonedDateTime(this, epochMillis, zoneId, null, 4, null);
  }

  @NotNull
  default String formatRemainingTime(long millisRemaining) {
    return Companion.formatRemainingTime(this, millisRemaining, false, false, 6, null);
  }

  @NotNull
  default String formatRemainingTime(long millisRemaining, boolean includeRemainingSuffix) {
    return Companion.formatRemainingTime(this, millisRemaining, includeRemainingSuffix, false, 4, null);
  }

  /**
   * Helpers for calls that omit arguments. Each bit of mask marks one omitted parameter, counting
   * from the first after the receiver as 1, 2, 4. A non-null marker always throws.
   */
  final class Companion {
    /**
     * Only the zone is optional here, so bit 1 is the only bit checked.
     */
    public static long getCurrentDayEpoch(DateTimeUtils dateTimeUtils,
                                          String timeZoneId,
                                          int mask,
                                          Object marker) {
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCurrentDayEpoch");
      }
      // Bit 1 means timeZoneId was omitted. It then becomes null, the same as passing null
      // explicitly.
      if ((mask & 1) != 0) {
        timeZoneId = null;
      }
      // With null, the choice of zone is left to the implementation; this helper picks none.
      return dateTimeUtils.getCurrentDayEpoch(timeZoneId);
    }

    public static long parseSystemDateTime(
        DateTimeUtils dateTimeUtils,
        String dateTime,
        String pattern,
        int mask,
        Object marker) {
      // The marker check runs first, so a non-null marker throws even when mask is 0.
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: parseSystemDateTime");
      }
      // Bit 2 means pattern was omitted. The fallback literal equals DateFormats.DATE_TIME but is
      // not linked to it: 24-hour time to the minute, no seconds or zone, 16 characters.
      if ((mask & 2) != 0) {
        pattern = "yyyy-MM-dd HH:mm";
      }
      return dateTimeUtils.parseSystemDateTime(dateTime, pattern);
    }

    public static String formatSystemZonedDateTime(
        DateTimeUtils dateTimeUtils,
        long epochMillis,
        String pattern,
        int mask,
        Object marker) {
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: formatSystemZonedDateTime");
      }
      // Same default as parseSystemDateTime, so text formatted without a pattern has the shape
      // that parsing expects by default.
      if ((mask & 2) != 0) {
        pattern = "yyyy-MM-dd HH:mm";
      }
      return dateTimeUtils.formatSystemZonedDateTime(epochMillis, pattern);
    }

    public static long parseZonedDateTime(
        DateTimeUtils dateTimeUtils,
        String dateTime,
        String zoneId,
        String pattern,
        int mask,
        Object marker) {
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: parseZonedDateTime");
      }
      // Bit 4 is pattern here because zoneId takes bit 2. zoneId has no default and must always be
      // given.
      if ((mask & 4) != 0) {
        pattern = "yyyy-MM-dd HH:mm";
      }
      return dateTimeUtils.parseZonedDateTime(dateTime, zoneId, pattern);
    }

    /**
     * Mirrors parseZonedDateTime, with the same bit for pattern and the same default, so a round
     * trip with defaults uses one pattern.
     */
    public static String formatZonedDateTime(
      DateTimeUtils dateTimeUtils,
      long epochMillis,
      String zoneId,
      String pattern,
      int mask,
      Object marker) {
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: formatZonedDateTime");
      }
      // Bit 4 again marks pattern, and the zone is always passed through unchanged.
      if ((mask & 4) != 0) {
        pattern = "yyyy-MM-dd HH:mm";
      }
    return dateTimeUtils.formatZonedDateTime(epochMillis, zoneId, pattern);
  }

    /**
     * Two independent defaults. Mask bits may be combined, and unset bits keep the caller's
     * values.
     */
    public static String formatRemainingTime(
        DateTimeUtils dateTimeUtils,
        long millisRemaining,
        boolean includeRemainingSuffix,
        boolean shortFormat,
        int mask,
        Object marker) {
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: formatRemainingTime");
      }
      // Bit 2 is includeRemainingSuffix, defaulting to true; bit 4 is shortFormat, defaulting to
      // false.
      if ((mask & 2) != 0) {
        includeRemainingSuffix = true;
      }
      // Example: mask 6 turns a call with only millisRemaining into one with true and false, which
      // gives long units with the suffix.
      if ((mask & 4) != 0) {
        shortFormat = false;
      }
      return dateTimeUtils.formatRemainingTime(millisRemaining, includeRemainingSuffix, shortFormat);
    }
  }
}
