/*
 * Registers GiveawayEntriesViewModel under its fully qualified class name. The binding module
 * binds it into the HiltViewModelMap, and the key module contributes the same name to the map's
 * key set. All three classes have private constructors, so nothing outside can instantiate them.
 */
package com.evsara.golfapp.presentation.ui.giveaways.entries;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import xe.h_2;
import xe.i_2;

@hf.a_2(
    topLevelClass = GiveawayEntriesViewModel.class
)
public final class GiveawayEntriesViewModelHiltModules {
  private GiveawayEntriesViewModelHiltModules() {
  }

  @h_2
  @InstallIn(ze.f_2.class)
  public abstract static class GiveawayEntriesBindingModule {
    private GiveawayEntriesBindingModule() {
    }

    @xe.a_2
    @vf.d_2
    @vf.h_2("com.evsara.golfapp.presentation.ui.giveaways.entries.GiveawayEntriesViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(GiveawayEntriesViewModel vm);
  }

  @h_2
  @InstallIn(ze.b_2.class)
  public static final class GiveawayEntriesKeyModule {
    private GiveawayEntriesKeyModule() {
    }

    @i_2
    @vf.e_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must stay identical to the string on bindViewModel, and both must track the class's
      // package and name.
      return "com.evsara.golfapp.presentation.ui.giveaways.entries.GiveawayEntriesViewModel";
    }
  }
}
