/*
 * Registers GiveawayDetailsViewModel under its fully qualified class name. The binding module
 * binds the view model into the HiltViewModelMap under that name, and the key module adds the same
 * name to the map's key set. Private constructors keep all three classes from being instantiated
 * elsewhere.
 */
package com.evsara.golfapp.presentation.ui.giveaways.details;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import xe.h_2;
import xe.i_2;

@hf.a_2(
    topLevelClass = GiveawayDetailsViewModel.class
)
public final class GiveawayDetailsViewModelHiltModules {
  private GiveawayDetailsViewModelHiltModules() {
  }

  @h_2
  @InstallIn(ze.f_2.class)
  public abstract static class GiveawayDetailsBindingModule {
    private GiveawayDetailsBindingModule() {
    }

    @xe.a_2
    @vf.d_2
    @vf.h_2("com.evsara.golfapp.presentation.ui.giveaways.details.GiveawayDetailsViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(GiveawayDetailsViewModel vm);
  }

  @h_2
  @InstallIn(ze.b_2.class)
  public static final class GiveawayDetailsKeyModule {
    private GiveawayDetailsKeyModule() {
    }

    @i_2
    @vf.e_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must stay identical to the string on bindViewModel, and both must track the class's
      // package and name.
      return "com.evsara.golfapp.presentation.ui.giveaways.details.GiveawayDetailsViewModel";
    }
  }
}
