/*
 * Exposes the theme, language and currency settings as Flows, with suspend methods that clear the
 * preferences or reset them to defaults.
 */
package com.evsara.shared.common.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface AppPreferences {

  @NotNull Flow<String> observeTheme();

  @NotNull Flow<String> observeLanguage();

  @NotNull Flow<String> observeCurrency();

  @Nullable Object clearPreferences(@NotNull Continuation<? super Unit> cont);

  @Nullable Object resetDefaults(@NotNull Continuation<? super Unit> cont);
}
