package com.evsara.golfapp.storage.commons.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import jj.c_2;

import com.evsara.golfapp.storage.commons.db.Quick18Database;
import com.evsara.golfapp.storage.brasavio.BrasaVioDao;

/**
 * Produces BrasaVioDao, not a type named after balance. Each get() fetches the database and asks
 * the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrasaVioBalanceDaoFactory implements Factory<BrasaVioDao> {
  private final DatabaseModule module;

  private final c_2<Quick18Database> databaseProvider;

  public BrasaVioBalanceDaoFactory(DatabaseModule module,
      c_2<Quick18Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BrasaVioDao get() {
    return provideBrasaVioBalanceDao(module, databaseProvider.get());
  }

  public static BrasaVioBalanceDaoFactory create(DatabaseModule module,
      c_2<Quick18Database> databaseProvider) {
    return new BrasaVioBalanceDaoFactory(module, databaseProvider);
  }

  /**
   * Delegates to the module's provideBrasaVioDao. A null result throws NullPointerException.
   */
  public static BrasaVioDao provideBrasaVioBalanceDao(DatabaseModule instance,
      Quick18Database database) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrasaVioDao(database));
  }
}
