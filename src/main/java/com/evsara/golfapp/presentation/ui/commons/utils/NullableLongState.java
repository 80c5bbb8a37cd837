package com.evsara.golfapp.presentation.ui.commons.utils;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.Nullable;

import javax.inject.Inject;

import dagger.hilt.android.scopes.ActivityRetainedScoped;

@StabilityInferred(parameters = 0)
@ActivityRetainedScoped
public final class NullableLongState {
  public static final int $stable = 8;

  /**
   * Null both before any setValue call and after a clear, so readers cannot tell those two cases
   * apart.
   */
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
