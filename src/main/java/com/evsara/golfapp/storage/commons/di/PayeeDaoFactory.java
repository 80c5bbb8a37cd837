/*
 * Supplies a BuddyInviteDao, the same type as DatabaseDaosFactory's payeeDao handle. get() fetches
 * the Quick18Database from databaseProvider and passes it with the stored DatabaseModule to the
 * static providePayeeDao.
 */
package com.evsara.golfapp.storage.commons.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import jj.c_2;

import com.evsara.golfapp.storage.commons.db.Quick18Database;
import com.evsara.shared.storage.buddy.BuddyInviteDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayeeDaoFactory implements Factory<BuddyInviteDao> {
  private final DatabaseModule module;

  private final c_2<Quick18Database> databaseProvider;

  public PayeeDaoFactory(DatabaseModule module, c_2<Quick18Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Each call fetches the database and asks the module again.
   */
  @Override
  public BuddyInviteDao get() {
    return providePayeeDao(module, databaseProvider.get());
  }

  public static PayeeDaoFactory create(DatabaseModule module,
      c_2<Quick18Database> databaseProvider) {
    return new PayeeDaoFactory(module, databaseProvider);
  }

  /**
   * Delegates to the module's provideBuddyInviteDao rather than a payee-named method, and throws
   * NullPointerException if it returns null.
   */
  public static BuddyInviteDao providePayeeDao(DatabaseModule instance, Quick18Database database) {
    return Preconditions.checkNotNullFromProvides(instance.provideBuddyInviteDao(database));
  }
}
