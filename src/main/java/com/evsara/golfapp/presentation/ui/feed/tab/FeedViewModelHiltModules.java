package com.evsara.golfapp.presentation.ui.feed.tab;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import vf.d_2;

import xe.h_2;
import xe.i_2;

/**
 * A module used by Hilt to bind {@link ViewModel} into a map keyed by its class name.
 *
 * <p>This provides one module that contains a key and one module that provides the value per
 * {@link ViewModel}.
 */
@hf.a_2(topLevelClass = FeedViewModel.class)
public final class FeedViewModelHiltModules {
  /**
   * Holds only nested modules. The private constructor keeps it from being instantiated.
   */
  private FeedViewModelHiltModules() {}

  /**
   * Provides the fully-qualified class name of the ViewModel as its key.
   */
  @h_2
  @InstallIn(ze.b_2.class)
  public static final class FeedViewModelKeyModule {
    private FeedViewModelKeyModule() {}

    @vf.e_2
    @i_2
    @HiltViewModelMap.KeySet
    public static String key() {
        // Must equal the @vf.h_2 value on bindFeedViewModel and the class's fully qualified name.
        // It is a literal, so renaming or moving FeedViewModel does not update it.
        return "com.evsara.golfapp.presentation.ui.feed.tab.FeedViewModel";
    }
  }

  /**
   * Binds the ViewModel into the {@link HiltViewModelMap} under its class name.
   */
  @h_2
  @InstallIn(ze.f_2.class)
  public abstract static class FeedViewModelBindingModule {
    private FeedViewModelBindingModule() {}

    /**
     * Maps the concrete FeedViewModel to the ViewModel type under the key string below.
     */
    @d_2
    @xe.a_2
    @HiltViewModelMap
    @vf.h_2(value = "com.evsara.golfapp.presentation.ui.feed.tab.FeedViewModel")
    public abstract ViewModel bindFeedViewModel(FeedViewModel viewModel);
  }
}
