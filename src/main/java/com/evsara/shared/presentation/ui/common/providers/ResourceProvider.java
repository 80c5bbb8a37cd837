/*
 * Lookup contract for Android string resources by id or by name, so callers need no Context.
 * formatQuantityString uses quantity to pick the plural form and args to fill placeholders.
 * getResourceId may return null.
 */
package com.evsara.shared.presentation.ui.common.providers;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.annotation.v_2;

import annotations.NonNull;
import annotations.Nullable;

public interface ResourceProvider {
    @NonNull
    String getString(@StringRes int resId);

    @NonNull
    String formatString(@StringRes int resId, @NonNull Object... args);

    @NonNull
    String formatQuantityString(@PluralsRes int resId, int quantity, @NonNull Object... args);

    @v_2
    @Nullable
    Integer getResourceId(@NonNull String name);
}
