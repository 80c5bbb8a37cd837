package com.evsara.golfapp.presentation.ui.feed.commons.utils;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.Nullable;

import app.analytics.events.EventProperty;

import javax.inject.Inject;

import dagger.hilt.android.scopes.ActivityRetainedScoped;

@StabilityInferred(parameters = 0)
@ActivityRetainedScoped
public final class SelectionState {
  public static final int $stable = 8;

  /**
   * Null until setSelection is called. Passing null clears the selection again, so readers must
   * handle the case where nothing is selected.
   */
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
