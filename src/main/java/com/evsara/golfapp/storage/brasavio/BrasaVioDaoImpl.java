package com.evsara.golfapp.storage.brasavio;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * BrasaVioDaoImpl is the implementation for the BrasaVioDao, which declares no query.
 */
public final class BrasaVioDaoImpl implements BrasaVioDao {
  private final RoomDatabase __db;

  public BrasaVioDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredClasses() {
    return Collections.emptyList();
  }
}
