/*
 * Makes MidaZoDetailsViewModel known to Hilt's view model lookup in two halves: the key module
 * adds its class name to the HiltViewModelMap key set in the activity-retained component, and the
 * binds module puts the view model into a string-keyed ViewModel map in the view model component.
 */
package com.evsara.golfapp.presentation.ui.vellevex.details;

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
   topLevelClass = MidaZoDetailsViewModel.class
)
public final class MidaZoDetailsViewModelModule {
   private MidaZoDetailsViewModelModule() {
   }

   @Module
   @InstallIn(ActivityRetainedComponent.class)
   public static final class MidaZoDetailsViewModelKeyModule {
      private MidaZoDetailsViewModelKeyModule() {
      }

      @IntoSet
      @Provides
      @HiltViewModelMap.KeySet
      public static String viewModelKey() {
         // Same text as the StringKey on bindViewModel; the set entry and the map entry are linked
         // only by this string, so both must change together.
         return "com.evsara.golfapp.presentation.ui.vellevex.details.MidaZoDetailsViewModel";
      }
   }

   @Module
   @InstallIn(ViewModelComponent.class)
   public abstract static class MidaZoDetailsViewModelBindsModule {
      private MidaZoDetailsViewModelBindsModule() {
      }

      @IntoMap
      @StringKey("com.evsara.golfapp.presentation.ui.vellevex.details.MidaZoDetailsViewModel")
      @Binds
      @HiltViewModelMap
      public abstract ViewModel bindViewModel(MidaZoDetailsViewModel viewModel);
   }
}
