/*
 * Supplies the string that lists MidaZoDetailsViewModel in the HiltViewModelMap.KeySet: get()
 * returns provideKeySet(), which reads MidaZoDetailsViewModelKeyModule.viewModelKey(), and
 * create() always returns the same factory object.
 */
package com.evsara.golfapp.presentation.ui.vellevex.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class MidaZoDetailsViewModelKeySet_Factory implements Factory<String> {
   @Override
   public String get() {
      return provideKeySet();
   }

   public static MidaZoDetailsViewModelKeySet_Factory create() {
      return MidaZoDetailsViewModelKeySet_Factory.InstanceHolder.INSTANCE;
   }

   public static String provideKeySet() {
      // Returns the key from MidaZoDetailsViewModelKeyModule after Preconditions.f. Renaming the
      // view model means changing that string too.
      return Preconditions.checkNotNullFromProvides(MidaZoDetailsViewModelModule.MidaZoDetailsViewModelKeyModule.viewModelKey());
   }

   /**
    * Holds that one factory object; the JVM initialises this nested class on its first use in
    * create(), so the object is built lazily and only once, with no locking.
    */
   private static final class InstanceHolder {
      private static final MidaZoDetailsViewModelKeySet_Factory INSTANCE = new MidaZoDetailsViewModelKeySet_Factory();
   }
}
