/*
 * Declares five abstract methods without bodies, each pairing one parameter type with a return
 * type. Among them is DatabaseAccessImpl, the type DatabaseDaosFactory builds, paired with
 * DatabaseAccess. The class annotation lists DatabaseModule in includes, and InstallIn places the
 * module in the component named by its argument.
 */
package com.evsara.golfapp.storage.commons.di;

import dagger.hilt.InstallIn;

import com.evsara.golfapp.storage.commons.db.DatabaseAccessImpl;
import com.evsara.golfapp.storage.config.ConfigDataStore;
import com.evsara.golfapp.storage.config.ConfigDataStoreImpl;
import com.evsara.golfapp.storage.onboarding.OnboardingStore;
import com.evsara.golfapp.storage.onboarding.OnboardingStoreImpl;
import com.evsara.golfapp.storage.session.SessionRepository;
import com.evsara.golfapp.storage.session.SessionStore;
import com.evsara.golfapp.storage.session.SessionStoreImpl;
import com.evsara.shared.common.utils.AppPreferences;
import dbaccess.DatabaseAccess;

@xe.h_2(
  includes = {
      DatabaseModule.class
  }
)
@InstallIn(if_.a_2.class)
public abstract class ServiceBindingsModule {
  @jj.f_2
  @xe.a_2
  @dm.l_2 public abstract ConfigDataStore bindConfigRepository(@dm.l_2
      ConfigDataStoreImpl implementation);

  @jj.f_2
  @xe.a_2
  @dm.l_2 public abstract SessionStore bindSessionRepository(@dm.l_2
      SessionStoreImpl implementation);

  @jj.f_2
  @xe.a_2
  @dm.l_2 public abstract OnboardingStore bindOnboardingRepository(@dm.l_2
      OnboardingStoreImpl implementation);

  // Here the parameter SessionRepository and the return AppPreferences do not share a name stem,
  // unlike the other four methods.
  @jj.f_2
  @xe.a_2
  @dm.l_2 public abstract AppPreferences bindSessionHelper(@dm.l_2 SessionRepository
      implementation);

  @jj.f_2
  @xe.a_2
  @dm.l_2 public abstract DatabaseAccess bindDatabaseAccess(@dm.l_2 DatabaseAccessImpl
      implementation);
}
