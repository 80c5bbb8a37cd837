package com.evsara.golfapp.storage.commons.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

import com.evsara.golfapp.storage.commons.db.DatabaseAccessImpl;
import com.evsara.golfapp.storage.config.ConfigDataStore;
import com.evsara.golfapp.storage.config.ConfigDataStoreImpl;
import com.evsara.golfapp.storage.onboarding.OnboardingStore;
import com.evsara.golfapp.storage.onboarding.OnboardingStoreImpl;
import com.evsara.golfapp.storage.session.SessionRepository;
import com.evsara.golfapp.storage.session.SessionStore;
import com.evsara.golfapp.storage.session.SessionStoreImpl;
import com.evsara.shared.common.utils.AppPreferences;
import database.DatabaseHandler;

/**
 * Pulls in DatabaseModule so the DAOs behind DatabaseAccessImpl exist wherever this module is
 * installed. Dagger adds an included module only once, even when several modules list it.
 */
@Module(
  includes = {
      DatabaseModule.class
  }
)
@InstallIn(SingletonComponent.class)
public abstract class ServiceBindingsModule {
  // Each abstract method maps its return interface to its parameter's class. There is no body to
  // run.
  @Singleton
  @Binds
  @NotNull public abstract ConfigDataStore bindConfigRepository(@NotNull
      ConfigDataStoreImpl implementation);

  @Singleton
  @Binds
  @NotNull public abstract SessionStore bindSessionRepository(@NotNull
      SessionStoreImpl implementation);

  @Singleton
  @Binds
  @NotNull public abstract OnboardingStore bindOnboardingRepository(@NotNull
      OnboardingStoreImpl implementation);

  // AppPreferences is served by SessionRepository, not by a class of its own name.
  @Singleton
  @Binds
  @NotNull public abstract AppPreferences bindSessionHelper(@NotNull SessionRepository
      implementation);

  @Singleton
  @Binds
  @NotNull public abstract DatabaseHandler bindDatabaseAccess(@NotNull DatabaseAccessImpl
      implementation);
}
