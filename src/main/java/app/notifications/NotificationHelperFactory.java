/*
 * Dagger factory that creates a NotificationHelper from a Context. The qualifier metadata records
 * that this Context is the Hilt application context. Each get() asks the provider for the context
 * and builds a new helper, and nothing is cached here.
 */
package app.notifications;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class NotificationHelperFactory implements Factory<NotificationHelper> {
   private final Provider<Context> contextProvider;

   public NotificationHelperFactory(Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   public static NotificationHelperFactory create(Provider<Context> contextProvider) {
      return new NotificationHelperFactory(contextProvider);
   }

   public static NotificationHelper newInstance(Context context) {
      return new NotificationHelper(context);
   }

   @Override
   public NotificationHelper get() {
      return newInstance(this.contextProvider.get());
   }
}
