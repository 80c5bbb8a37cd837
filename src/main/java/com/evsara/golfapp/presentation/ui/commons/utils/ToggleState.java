/*
 * A mutable holder for a single flag, injected through its no-argument constructor so that holders
 * of the same instance share its state.
 */
package com.evsara.golfapp.presentation.ui.commons.utils;

import androidx.compose.runtime.internal.StabilityInferred;

import inject.Inject;

import scopes.Scoped;

@StabilityInferred(parameters = 0)
@Scoped
public final class ToggleState {
  public static final int $stable = 8;

  /**
   * Defaults to false until setEnabled is called.
   */
  private boolean enabled;

  @Inject
  public ToggleState() {
  }

  public boolean getEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
