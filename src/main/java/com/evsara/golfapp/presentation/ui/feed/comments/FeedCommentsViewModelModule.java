/*
 * Registers FeedCommentsViewModel with Hilt's view-model lookup. One nested module binds the class
 * into a map keyed by its fully qualified name. The other adds that same name to a key set.
 */
package com.evsara.golfapp.presentation.ui.feed.comments;

import androidx.lifecycle.ViewModel;

import codegen.OriginatingElement;

import components.ActivityRetainedComponent;
import components.ViewModelComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import di.Binds;
import di.Module;
import di.Provides;

import multibindings.IntoMap;
import multibindings.IntoSet;
import multibindings.StringKey;

@OriginatingElement(
    topLevelClass = FeedCommentsViewModel.class
)
public final class FeedCommentsViewModelModule {
  private FeedCommentsViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @StringKey(
        "com.evsara.golfapp.presentation.ui.feed.comments.FeedCommentsViewModel"
    )
    @HiltViewModelMap
    public abstract ViewModel bind(FeedCommentsViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      // Must match the StringKey on bind exactly; a mismatch would leave the key set pointing at a
      // missing map entry.
      return "com.evsara.golfapp.presentation.ui.feed.comments.FeedCommentsViewModel";
    }
  }
}
