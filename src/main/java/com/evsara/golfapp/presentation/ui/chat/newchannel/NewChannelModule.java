/*
 * Registers NewChannelViewModel with Hilt's ViewModel map. The key module contributes the class's
 * fully qualified name to the map's key set. The binding module maps that same name to
 * NewChannelViewModel, exposed as a ViewModel.
 */
package com.evsara.golfapp.presentation.ui.chat.newchannel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import xe.h_2;
import xe.i_2;

@hf.a_2(topLevelClass = NewChannelViewModel.class)
public final class NewChannelModule {
  private NewChannelModule() {
  }

  @h_2
  @InstallIn(ze.b_2.class)
  public static final class NewChannelViewModelKeyModule {
    private NewChannelViewModelKeyModule() {
    }

    @vf.e_2
    @i_2
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // NewChannelViewModelKeySetProvider reads this value, and it must equal the key string on
      // bindViewModel below.
      return "com.evsara.golfapp.presentation.ui.chat.newchannel.NewChannelViewModel";
    }
  }

  @h_2
  @InstallIn(ze.f_2.class)
  public abstract static class NewChannelViewModelBindingModule {
    private NewChannelViewModelBindingModule() {
    }

    @vf.d_2
    @vf.h_2("com.evsara.golfapp.presentation.ui.chat.newchannel.NewChannelViewModel")
    @xe.a_2
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(NewChannelViewModel viewModel);
  }
}
