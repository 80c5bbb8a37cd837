package com.evsara.shared.repository.config;

import annotations.NonNull;
import annotations.Nullable;

import spinconfig.SpinConfig;

import kotlin.coroutines.Continuation;

/**
 * Kotlin callers use fetchConfig as a suspend function that yields the remote SpinConfig.
 */
public interface ConfigSource {
	/**
	 * Get Config
	 * */
	@Nullable
	Object fetchConfig(@NonNull Continuation<? super SpinConfig >continuation);
}
