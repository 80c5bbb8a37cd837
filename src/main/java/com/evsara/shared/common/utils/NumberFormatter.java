package com.evsara.shared.common.utils;

import app.models.DistanceUnit;

import org.jetbrains.annotations.NotNull;

/**
 * Formats numeric values consistently across the app.
 */
public interface NumberFormatter {

  /** Format a number (optionally with cents). */
  @NotNull
  String format(double rawValue, boolean includeCents);

  /** Plain number formatting. */
  @NotNull
  String formatPlain(double value);

  /** Format an integer for distance display. */
  @NotNull
  String formatInteger(int value, @NotNull DistanceUnit distanceUnit);

  /** Format an integer in compact notation. */
  @NotNull
  String formatIntegerCompact(int value, @NotNull DistanceUnit distanceUnit);

  /** Parse a string to double with fallback default. */
  double parseDouble(@NotNull String value, double defaultValue);

  /**
   * Helpers for calls that omit arguments. A non-null marker always throws.
   */
  final class DefaultImpls {
    public static String format(NumberFormatter formatter, double value, boolean includeCents, int mask, Object marker) {
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: format");
      }
      // Bit 2 marks includeCents as omitted, and it then defaults to false.
      if ((mask & 2) != 0) {
        includeCents = false;
      }
      return formatter.format(value, includeCents);
    }

    public static double parseDouble(NumberFormatter formatter, String value, double defaultValue, int mask, Object marker) {
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: parseDouble");
      }
      // Bit 2 marks defaultValue as omitted. Example: mask 2 turns parseDouble(s) into
      // parseDouble(s, 0.0).
      if ((mask & 2) != 0) {
        defaultValue = 0.0;
      }
      return formatter.parseDouble(value, defaultValue);
    }
  }
}
