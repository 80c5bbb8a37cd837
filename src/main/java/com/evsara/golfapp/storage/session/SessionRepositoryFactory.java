/*
 * Dagger factory for SessionRepository, which combines this app's SessionStore with the
 * SessionDataStore from the shared module. get() pulls one instance from each provider and passes
 * them to the constructor in that order. Nothing is cached here, so each get() builds a new
 * repository.
 */
package com.evsara.golfapp.storage.session;

import com.evsara.shared.storage.session.SessionDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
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
public final class SessionRepositoryFactory implements Factory<SessionRepository> {
  private final Provider<SessionStore> sessionStoreProvider;

  // The shared module's session store, kept apart from the app-level SessionStore above. The two
  // constructor arguments have different types, so they cannot be swapped by accident.
  private final Provider<SessionDataStore> sharedSessionStoreProvider;

  public SessionRepositoryFactory(Provider<SessionStore> sessionStoreProvider,
      Provider<SessionDataStore> sharedSessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.sharedSessionStoreProvider = sharedSessionStoreProvider;
  }

  @Override
  public SessionRepository get() {
    return newInstance(sessionStoreProvider.get(), sharedSessionStoreProvider.get());
  }

  public static SessionRepositoryFactory create(Provider<SessionStore> sessionStoreProvider,
      Provider<SessionDataStore> sharedSessionStoreProvider) {
    return new SessionRepositoryFactory(sessionStoreProvider, sharedSessionStoreProvider);
  }

  // Builds the repository directly from instances the caller already holds, as get() does after
  // resolving both providers.
  public static SessionRepository newInstance(SessionStore sessionStore,
      SessionDataStore sharedSessionStore) {
    return new SessionRepository(sessionStore, sharedSessionStore);
  }
}
