/*
 * Returns the standard kotlinx Dispatchers.Main, IO and Default through DispatcherProvider. It
 * holds no state, and its empty @Inject constructor lets Dagger build it without a module.
 */
package com.evsara.shared.common.dispatchers;

import org.jetbrains.annotations.NotNull;

import javax.inject.Inject;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherProviderImpl implements DispatcherProvider {

  @Inject
  public DispatcherProviderImpl() {
  }

  @Override
  public @NotNull CoroutineDispatcher main() {
    return Dispatchers.getMain();
  }

  @Override
  public @NotNull CoroutineDispatcher io() {
    return Dispatchers.getIO();
  }

  @Override
  public @NotNull CoroutineDispatcher defaultDispatcher() {
    return Dispatchers.getDefault();
  }

}
