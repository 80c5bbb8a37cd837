/*
 * Registers LocationSettingsViewModel under its fully qualified class name. The binding module
 * puts the instance into a ViewModel map under that name, and the key module adds the same name to
 * a set of keys.
 */
package com.evsara.golfapp.presentation.ui.scoring.location;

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
    topLevelClass = LocationSettingsViewModel.class
)
public final class LocationSettingsViewModel_HiltModules {
  /**
   * Private constructors here and in both nested modules keep these classes from being
   * instantiated.
   */
  private LocationSettingsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class LocationSettingsViewModelBindingModule {
    private LocationSettingsViewModelBindingModule() {
    }

    /**
     * The map key and the string returned by provide() are separate literals that must stay
     * identical, including after a rename or package move.
     */
    @Binds
    @IntoMap
    @StringKey("com.evsara.golfapp.presentation.ui.scoring.location.LocationSettingsViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(LocationSettingsViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class LocationSettingsViewModelKeyModule {
    private LocationSettingsViewModelKeyModule() {
    }

    /**
     * Static, so the key can be supplied without any module instance.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.evsara.golfapp.presentation.ui.scoring.location.LocationSettingsViewModel";
    }
  }
}
