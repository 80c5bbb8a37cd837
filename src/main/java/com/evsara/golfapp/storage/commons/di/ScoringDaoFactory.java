/*
 * Supplies a HoleDao: get() fetches the Quick18Database from databaseProvider and passes it with
 * the stored DatabaseModule to the static provideScoringDao.
 */
package com.evsara.golfapp.storage.commons.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import jj.c_2;

import com.evsara.golfapp.storage.commons.db.Quick18Database;
import com.evsara.shared.storage.scoring.HoleDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScoringDaoFactory implements Factory<HoleDao> {
  private final DatabaseModule module;

  private final c_2<Quick18Database> databaseProvider;

  public ScoringDaoFactory(DatabaseModule module, c_2<Quick18Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * No instance is cached, so each call is a fresh module call with a freshly fetched database.
   */
  @Override
  public HoleDao get() {
    return provideScoringDao(module, databaseProvider.get());
  }

  public static ScoringDaoFactory create(DatabaseModule module,
      c_2<Quick18Database> databaseProvider) {
    return new ScoringDaoFactory(module, databaseProvider);
  }

  /**
   * Calls the module's provideScoringDao and throws NullPointerException instead of returning
   * null.
   */
  public static HoleDao provideScoringDao(DatabaseModule instance, Quick18Database database) {
    return Preconditions.checkNotNullFromProvides(instance.provideScoringDao(database));
  }
}
