/*
 * Makes ReservationPromoCodesViewModel known to Hilt's view model lookup:
 * ReservationPromoCodesViewModelKeyModule adds the class name to the HiltViewModelMap key set in
 * the activity-retained component, and ReservationPromoCodesViewModelBindsModule binds the view
 * model into the string-keyed ViewModel map in the view model component.
 */
package com.evsara.golfapp.presentation.ui.vellevex.promocodes;

import androidx.lifecycle.ViewModel;

import codegen.OriginatingElement;

import components.ActivityRetainedComponent;
import components.ViewModelComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import di.Binds;
import di.Module;
import di.Provides;

import multibindings.IntoMap;
import multibindings.IntoSet;
import multibindings.StringKey;

@OriginatingElement(
   topLevelClass = ReservationPromoCodesViewModel.class
)
public final class ReservationPromoCodesViewModelModule {
   private ReservationPromoCodesViewModelModule() {
   }

   @Module
   @InstallIn(ActivityRetainedComponent.class)
   public static final class ReservationPromoCodesViewModelKeyModule {
      private ReservationPromoCodesViewModelKeyModule() {
      }

      @IntoSet
      @Provides
      @HiltViewModelMap.KeySet
      public static String viewModelKey() {
         // Must stay equal to the StringKey on bindViewModel below, because the key-set entry and
         // the map entry share nothing but this string; renaming or moving the class means editing
         // both.
         return "com.evsara.golfapp.presentation.ui.vellevex.promocodes.ReservationPromoCodesViewModel";
      }
   }

   @Module
   @InstallIn(ViewModelComponent.class)
   public abstract static class ReservationPromoCodesViewModelBindsModule {
      private ReservationPromoCodesViewModelBindsModule() {
      }

      @IntoMap
      @StringKey("com.evsara.golfapp.presentation.ui.vellevex.promocodes.ReservationPromoCodesViewModel")
      @Binds
      @HiltViewModelMap
      public abstract ViewModel bindViewModel(ReservationPromoCodesViewModel viewModel);
   }
}
