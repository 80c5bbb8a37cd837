/*
 * Registers ChatMessagesViewModel with Hilt's ViewModel map through two nested modules. The key
 * module contributes the class's fully qualified name to the map's key set. The binding module
 * maps that same name to the concrete view model, exposed as a ViewModel.
 */
package com.evsara.golfapp.presentation.ui.chat.messages;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import xe.h_2;
import xe.i_2;

@hf.a_2(topLevelClass = ChatMessagesViewModel.class)
public final class ChatMessagesModule {
  private ChatMessagesModule() {
  }

  @h_2
  @InstallIn(ze.b_2.class)
  public static final class ChatMessagesViewModelKeyModule {
    private ChatMessagesViewModelKeyModule() {
    }

    @vf.e_2
    @i_2
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must stay identical to the key string given to bindViewModel below, because the two
      // modules pair up only through this name.
      return "com.evsara.golfapp.presentation.ui.chat.messages.ChatMessagesViewModel";
    }
  }

  @h_2
  @InstallIn(ze.f_2.class)
  public abstract static class ChatMessagesViewModelBindingModule {
    private ChatMessagesViewModelBindingModule() {
    }

    @vf.d_2
    @vf.h_2("com.evsara.golfapp.presentation.ui.chat.messages.ChatMessagesViewModel")
    @xe.a_2
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ChatMessagesViewModel viewModel);
  }
}
