/*
 * Registers ConfirmEmailUpdateViewModel in Hilt's view-model map. The binding module exposes the
 * instance as ViewModel under a string key, and the key module adds that same string to the key
 * set. Both strings must stay identical to each other and to the view model's fully qualified
 * class name.
 */
package com.evsara.golfapp.presentation.ui.profile.email.confirm;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import xe.h_2;
import xe.i_2;

@hf.a_2(
    topLevelClass = ConfirmEmailUpdateViewModel.class
)
public final class ConfirmEmailUpdateViewModelModule {
  /**
   * Private constructor: the class only groups the nested modules and is never instantiated.
   */
  private ConfirmEmailUpdateViewModelModule() {
  }

  @h_2
  @InstallIn(ze.f_2.class)
  public static abstract class ConfirmEmailUpdateViewModelBindingModule {
    private ConfirmEmailUpdateViewModelBindingModule() {
    }

    /**
     * Abstract with no body, so it only declares that the view model is offered as a ViewModel
     * under the string in the annotation below.
     */
    @xe.a_2
    @vf.d_2
    @vf.h_2("com.evsara.golfapp.presentation.ui.profile.email.confirm.ConfirmEmailUpdateViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ConfirmEmailUpdateViewModel vm);
  }

  @h_2
  @InstallIn(ze.b_2.class)
  public static final class ConfirmEmailUpdateViewModelKeyModule {
    private ConfirmEmailUpdateViewModelKeyModule() {
    }

    // Key under which the view model is registered with Hilt.
    @i_2
    @vf.e_2
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.evsara.golfapp.presentation.ui.profile.email.confirm.ConfirmEmailUpdateViewModel";
    }
  }
}
