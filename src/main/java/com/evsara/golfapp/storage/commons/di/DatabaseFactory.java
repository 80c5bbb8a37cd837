/*
 * Supplies the Quick18Database: get() fetches an Android Context from contextProvider and passes
 * it with the stored DatabaseModule to the static provideDatabase. That method calls the module's
 * provideDatabase and throws NullPointerException on a null result.
 */
package com.evsara.golfapp.storage.commons.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import jj.c_2;

import com.evsara.golfapp.storage.commons.db.Quick18Database;

/**
 * Records a javax.inject.Singleton scope and an ApplicationContext qualifier as metadata; this
 * class itself stores no database, so each get() calls the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DatabaseFactory implements Factory<Quick18Database> {
  private final DatabaseModule module;

  private final c_2<Context> contextProvider;

  public DatabaseFactory(DatabaseModule module, c_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Quick18Database get() {
    return provideDatabase(module, contextProvider.get());
  }

  public static DatabaseFactory create(DatabaseModule module, c_2<Context> contextProvider) {
    return new DatabaseFactory(module, contextProvider);
  }

  public static Quick18Database provideDatabase(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
