/*
 * Dagger factory for NotificationService that combines the application Context with
 * NotificationSettings. ScopeMetadata names Singleton, but get() itself constructs a new service
 * on every call, so keeping a single instance depends on whatever wraps this factory.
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
@ScopeMetadata("javax.inject.Singleton")
public final class NotificationServiceFactory implements Factory<NotificationService> {
   private final Provider<Context> contextProvider;
   private final Provider<NotificationSettings> settingsProvider;

   public NotificationServiceFactory(Provider<Context> contextProvider, Provider<NotificationSettings> settingsProvider) {
      this.contextProvider = contextProvider;
      this.settingsProvider = settingsProvider;
   }

   public static NotificationServiceFactory create(Provider<Context> contextProvider, Provider<NotificationSettings> settingsProvider) {
      return new NotificationServiceFactory(contextProvider, settingsProvider);
   }

   public static NotificationService newInstance(Context context, NotificationSettings settings) {
      return new NotificationService(context, settings);
   }

   @Override
   public NotificationService get() {
      // Both providers are queried on each call, context first and then settings, in the order the
      // constructor takes them.
      return newInstance(this.contextProvider.get(), this.settingsProvider.get());
   }
}
