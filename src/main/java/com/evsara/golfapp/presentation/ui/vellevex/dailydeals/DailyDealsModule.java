/*
 * Registers DailyDealsViewModel with Hilt's view model map. The binding module exposes it as a
 * ViewModel, and the key module adds its fully qualified class name to the key set.
 */
package com.evsara.golfapp.presentation.ui.vellevex.dailydeals;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import xe.h_2;
import xe.i_2;

@hf.a_2(
    topLevelClass = DailyDealsViewModel.class
)
public final class DailyDealsModule {
  /**
   * Never instantiated; the outer class only groups the nested modules.
   */
  private DailyDealsModule() {
  }

  @h_2
  @InstallIn(ze.f_2.class)
  public abstract static class DailyDealsViewModelBindingModule {
    private DailyDealsViewModelBindingModule() {
    }

    @vf.d_2
    @vf.h_2("com.evsara.golfapp.presentation.ui.vellevex.dailydeals.DailyDealsViewModel")
    @xe.a_2
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(DailyDealsViewModel vm);
  }

  @h_2
  @InstallIn(ze.b_2.class)
  public static final class DailyDealsViewModelKeyModule {
    private DailyDealsViewModelKeyModule() {
    }

    @vf.e_2
    @i_2
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must stay equal to the string on bindViewModel and to DailyDealsViewModel's real class
      // name after any move or rename.
      return "com.evsara.golfapp.presentation.ui.vellevex.dailydeals.DailyDealsViewModel";
    }
  }
}
