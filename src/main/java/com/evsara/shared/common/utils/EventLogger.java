/*
 * Logs a named event under a category, with optional extra parameters carried in an Android
 * Bundle.
 */
package com.evsara.shared.common.utils;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EventLogger {
  void logEvent(@NotNull String name, @NotNull String category, @Nullable Bundle params);
}
