/*
 * Registers GiveawayCheckoutViewModel with Hilt's view-model map in two parts. The binding
 * module's bind method maps the view model under its fully qualified class name, and the key
 * module provides that same name as a key-set entry. The two strings are identical and must stay
 * so if the class is renamed or moved.
 */
package com.evsara.golfapp.presentation.ui.giveaways.checkout;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import xe.h_2;
import xe.i_2;

@hf.a_2(
    topLevelClass = GiveawayCheckoutViewModel.class
)
public final class GiveawayCheckoutViewModelModule {
  /**
   * The private constructor keeps the class from being instantiated; it only groups the nested
   * modules.
   */
  private GiveawayCheckoutViewModelModule() {
  }

  @h_2
  @InstallIn(ze.f_2.class)
  public static abstract class GiveawayCheckoutViewModelBindingModule {
    private GiveawayCheckoutViewModelBindingModule() {
    }

    /**
     * Abstract binding with no body: the view model passed in is exposed as a ViewModel under the
     * string key given here.
     */
    @xe.a_2
    @vf.d_2
    @vf.h_2("com.evsara.golfapp.presentation.ui.giveaways.checkout.GiveawayCheckoutViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(GiveawayCheckoutViewModel viewModel);
  }

  @h_2
  @InstallIn(ze.b_2.class)
  public static final class GiveawayCheckoutViewModelKeyModule {
    private GiveawayCheckoutViewModelKeyModule() {
    }

    /**
     * Returns the same key string that the binding above uses.
     */
    @i_2
    @vf.e_2
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "com.evsara.golfapp.presentation.ui.giveaways.checkout.GiveawayCheckoutViewModel";
    }
  }
}
