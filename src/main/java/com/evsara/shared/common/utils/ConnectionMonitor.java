/*
 * Reports network connectivity both as a Flow and as a current boolean, tied to a coroutine scope
 * that the caller binds and unbinds.
 */
package com.evsara.shared.common.utils;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public interface ConnectionMonitor {
  @NotNull Flow<Boolean> observeConnected();

  boolean isConnected();

  void bindScope(@NotNull CoroutineScope scope);

  void unbindScope();
}
