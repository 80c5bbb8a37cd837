/*
 * Holds two grouped number patterns: one always shows two decimals, the other at most two.
 */
package com.evsara.shared.common.utils;

import org.jetbrains.annotations.NotNull;

public final class DecimalFormats {

  /**
   * Under DecimalFormat rules, 1234.5 formats as 1,234.50.
   */
  private static final @NotNull String WITH_CENTS_PATTERN = "###,###,###,##0.00";
  private static final @NotNull String OPTIONAL_DECIMALS_PATTERN = "###,###,###,###.##";
}
