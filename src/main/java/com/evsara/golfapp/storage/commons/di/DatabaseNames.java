/*
 * Holds a private static database name string in a class with no methods.
 */
package com.evsara.golfapp.storage.commons.di;

public final class DatabaseNames {
  @dm.l_2
  private static final String DATABASE_NAME = "Quick18Db";
}
