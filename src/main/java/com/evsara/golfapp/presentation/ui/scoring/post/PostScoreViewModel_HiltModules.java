/*
 * Registers PostScoreViewModel under its fully qualified class name. The binding module adds the
 * instance to a ViewModel map with that name as its key. The key module adds the same name to a
 * set of keys.
 */
package com.evsara.golfapp.presentation.ui.scoring.post;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import di.Module;
import di.Provides;
import di.Binds;
import multibindings.IntoMap;
import multibindings.IntoSet;
import multibindings.StringKey;

import dagger.hilt.InstallIn;
import components.ActivityRetainedComponent;
import components.ViewModelComponent;
import codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PostScoreViewModel.class
)
public final class PostScoreViewModel_HiltModules {
  /**
   * Private so neither this holder nor its nested modules can be instantiated.
   */
  private PostScoreViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class PostScoreViewModelBindingModule {
    private PostScoreViewModelBindingModule() {
    }

    /**
     * The map key must stay identical to the string returned by provide(); moving or renaming the
     * class means updating both literals.
     */
    @Binds
    @IntoMap
    @StringKey("com.evsara.golfapp.presentation.ui.scoring.post.PostScoreViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(PostScoreViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class PostScoreViewModelKeyModule {
    private PostScoreViewModelKeyModule() {
    }

    /**
     * Contributes the key in the activity-retained component, separate from the ViewModel
     * component that holds the binding.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.evsara.golfapp.presentation.ui.scoring.post.PostScoreViewModel";
    }
  }
}
