/*
 * Registers SignInViewModel with Hilt's view-model map. KeyModule contributes the class-name
 * string to the key set, and BindsModule binds the view model as a ViewModel under that same
 * string.
 */
package com.evsara.golfapp.presentation.ui.onboarding.signin;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import xe.h_2;
import xe.i_2;

@hf.a_2(
    topLevelClass = SignInViewModel.class
)
public final class SignInViewModelModules {
  @h_2
  @InstallIn(ze.b_2.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @vf.e_2
    @i_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // This literal must stay identical to the one on bindViewModel in BindsModule, or the key
      // and the binding no longer line up.
      return "com.evsara.golfapp.presentation.ui.onboarding.signin.SignInViewModel";
    }
  }

  @h_2
  @InstallIn(ze.f_2.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @vf.d_2
    @vf.h_2("com.evsara.golfapp.presentation.ui.onboarding.signin.SignInViewModel")
    @xe.a_2
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SignInViewModel vm);
  }

  private SignInViewModelModules() {
  }
}
