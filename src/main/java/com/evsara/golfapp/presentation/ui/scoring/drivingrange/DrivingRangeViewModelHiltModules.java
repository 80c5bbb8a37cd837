/*
 * Registers DrivingRangeViewModel with Hilt's view-model lookup under its fully qualified class
 * name. BindsModule, in ViewModelComponent, binds the instance into a ViewModel map keyed by that
 * name. KeyModule, in ActivityRetainedComponent, contributes the same name to the key set.
 */
package com.evsara.golfapp.presentation.ui.scoring.drivingrange;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = DrivingRangeViewModel.class
)
public final class DrivingRangeViewModelHiltModules {
  private DrivingRangeViewModelHiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must stay identical to the string KeyModule.provide returns, since both stand
     * for DrivingRangeViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.evsara.golfapp.presentation.ui.scoring.drivingrange.DrivingRangeViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(DrivingRangeViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on BindsModule.bindViewModel exactly, including the package path.
      return "com.evsara.golfapp.presentation.ui.scoring.drivingrange.DrivingRangeViewModel";
    }
  }
}
