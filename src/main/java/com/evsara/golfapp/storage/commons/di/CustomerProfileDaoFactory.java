/*
 * Supplies a CustomerProfileDao: get() fetches the Quick18Database from databaseProvider and
 * passes it, with the stored DatabaseModule, to the static provideCustomerProfileDao.
 */
package com.evsara.golfapp.storage.commons.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import jj.c_2;

import com.evsara.golfapp.storage.commons.db.Quick18Database;
import com.evsara.shared.storage.customer.CustomerProfileDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomerProfileDaoFactory implements Factory<CustomerProfileDao> {
  private final DatabaseModule module;

  private final c_2<Quick18Database> databaseProvider;

  public CustomerProfileDaoFactory(DatabaseModule module,
      c_2<Quick18Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Nothing is cached here, so each call fetches the database and asks the module again.
   */
  @Override
  public CustomerProfileDao get() {
    return provideCustomerProfileDao(module, databaseProvider.get());
  }

  public static CustomerProfileDaoFactory create(DatabaseModule module,
      c_2<Quick18Database> databaseProvider) {
    return new CustomerProfileDaoFactory(module, databaseProvider);
  }

  /**
   * Delegates to the module's provideCustomerAccountDao, whose name differs from this method's; a
   * null result throws NullPointerException rather than being returned.
   */
  public static CustomerProfileDao provideCustomerProfileDao(DatabaseModule instance,
      Quick18Database database) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerAccountDao(database));
  }
}
