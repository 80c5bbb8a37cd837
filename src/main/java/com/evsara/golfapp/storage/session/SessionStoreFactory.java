/*
 * Dagger factory that builds SessionStoreImpl from the Context bound under the Hilt
 * ApplicationContext qualifier.
 */
package com.evsara.golfapp.storage.session;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SessionStoreFactory implements Factory<SessionStoreImpl> {
  // The factory reads this provider again on every get(), so each call builds a new store; nothing
  // is cached here.
  private final Provider<Context> contextProvider;

  public SessionStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionStoreImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SessionStoreFactory create(Provider<Context> contextProvider) {
    return new SessionStoreFactory(contextProvider);
  }

  // Lets generated code build the store directly from a Context it already holds, without using
  // the provider.
  public static SessionStoreImpl newInstance(Context context) {
    return new SessionStoreImpl(context);
  }
}
