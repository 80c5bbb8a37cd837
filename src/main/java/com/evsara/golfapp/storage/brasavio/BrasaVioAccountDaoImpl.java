package com.evsara.golfapp.storage.brasavio;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * BrasaVioAccountDaoImpl is the implementation for the BrasaVioAccountDao, which declares no query.
 */
public final class BrasaVioAccountDaoImpl implements BrasaVioAccountDao {
  private final RoomDatabase __db;

  public BrasaVioAccountDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredClasses() {
    return Collections.emptyList();
  }
}
