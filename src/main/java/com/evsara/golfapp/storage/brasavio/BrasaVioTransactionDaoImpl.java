/*
 * Implements the transaction DAO, which declares no query: it keeps the database it was built
 * with, and its empty converter list fills this DAO's entry in Quick18Database_Impl's converter
 * map.
 */
package com.evsara.golfapp.storage.brasavio;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * BrasaVioTransactionDaoImpl is the implementation for the BrasaVioTransactionDao, which declares no query.
 */
public final class BrasaVioTransactionDaoImpl implements BrasaVioTransactionDao {
  private final RoomDatabase __db;

  public BrasaVioTransactionDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredClasses() {
    return Collections.emptyList();
  }
}
