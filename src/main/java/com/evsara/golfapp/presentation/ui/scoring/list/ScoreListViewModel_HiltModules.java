/*
 * Registers ScoreListViewModel for lookup by class name. One module places it in a map of
 * ViewModels keyed by its fully qualified name, and the other module adds that same name to the
 * set of known keys.
 */
package com.evsara.golfapp.presentation.ui.scoring.list;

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
    topLevelClass = ScoreListViewModel.class
)
public final class ScoreListViewModel_HiltModules {
  /**
   * Private so the holder class is never instantiated; only its nested modules are used.
   */
  private ScoreListViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ScoreListViewModelBindingModule {
    private ScoreListViewModelBindingModule() {
    }

    /**
     * The map key must equal the string that provide() returns below; if the class is renamed or
     * moved, both literals have to change together.
     */
    @Binds
    @IntoMap
    @StringKey("com.evsara.golfapp.presentation.ui.scoring.list.ScoreListViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(ScoreListViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ScoreListViewModelKeyModule {
    private ScoreListViewModelKeyModule() {
    }

    /**
     * Adds the key to the set in the activity-retained component, which is a separate scope from
     * the ViewModel component where the binding itself lives.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.evsara.golfapp.presentation.ui.scoring.list.ScoreListViewModel";
    }
  }
}
