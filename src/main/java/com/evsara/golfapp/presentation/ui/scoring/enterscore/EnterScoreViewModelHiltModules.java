/*
 * Registers EnterScoreViewModel with Hilt's ViewModel lookup. BindingModule, installed in
 * ViewModelComponent, puts the instance into the qualified ViewModel map under the class's fully
 * qualified name. KeyModule, installed in ActivityRetainedComponent, adds that same name to the
 * key set Hilt reads to know which ViewModels it builds.
 */
package com.evsara.golfapp.presentation.ui.scoring.enterscore;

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
    topLevelClass = EnterScoreViewModel.class
)
public final class EnterScoreViewModelHiltModules {
  private EnterScoreViewModelHiltModules() {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindingModule {
    private BindingModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.evsara.golfapp.presentation.ui.scoring.enterscore.EnterScoreViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(EnterScoreViewModel vm);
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
      return "com.evsara.golfapp.presentation.ui.scoring.enterscore.EnterScoreViewModel";
    }
  }
}
