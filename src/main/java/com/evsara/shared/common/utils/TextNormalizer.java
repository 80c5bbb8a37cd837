/*
 * Offers two string transformations, normalize and sanitize, each returning non-null text.
 */
package com.evsara.shared.common.utils;

import org.jetbrains.annotations.NotNull;

public interface TextNormalizer {

  @NotNull String normalize(@NotNull String input);

  @NotNull String sanitize(@NotNull String input);

}
