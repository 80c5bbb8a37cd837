/*
 * Supplies coroutine dispatchers for main-thread, IO and default work behind an interface, so they
 * can be swapped.
 */
package com.evsara.shared.common.dispatchers;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.CoroutineDispatcher;

public interface DispatcherProvider {

  @NotNull CoroutineDispatcher main();

  @NotNull CoroutineDispatcher io();

  @NotNull CoroutineDispatcher defaultDispatcher();

}
