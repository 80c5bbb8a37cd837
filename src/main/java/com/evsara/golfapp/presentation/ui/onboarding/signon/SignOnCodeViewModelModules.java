package com.evsara.golfapp.presentation.ui.onboarding.signon;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import xe.h_2;
import xe.i_2;

/**
 * Registers SignOnCodeViewModel with Hilt's view-model map. KeyModule adds the class-name string
 * to the key set, and BindsModule binds the view model as a ViewModel under that identical string.
 */
@hf.a_2(
    topLevelClass = SignOnCodeViewModel.class
)
public final class SignOnCodeViewModelModules {
  @h_2
  @InstallIn(ze.b_2.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @vf.e_2
    @i_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // This literal must remain identical to the one on bindViewModel in BindsModule so the key
      // and the binding match.
      return "com.evsara.golfapp.presentation.ui.onboarding.signon.SignOnCodeViewModel";
    }
  }

  @h_2
  @InstallIn(ze.f_2.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @vf.d_2
    @vf.h_2("com.evsara.golfapp.presentation.ui.onboarding.signon.SignOnCodeViewModel")
    @xe.a_2
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SignOnCodeViewModel vm);
  }

  private SignOnCodeViewModelModules() {
  }
}
