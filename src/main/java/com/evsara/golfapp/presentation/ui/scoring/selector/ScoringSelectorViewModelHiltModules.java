/*
 * Registers ScoringSelectorViewModel for Hilt's ViewModel lookup through two nested modules in
 * different components. One binds the class into the @HiltViewModelMap map as a ViewModel, and the
 * other adds its fully qualified name to the @HiltViewModelMap.KeySet set. The outer class only
 * groups them.
 */
package com.evsara.golfapp.presentation.ui.scoring.selector;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import xe.h_2;
import xe.i_2;

@hf.a_2(
    topLevelClass = ScoringSelectorViewModel.class
)
public final class ScoringSelectorViewModelHiltModules {
  private ScoringSelectorViewModelHiltModules() {
  }

  @h_2
  @InstallIn(ze.f_2.class)
  public static abstract class ScoringSelectorViewModelBindingModule {
    private ScoringSelectorViewModelBindingModule() {
    }

    @xe.a_2
    @vf.d_2
    @vf.h_2("com.evsara.golfapp.presentation.ui.scoring.selector.ScoringSelectorViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ScoringSelectorViewModel viewModel);
  }

  @h_2
  @InstallIn(ze.b_2.class)
  public static final class ScoringSelectorViewModelKeyModule {
    private ScoringSelectorViewModelKeyModule() {
    }

    @i_2
    @vf.e_2
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must stay equal to the string on bindViewModel and to ScoringSelectorViewModel's fully
      // qualified name. Moving or renaming the class requires updating both strings.
      return "com.evsara.golfapp.presentation.ui.scoring.selector.ScoringSelectorViewModel";
    }
  }
}
