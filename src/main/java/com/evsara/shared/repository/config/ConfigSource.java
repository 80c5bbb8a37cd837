package com.evsara.shared.repository.config;

import androidx.annotation.NonNull;

import spinconfig.SpinConfig;

import kotlin.coroutines.Continuation;

/**
 * Kotlin callers use fetchConfig as a suspend function that yields the remote SpinConfig.
 */
public interface ConfigSource {
	/**
	 * Get Config
	 * */
	Object fetchConfig(@NonNull Continuation<? super SpinConfig >continuation);
}
