/*
 * Registers SendBrasaVioViewModel with the Hilt graph through two nested modules: one provides the
 * class's fully qualified name as a key, and the other binds the view model under the same name.
 */
package com.evsara.golfapp.presentation.ui.brasavio.send;

import androidx.lifecycle.i1_2;

import dagger.hilt.android.internal.lifecycle.f_2;

import xe.h_2;
import xe.i_2;

@hf.a_2(topLevelClass = SendBrasaVioViewModel.class)
public final class SendBrasaVioViewModelModule {
  private SendBrasaVioViewModelModule() {
  }

  // Provides the view model's key.
  @h_2
  @dagger.hilt.e_2(ze.b_2.class)
  public static final class SendBrasaVioViewModelKeyModule {
    private SendBrasaVioViewModelKeyModule() {
    }

    @vf.e_2
    @i_2
    @f_2.a_2
    public static String provideKey() {
      // Must equal both the class's real name and the literal in the bind annotation below.
      // Neither is derived from the class, so a rename or move requires changing both.
      return "com.evsara.golfapp.presentation.ui.brasavio.send.SendBrasaVioViewModel";
    }
  }

  // Binds the view model under its key.
  @h_2
  @dagger.hilt.e_2(ze.f_2.class)
  public abstract static class SendBrasaVioViewModelBindsModule {
    private SendBrasaVioViewModelBindsModule() {
    }

    @vf.d_2
    @vf.h_2("com.evsara.golfapp.presentation.ui.brasavio.send.SendBrasaVioViewModel")
    @xe.a_2
    @f_2
    public abstract i1_2 bind(SendBrasaVioViewModel vm);
  }
}
