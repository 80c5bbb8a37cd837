/*
 * Registers SpinViewModel with Hilt's view-model lookup. BindsModule adds it to a string-keyed
 * ViewModel map in ViewModelComponent. ViewModelKeyModule contributes the matching key to a string
 * set in ActivityRetainedComponent.
 */
package com.evsara.golfapp.presentation.ui.spin;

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
    topLevelClass = SpinViewModel.class
)
public final class SpinViewModelModule {
  private SpinViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.evsara.golfapp.presentation.ui.spin.SpinViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SpinViewModel vm);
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
      // Must match the @StringKey in BindsModule exactly, since both strings identify the same
      // view model entry.
      return "com.evsara.golfapp.presentation.ui.spin.SpinViewModel";
    }
  }
}
