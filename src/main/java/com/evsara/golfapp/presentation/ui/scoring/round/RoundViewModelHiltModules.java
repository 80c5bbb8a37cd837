/*
 * Registers RoundViewModel for Hilt's ViewModel lookup through two nested modules installed in
 * different components. One binds the class into the @HiltViewModelMap map as a ViewModel, and the
 * other adds its fully qualified name to the @HiltViewModelMap.KeySet set. The outer class only
 * groups them and cannot be instantiated.
 */
package com.evsara.golfapp.presentation.ui.scoring.round;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import xe.h_2;
import xe.i_2;

@hf.a_2(
    topLevelClass = RoundViewModel.class
)
public final class RoundViewModelHiltModules {
  private RoundViewModelHiltModules() {
  }

  @h_2
  @InstallIn(ze.f_2.class)
  public static abstract class RoundViewModelBindingModule {
    private RoundViewModelBindingModule() {
    }

    @xe.a_2
    @vf.d_2
    @vf.h_2("com.evsara.golfapp.presentation.ui.scoring.round.RoundViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(RoundViewModel viewModel);
  }

  @h_2
  @InstallIn(ze.b_2.class)
  public static final class RoundViewModelKeyModule {
    private RoundViewModelKeyModule() {
    }

    @i_2
    @vf.e_2
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Keep this string equal to the one on bindViewModel and to RoundViewModel's fully qualified
      // name. Moving or renaming the class means updating both strings.
      return "com.evsara.golfapp.presentation.ui.scoring.round.RoundViewModel";
    }
  }
}
