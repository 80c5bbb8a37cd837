package com.evsara.shared.presentation.ui.common.providers;

import androidx.annotation.AnyRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

public interface ResourceProvider {
    @NonNull
    String getString(@StringRes int resId);

    @NonNull
    String formatString(@StringRes int resId, @NonNull Object... args);

    @NonNull
    String formatQuantityString(@PluralsRes int resId, int quantity, @NonNull Object... args);

    @AnyRes
    @Nullable
    Integer getResourceId(@NonNull String name);
}
