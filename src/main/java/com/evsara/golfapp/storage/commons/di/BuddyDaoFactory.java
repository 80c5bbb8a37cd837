/*
 * Supplies a BuddyDao: get() fetches the Quick18Database from databaseProvider and passes it, with
 * the stored DatabaseModule, to the static provideBuddyDao. That method calls the module method of
 * the same name and throws NullPointerException if it returns null.
 */
package com.evsara.golfapp.storage.commons.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import jj.c_2;

import com.evsara.golfapp.storage.commons.db.Quick18Database;
import com.evsara.shared.storage.buddy.BuddyDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BuddyDaoFactory implements Factory<BuddyDao> {
  private final DatabaseModule module;

  private final c_2<Quick18Database> databaseProvider;

  public BuddyDaoFactory(DatabaseModule module, c_2<Quick18Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * No instance is kept, so two get() calls make two calls to the module's provideBuddyDao, each
   * with a freshly fetched database.
   */
  @Override
  public BuddyDao get() {
    return provideBuddyDao(module, databaseProvider.get());
  }

  public static BuddyDaoFactory create(DatabaseModule module,
      c_2<Quick18Database> databaseProvider) {
    return new BuddyDaoFactory(module, databaseProvider);
  }

  public static BuddyDao provideBuddyDao(DatabaseModule instance, Quick18Database database) {
    return Preconditions.checkNotNullFromProvides(instance.provideBuddyDao(database));
  }
}
