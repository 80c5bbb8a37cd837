/*
 * Supplies a BrasaVioTransactionDao: get() fetches the Quick18Database from databaseProvider and
 * passes it with the stored DatabaseModule to the static provideBrasaVioDao, which forwards to the
 * module. Nothing is cached here, so each get() reaches both the database handle and the module
 * again.
 */
package com.evsara.golfapp.storage.commons.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import jj.c_2;

import com.evsara.golfapp.storage.commons.db.Quick18Database;
import com.evsara.golfapp.storage.brasavio.BrasaVioTransactionDao;

/**
 * Produces BrasaVioTransactionDao. Its static provideBrasaVioDao returns a different type from the
 * module method of the same name.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrasaVioDaoFactory implements Factory<BrasaVioTransactionDao> {
  private final DatabaseModule module;

  private final c_2<Quick18Database> databaseProvider;

  public BrasaVioDaoFactory(DatabaseModule module, c_2<Quick18Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BrasaVioTransactionDao get() {
    // The database handle is called before the module, so if it throws, the module method is never
    // reached.
    return provideBrasaVioDao(module, databaseProvider.get());
  }

  /**
   * Only calls the constructor with the same two arguments.
   */
  public static BrasaVioDaoFactory create(DatabaseModule module,
      c_2<Quick18Database> databaseProvider) {
    return new BrasaVioDaoFactory(module, databaseProvider);
  }

  /**
   * Delegates to the module's provideBrasaVioTransactionDao. A null result throws
   * NullPointerException.
   */
  public static BrasaVioTransactionDao provideBrasaVioDao(DatabaseModule instance,
      Quick18Database database) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrasaVioTransactionDao(database));
  }
}
