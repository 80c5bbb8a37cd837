/*
 * A mutable holder for an optional feed item type, injected through its no-argument constructor so
 * that holders of the same instance share the current selection.
 */
package com.evsara.golfapp.presentation.ui.feed.commons.utils;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.Nullable;

import app.analytics.events.EventProperty;

import inject.Inject;

import scopes.Scoped;

@StabilityInferred(parameters = 0)
@Scoped
public final class SelectionState {
  public static final int $stable = 8;

  @Nullable
  private EventProperty.FeedProperties.FeedItemType selection;

  @Inject
  public SelectionState() {
  }

  @Nullable
  public EventProperty.FeedProperties.FeedItemType getSelection() {
    return selection;
  }

  public void setSelection(@Nullable EventProperty.FeedProperties.FeedItemType selection) {
    this.selection = selection;
  }
}
