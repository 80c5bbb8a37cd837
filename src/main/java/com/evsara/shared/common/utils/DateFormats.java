package com.evsara.shared.common.utils;

import org.jetbrains.annotations.NotNull;

/**
 * Reusable date/time formatting patterns for consistent date display across the app.
 */
public final class DateFormats {

  // =========================================================================
  // DATE PATTERNS
  // =========================================================================

  /** ISO 8601 date format: 2025-12-07 */
  public static final @NotNull String DATE = "yyyy-MM-dd";

  /** Short day and month-day: Sun, Dec 07 */
  public static final @NotNull String DAY_OF_WEEK_DATE = "EEE, MMM dd";

  /** Month and day: Dec 07 */
  public static final @NotNull String MONTH_DAY = "MMM dd";

  /** Formatted date: Dec 07, 2025 */
  public static final @NotNull String MONTH_DAY_YEAR = "MMM dd, yyyy";

  /** Short formatted date (2-digit year): Dec 07, 25 */
  public static final @NotNull String MONTH_DAY_SHORT_YEAR = "MMM dd, yy";

  /** Long formatted time and date: 10:30 AM, December 07, 2025 */
  public static final @NotNull String LONG_TIME_DATE = "h:mm a, MMMM dd, yyyy";

  /** Long formatted time and date without year: 10:30 AM, December 07 */
  public static final @NotNull String LONG_TIME_DATE_NO_YEAR = "h:mm a, MMMM dd";

  /** Full date-time: Dec 07, 2025 at 10:30 AM */
  public static final @NotNull String DATE_AT_TIME = "MMM dd, yyyy 'at' h:mm a";

  /** Compact date-time: Dec 07, 2025 10:30 AM */
  public static final @NotNull String DATE_TIME_12H = "MMM dd, yyyy h:mm a";

  /** ISO-style date-time: 2025-12-07T10:30:00 */
  public static final @NotNull String ISO_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss";

  /** Full date-time with time zone: Dec 07, 2025 at 10:30 AM PST */
  public static final @NotNull String DATE_AT_TIME_ZONE = "MMM dd, yyyy 'at' h:mm a z";

  // =========================================================================
  // TIME PATTERNS
  // =========================================================================

  /** 12-hour time with AM/PM: 10:30 AM */
  public static final @NotNull String TIME_12H = "h:mm a";

  /** 12-hour time: 10:30 */
  public static final @NotNull String TIME_SHORT = "h:mm";

  /** AM/PM indicator only: AM or PM */
  public static final @NotNull String AM_PM = "a";

  /** Hour in 12-hour format: 10 */
  public static final @NotNull String HOUR_12 = "h";

  /** Minute: 00-59 */
  public static final @NotNull String MINUTE = "mm";

  // =========================================================================
  // DATE-TIME PATTERNS
  // =========================================================================

  /** ISO date-time format: 2025-12-07 14:30 */
  public static final @NotNull String DATE_TIME = "yyyy-MM-dd HH:mm";

  // =========================================================================
  // TIME ZONE
  // =========================================================================

  /** UTC time zone identifier */
  public static final @NotNull String UTC_ZONE = "UTC";
}
