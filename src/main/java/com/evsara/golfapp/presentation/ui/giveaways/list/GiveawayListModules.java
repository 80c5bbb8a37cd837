package com.evsara.golfapp.presentation.ui.giveaways.list;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import xe.h_2;
import xe.i_2;

/**
 * Holder only: the nested modules register GiveawayListViewModel under its fully qualified class
 * name.
 */
@hf.a_2(topLevelClass = GiveawayListViewModel.class)
public final class GiveawayListModules {
  /**
   * Not meant to be instantiated.
   */
  private GiveawayListModules() {
  }

  @h_2
  @InstallIn(ze.f_2.class)
  public abstract static class GiveawayListBindingModule {
    private GiveawayListBindingModule() {
    }

    // Binds the view model into Hilt's view model map, keyed by its class name
    @vf.d_2
    @vf.h_2("com.evsara.golfapp.presentation.ui.giveaways.list.GiveawayListViewModel")
    @xe.a_2
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(GiveawayListViewModel viewModel);
  }

  @h_2
  @InstallIn(ze.b_2.class)
  public static final class GiveawayListKeyModule {
    private GiveawayListKeyModule() {
    }

    // Adds the view model's class name to Hilt's set of view model keys
    @vf.e_2
    @i_2
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must equal the string in the binding module's annotation and the class's fully qualified
      // name; a rename or package move needs both strings updated together.
      return "com.evsara.golfapp.presentation.ui.giveaways.list.GiveawayListViewModel";
    }
  }
}
