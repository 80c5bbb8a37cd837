/*
 * Registers ChatDetailsViewModel for Hilt's view-model map in two parts. ChatDetailsBindingModule
 * binds the concrete class as a ViewModel. ChatDetailsKeyModule supplies the matching key string
 * that ChatDetailsKeySetFactory reads. The two nested modules are installed in different
 * components, ze.f_2 and ze.b_2.
 */
package com.evsara.golfapp.presentation.ui.chat.details;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import xe.h_2;
import xe.i_2;

@hf.a_2(
    topLevelClass = ChatDetailsViewModel.class
)
public final class ChatDetailsViewModelModule {
  /**
   * The private constructor means the outer class only groups the two nested modules.
   */
  private ChatDetailsViewModelModule() {
  }

  @h_2
  @InstallIn(ze.f_2.class)
  public abstract static class ChatDetailsBindingModule {
    private ChatDetailsBindingModule() {
    }

    @vf.d_2
    @vf.h_2("com.evsara.golfapp.presentation.ui.chat.details.ChatDetailsViewModel")
    @HiltViewModelMap
    @xe.a_2
    public abstract ViewModel bindViewModel(ChatDetailsViewModel vm);
  }

  @h_2
  @InstallIn(ze.b_2.class)
  public static final class ChatDetailsKeyModule {
    private ChatDetailsKeyModule() {
    }

    @vf.e_2
    @HiltViewModelMap.KeySet
    @i_2
    public static String provideViewModelKey() {
      // This text matches the vf.h_2 annotation on bindViewModel: ChatDetailsViewModel's fully
      // qualified class name.
      return "com.evsara.golfapp.presentation.ui.chat.details.ChatDetailsViewModel";
    }
  }
}
