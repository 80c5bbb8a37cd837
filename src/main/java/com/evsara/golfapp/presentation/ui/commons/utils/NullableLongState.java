/*
 * A mutable holder for one optional Long, injected through its no-argument constructor so that
 * collaborators sharing the instance read and write the same value.
 */
package com.evsara.golfapp.presentation.ui.commons.utils;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.Nullable;

import inject.Inject;

import scopes.Scoped;

@StabilityInferred(parameters = 0)
@Scoped
public final class NullableLongState {
  public static final int $stable = 8;

  @Nullable
  private Long value;

  @Inject
  public NullableLongState() {
  }

  @Nullable
  public Long getValue() {
    return value;
  }

  public void setValue(@Nullable Long value) {
    this.value = value;
  }
}
