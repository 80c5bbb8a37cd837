/*
 * Registers EndRoundViewModel with Hilt's ViewModel lookup. BindingModule, installed in
 * ViewModelComponent, puts the instance into the qualified ViewModel map under the class's fully
 * qualified name. KeyModule, installed in ActivityRetainedComponent, adds that same name to the
 * key set Hilt reads to know which ViewModels it builds.
 */
package com.evsara.golfapp.presentation.ui.scoring.end;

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
    topLevelClass = EndRoundViewModel.class
)
public final class EndRoundViewModelHiltModules {
  private EndRoundViewModelHiltModules() {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindingModule {
    private BindingModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.evsara.golfapp.presentation.ui.scoring.end.EndRoundViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(EndRoundViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.evsara.golfapp.presentation.ui.scoring.end.EndRoundViewModel";
    }
  }
}
