/*
 * Registers BookingDetailsViewModel with Hilt's view-model lookup. The nested binding module adds
 * it as a ViewModel to the map annotated with HiltViewModelMap, and the nested class-name holder
 * adds its fully qualified name to the matching key set.
 */
package com.evsara.golfapp.presentation.ui.bookings.details;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import xe.h_2;
import xe.i_2;

@hf.a_2(topLevelClass = BookingDetailsViewModel.class)
public final class BookingDetailsHiltModule {
  private BookingDetailsHiltModule() {
  }

  @h_2
  @InstallIn(ze.f_2.class)
  public abstract static class BookingDetailsBindingModule {
    @vf.d_2
    @vf.h_2("com.evsara.golfapp.presentation.ui.bookings.details.BookingDetailsViewModel")
    @xe.a_2
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(BookingDetailsViewModel viewModel);

    private BookingDetailsBindingModule() {
    }
  }

  @h_2
  @InstallIn(ze.b_2.class)
  public static final class BookingDetailsClassName {
    @vf.e_2
    @i_2
    @HiltViewModelMap.KeySet
    public static String className() {
      // This literal repeats the string on bindViewModel and the view model's fully qualified
      // name, so a rename or package move must update all three together.
      return "com.evsara.golfapp.presentation.ui.bookings.details.BookingDetailsViewModel";
    }

    private BookingDetailsClassName() {
    }
  }
}
