package com.evsara.shared.repository.common.utils;

import annotations.NonNull;
import annotations.Nullable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Cache of T values keyed by K. Each method takes a Continuation and returns Object, which lets
 * Kotlin callers use them as suspend functions.
 */
public interface Store<T,K> {
	/**
	 * Gets all values stored in the Cache
	 * */
	@Nullable
	Object getAll(@NonNull Continuation<? super List<? extends T>> continuation);
	/**
	 * Check if cache is empty
	 * */
	@Nullable
	Object isEmpty(@NonNull Continuation<? super Boolean> continuation);
	/**
	 * Removes a key, value pair from cache
	 * */
	@Nullable
	Object remove(K key, @NonNull Continuation<? super Unit> continuation);
	/**
	 * Clears the cache
	 * */
	@Nullable
	Object clear(@NonNull Continuation<? super Unit> continuation);
	/**
	 * Observes the cache contents
	 * */
	@Nullable
	Object observeAll(@NonNull Continuation<? super Flow<PagedResult<T>>> continuation);

}
