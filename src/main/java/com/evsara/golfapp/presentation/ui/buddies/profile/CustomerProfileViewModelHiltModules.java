/*
 * Registers CustomerProfileViewModel with Hilt: BindingModule exposes it as a ViewModel in the
 * HiltViewModelMap, and KeyModule adds its key string to HiltViewModelMap.KeySet.
 */
package com.evsara.golfapp.presentation.ui.buddies.profile;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import xe.h_2;
import xe.i_2;

@hf.a_2(
    topLevelClass = CustomerProfileViewModel.class
)
public final class CustomerProfileViewModelHiltModules {
  /**
   * Private, so the outer class is never instantiated; it only groups the two nested modules.
   */
  private CustomerProfileViewModelHiltModules() {
  }

  @h_2
  @dagger.hilt.e_2(ze.f_2.class)
  public static abstract class BindingModule {
    private BindingModule() {
    }

    /**
     * The key string on this method and the string provide() returns are separate literals of the
     * class's qualified name, so renaming or moving CustomerProfileViewModel means editing both.
     */
    @vf.d_2
    @vf.h_2("com.evsara.golfapp.presentation.ui.buddies.profile.CustomerProfileViewModel")
    @xe.a_2
    @HiltViewModelMap
    public abstract ViewModel binds(CustomerProfileViewModel vm);
  }

  @h_2
  @dagger.hilt.e_2(ze.b_2.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @vf.e_2
    @i_2
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.evsara.golfapp.presentation.ui.buddies.profile.CustomerProfileViewModel";
    }
  }
}
