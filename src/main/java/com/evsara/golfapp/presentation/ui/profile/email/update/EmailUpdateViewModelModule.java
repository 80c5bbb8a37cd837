/*
 * Registers EmailUpdateViewModel in Hilt's view-model map. One nested module binds the instance as
 * ViewModel under a string key, and the other adds the same string to the key set. Both strings
 * must equal the view model's fully qualified class name.
 */
package com.evsara.golfapp.presentation.ui.profile.email.update;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import xe.h_2;
import xe.i_2;

@hf.a_2(
    topLevelClass = EmailUpdateViewModel.class
)
public final class EmailUpdateViewModelModule {
  /**
   * Holder for the nested modules only; never instantiated.
   */
  private EmailUpdateViewModelModule() {
  }

  @h_2
  @InstallIn(ze.f_2.class)
  public static abstract class EmailUpdateViewModelBindingModule {
    private EmailUpdateViewModelBindingModule() {
    }

    /**
     * Declaration only: exposes the view model as ViewModel under the string in the annotation,
     * which must match the key returned below.
     */
    @xe.a_2
    @vf.d_2
    @vf.h_2("com.evsara.golfapp.presentation.ui.profile.email.update.EmailUpdateViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(EmailUpdateViewModel vm);
  }

  @h_2
  @InstallIn(ze.b_2.class)
  public static final class EmailUpdateViewModelKeyModule {
    private EmailUpdateViewModelKeyModule() {
    }

    // Key under which the view model is registered with Hilt.
    @i_2
    @vf.e_2
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.evsara.golfapp.presentation.ui.profile.email.update.EmailUpdateViewModel";
    }
  }
}
