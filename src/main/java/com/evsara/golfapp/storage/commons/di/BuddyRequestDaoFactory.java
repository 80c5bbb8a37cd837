/*
 * Supplies a BuddyGroupDao: get() fetches the Quick18Database from databaseProvider and hands it
 * with the stored DatabaseModule to the static provideBuddyRequestDao. That method delegates to
 * the module's provideBuddyGroupDao and turns a null result into a NullPointerException via
 * checkNotNullFromProvides.
 */
package com.evsara.golfapp.storage.commons.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import jj.c_2;

import com.evsara.golfapp.storage.commons.db.Quick18Database;
import com.evsara.shared.storage.buddy.BuddyGroupDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BuddyRequestDaoFactory implements Factory<BuddyGroupDao> {
  private final DatabaseModule module;

  private final c_2<Quick18Database> databaseProvider;

  public BuddyRequestDaoFactory(DatabaseModule module, c_2<Quick18Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Nothing is cached, so every call reaches the module with a freshly fetched database.
   */
  @Override
  public BuddyGroupDao get() {
    return provideBuddyRequestDao(module, databaseProvider.get());
  }

  public static BuddyRequestDaoFactory create(DatabaseModule module,
      c_2<Quick18Database> databaseProvider) {
    return new BuddyRequestDaoFactory(module, databaseProvider);
  }

  public static BuddyGroupDao provideBuddyRequestDao(DatabaseModule instance,
      Quick18Database database) {
    return Preconditions.checkNotNullFromProvides(instance.provideBuddyGroupDao(database));
  }
}
