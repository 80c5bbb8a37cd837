/*
 * Registers ChatMainViewModel for Hilt's view-model map in two parts. ChatMainBindingModule binds
 * the concrete class as a ViewModel. ChatMainKeyModule provides the matching key string. The two
 * nested modules are installed in different components, ze.f_2 and ze.b_2.
 */
package com.evsara.golfapp.presentation.ui.chat.main;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import xe.h_2;
import xe.i_2;

@hf.a_2(
    topLevelClass = ChatMainViewModel.class
)
public final class ChatMainViewModelModule {
  /**
   * The private constructor means the outer class only groups the two nested modules.
   */
  private ChatMainViewModelModule() {
  }

  @h_2
  @InstallIn(ze.f_2.class)
  public abstract static class ChatMainBindingModule {
    private ChatMainBindingModule() {
    }

    @vf.d_2
    @vf.h_2("com.evsara.golfapp.presentation.ui.chat.main.ChatMainViewModel")
    @HiltViewModelMap
    @xe.a_2
    public abstract ViewModel bindViewModel(ChatMainViewModel vm);
  }

  @h_2
  @InstallIn(ze.b_2.class)
  public static final class ChatMainKeyModule {
    private ChatMainKeyModule() {
    }

    @vf.e_2
    @HiltViewModelMap.KeySet
    @i_2
    public static String provideViewModelKey() {
      // This text matches the vf.h_2 annotation on bindViewModel: ChatMainViewModel's fully
      // qualified class name.
      return "com.evsara.golfapp.presentation.ui.chat.main.ChatMainViewModel";
    }
  }
}
