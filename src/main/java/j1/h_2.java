/*
 * Wraps a SupportSQLiteStatement so callers can bind and run it through the B1 and W1 names as
 * well as the standard ones. B1 and W1 are default methods that call this interface's own
 * bindString and bindLong, and in the object from of() those forward to the wrapped statement. A
 * call of B1(1, "x") on a wrapped statement therefore binds "x" to the first parameter of the
 * original, with SQLite's indexes starting at 1.
 */
package j1;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The decompiled short name of androidx.sqlite's SupportSQLiteStatement: B1 is bindString, W1 is
 * bindLong.
 */
public interface h_2 extends SupportSQLiteStatement {
  default void B1(int index, String value) {
    bindString(index, value);
  }

  default void W1(int index, long value) {
    bindLong(index, value);
  }

  /**
   * The statement Room hands to an adapter, seen under the short names; every call goes to it.
   */
  static h_2 of(final SupportSQLiteStatement statement) {
    // The anonymous class keeps no state beyond the captured statement, so bindings and results
    // live only in the wrapped statement and are shared with any other reference to it.
    return new h_2() {
      @Override
      public void execute() {
        statement.execute();
      }

      @Override
      public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
      }

      @Override
      public long executeInsert() {
        return statement.executeInsert();
      }

      @Override
      public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
      }

      @Override
      public String simpleQueryForString() {
        return statement.simpleQueryForString();
      }

      @Override
      public void bindNull(int index) {
        statement.bindNull(index);
      }

      @Override
      public void bindLong(int index, long value) {
        statement.bindLong(index, value);
      }

      @Override
      public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
      }

      @Override
      public void bindString(int index, String value) {
        statement.bindString(index, value);
      }

      @Override
      public void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
      }

      @Override
      public void clearBindings() {
        statement.clearBindings();
      }

      // Closing the wrapper closes the wrapped statement itself, so it is released for every
      // holder of that statement.
      @Override
      public void close() throws java.io.IOException {
        statement.close();
      }
    };
  }
}
