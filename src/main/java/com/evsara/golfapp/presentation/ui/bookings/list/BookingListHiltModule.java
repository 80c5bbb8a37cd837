/*
 * Registers BookingListViewModel with Hilt. The abstract binding module adds it as a ViewModel to
 * the map annotated with HiltViewModelMap, and the class-name holder adds its fully qualified name
 * to the corresponding key set.
 */
package com.evsara.golfapp.presentation.ui.bookings.list;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import xe.h_2;
import xe.i_2;

@hf.a_2(topLevelClass = BookingListViewModel.class)
public final class BookingListHiltModule {
  private BookingListHiltModule() {
  }

  @h_2
  @InstallIn(ze.f_2.class)
  public abstract static class BookingListBindingModule {
    @vf.d_2
    @vf.h_2("com.evsara.golfapp.presentation.ui.bookings.list.BookingListViewModel")
    @xe.a_2
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(BookingListViewModel viewModel);

    private BookingListBindingModule() {
    }
  }

  @h_2
  @InstallIn(ze.b_2.class)
  public static final class BookingListClassName {
    @vf.e_2
    @i_2
    @HiltViewModelMap.KeySet
    public static String className() {
      // Repeats the string on bindViewModel and the class's fully qualified name, so renaming or
      // moving the view model requires updating all three.
      return "com.evsara.golfapp.presentation.ui.bookings.list.BookingListViewModel";
    }

    private BookingListClassName() {
    }
  }
}
