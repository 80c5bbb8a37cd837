package com.evsara.golfapp.storage.commons.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import jj.c_2;

import com.evsara.golfapp.storage.commons.db.Quick18Database;
import com.evsara.golfapp.storage.brasavio.BrasaVioAccountDao;

/**
 * Produces BrasaVioAccountDao even though the class is named after transactions. Each get() asks
 * the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrasaVioTransactionDaoFactory implements Factory<BrasaVioAccountDao> {
  private final DatabaseModule module;

  private final c_2<Quick18Database> databaseProvider;

  public BrasaVioTransactionDaoFactory(DatabaseModule module,
      c_2<Quick18Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BrasaVioAccountDao get() {
    return provideBrasaVioTransactionDao(module, databaseProvider.get());
  }

  public static BrasaVioTransactionDaoFactory create(DatabaseModule module,
      c_2<Quick18Database> databaseProvider) {
    return new BrasaVioTransactionDaoFactory(module, databaseProvider);
  }

  /**
   * Delegates to the module's provideBrasaVioAccountDao. A null result throws NullPointerException
   * instead of being injected.
   */
  public static BrasaVioAccountDao provideBrasaVioTransactionDao(DatabaseModule instance,
      Quick18Database database) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrasaVioAccountDao(database));
  }
}
