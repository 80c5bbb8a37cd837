/*
 * Supplies a NotificationDao by fetching the Quick18Database from databaseProvider on each get().
 * It passes the database with the stored DatabaseModule to the static provideNotificationDao,
 * which calls the module's method of the same name.
 */
package com.evsara.golfapp.storage.commons.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import jj.c_2;

import com.evsara.golfapp.storage.commons.db.Quick18Database;
import com.evsara.shared.storage.notifications.NotificationDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationDaoFactory implements Factory<NotificationDao> {
  private final DatabaseModule module;

  private final c_2<Quick18Database> databaseProvider;

  public NotificationDaoFactory(DatabaseModule module,
      c_2<Quick18Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Nothing is kept between calls, so each call reaches the module again.
   */
  @Override
  public NotificationDao get() {
    return provideNotificationDao(module, databaseProvider.get());
  }

  public static NotificationDaoFactory create(DatabaseModule module,
      c_2<Quick18Database> databaseProvider) {
    return new NotificationDaoFactory(module, databaseProvider);
  }

  /**
   * A null from the module becomes a NullPointerException; the method needs no factory instance,
   * only the module and database.
   */
  public static NotificationDao provideNotificationDao(DatabaseModule instance,
      Quick18Database database) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationDao(database));
  }
}
