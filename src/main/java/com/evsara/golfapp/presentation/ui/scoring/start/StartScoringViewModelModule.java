/*
 * Registers StartScoringViewModel for Hilt's view-model lookup through two nested Dagger modules.
 * BindsModule puts the view model into a string-keyed ViewModel map in ViewModelComponent.
 * ViewModelKeyModule adds the same string to a key set in ActivityRetainedComponent.
 */
package com.evsara.golfapp.presentation.ui.scoring.start;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

@OriginatingElement(
    topLevelClass = StartScoringViewModel.class
)
public final class StartScoringViewModelModule {
  private StartScoringViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.evsara.golfapp.presentation.ui.scoring.start.StartScoringViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(StartScoringViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must equal the @StringKey in BindsModule character for character, because both name the
      // same map entry.
      return "com.evsara.golfapp.presentation.ui.scoring.start.StartScoringViewModel";
    }
  }
}
