/*
 * Implements CustomerDao on a RoomDatabase. The constructor builds three entity adapters
 * (insert-or-ignore, delete by guid, update by guid) and a reusable clear-all statement. Each
 * suspend method wraps one of them in a Callable that CoroutinesRoom.execute runs, resuming the
 * given Continuation with the result. The two reads share one select-first-row query and the same
 * cursor-to-entity mapping: getCustomer runs it once, while observeCustomer hands it to
 * CoroutinesRoom.createFlow to rerun on table changes. Every method opens its own transaction with
 * begin, mark-successful and end, so a write that throws is rolled back.
 */
package com.evsara.shared.storage.customer;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import j1.h_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * CustomerDaoImpl is the implementation for the CustomerDao.
 */
public final class CustomerDaoImpl implements CustomerDao {
  /**
   * Shared by every method: it owns the transactions, and each adapter and the clear statement are
   * created against it, so all work goes through one database.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insert and insertAll; its SQL skips a row whose
   * insert would break a constraint instead of failing.
   */
  private final EntityInsertionAdapter<entities.CustomerEntity> __insertionAdapterOfCustomerEntity;

  /**
   * Used by delete and deleteAll; only the guid of the passed entity reaches the statement, so the
   * other fields do not affect which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<entities.CustomerEntity> __deletionAdapterOfCustomerEntity;

  /**
   * Used by update and updateAll; rows are matched by the entity's guid, and all fifteen columns
   * are overwritten with the entity's values.
   */
  private final EntityDeletionOrUpdateAdapter<entities.CustomerEntity> __updateAdapterOfCustomerEntity;

  /**
   * Holds the unconditional delete used by clearCustomers; acquire and release must be paired so
   * the compiled statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearCustomers;

  /**
   * Only stores the database and builds the four statement holders; no SQL runs here, since each
   * holder's createQuery is asked for its text only when a statement is needed.
   */
  public CustomerDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomerEntity = new EntityInsertionAdapter<entities.CustomerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Delegates to e so the SQL text is defined in a single method; the delete, update and
        // clear holders below follow the same pattern.
        return e();
      }

      @NonNull
      protected String e() {
        // Fifteen placeholders, one per listed column; OR IGNORE means a row that would violate a
        // uniqueness or other constraint is skipped rather than raising an error.
        return "INSERT OR IGNORE INTO `CustomerEntity` (`guid`,`email`,`firstName`,`lastName`,`postalCode`,`phone`,`profilePictureUrl`,`isAdmin`,`isValidated`,`username`,`paymentSource`,`yards`,`creditCardProcessorType`,`creditCardProcessorMetadata`,`tokenBankId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final entities.CustomerEntity entity) {
        // Room calls bind with the raw statement for every row; it is wrapped with h_2.of and the
        // actual binding is done in i.
        i(h_2.of(statement), entity);
      }

      protected void i(@NonNull final h_2 statement,
          @NonNull final entities.CustomerEntity entity) {
        // Indices must follow the column order in the SQL from e, 1 for guid through 15 for
        // tokenBankId; reordering either side silently shifts values into the wrong columns.
        statement.B1(1, entity.getGuid());
        statement.B1(2, entity.getEmail());
        statement.B1(3, entity.getFirstName());
        statement.B1(4, entity.getLastName());
        statement.B1(5, entity.getPostalCode());
        statement.B1(6, entity.getPhone());
        statement.B1(7, entity.getProfilePictureUrl());
        // Booleans are stored as integers: true becomes 1 and false 0, which the read paths turn
        // back with a nonzero test.
        final int _tmp = entity.isAdmin() ? 1 : 0;
        statement.W1(8, _tmp);
        final int _tmp_1 = entity.isValidated() ? 1 : 0;
        statement.W1(9, _tmp_1);
        statement.B1(10, entity.getUsername());
        statement.B1(11, entity.getPaymentSource());
        statement.W1(12, entity.getYards());
        statement.W1(13, entity.getCreditCardProcessorType());
        statement.B1(14, entity.getCreditCardProcessorMetadata());
        statement.W1(15, entity.getTokenBankId());
      }
    };
    this.__deletionAdapterOfCustomerEntity = new EntityDeletionOrUpdateAdapter<entities.CustomerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return e();
      }

      @NonNull
      protected String e() {
        // Only the guid placeholder exists, so an entity whose guid matches no row deletes nothing
        // and raises no error.
        return "DELETE FROM `CustomerEntity` WHERE `guid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final entities.CustomerEntity entity) {
        i(h_2.of(statement), entity);
      }

      protected void i(@NonNull final h_2 statement,
          @NonNull final entities.CustomerEntity entity) {
        // The single binding for the WHERE clause; the entity's other fields are never read here.
        statement.B1(1, entity.getGuid());
      }
    };
    this.__updateAdapterOfCustomerEntity = new EntityDeletionOrUpdateAdapter<entities.CustomerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return e();
      }

      @NonNull
      protected String e() {
        // Sixteen placeholders, fifteen in SET and one in WHERE; OR ABORT makes a constraint
        // violation fail this statement with an exception, which then skips
        // setTransactionSuccessful in the calling method.
        return "UPDATE OR ABORT `CustomerEntity` SET `guid` = ?,`email` = ?,`firstName` = ?,`lastName` = ?,`postalCode` = ?,`phone` = ?,`profilePictureUrl` = ?,`isAdmin` = ?,`isValidated` = ?,`username` = ?,`paymentSource` = ?,`yards` = ?,`creditCardProcessorType` = ?,`creditCardProcessorMetadata` = ?,`tokenBankId` = ? WHERE `guid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final entities.CustomerEntity entity) {
        i(h_2.of(statement), entity);
      }

      protected void i(@NonNull final h_2 statement,
          @NonNull final entities.CustomerEntity entity) {
        statement.B1(1, entity.getGuid());
        statement.B1(2, entity.getEmail());
        statement.B1(3, entity.getFirstName());
        statement.B1(4, entity.getLastName());
        statement.B1(5, entity.getPostalCode());
        statement.B1(6, entity.getPhone());
        statement.B1(7, entity.getProfilePictureUrl());
        final int _tmp = entity.isAdmin() ? 1 : 0;
        statement.W1(8, _tmp);
        final int _tmp_1 = entity.isValidated() ? 1 : 0;
        statement.W1(9, _tmp_1);
        statement.B1(10, entity.getUsername());
        statement.B1(11, entity.getPaymentSource());
        statement.W1(12, entity.getYards());
        statement.W1(13, entity.getCreditCardProcessorType());
        statement.B1(14, entity.getCreditCardProcessorMetadata());
        statement.W1(15, entity.getTokenBankId());
        // Index 16 is the WHERE guid, taken from the same entity as index 1, so the SET writes
        // back the guid it matched and an update cannot move a row to a new guid.
        statement.B1(16, entity.getGuid());
      }
    };
    this.__preparedStmtOfClearCustomers = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return e();
      }

      @NonNull
      public String e() {
        // No WHERE clause, so executing it removes every CustomerEntity row.
        final String _query = "delete from CustomerEntity";
        return _query;
      }
    };
  }

  /**
   * Resumes the continuation with the row id SQLite assigned; the true argument marks the work as
   * transactional for CoroutinesRoom. When OR IGNORE skips the row, Android's insert call reports
   * -1 instead of throwing.
   */
  @Override
  public Object insert(final entities.CustomerEntity obj, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // setTransactionSuccessful is reached only if the write returns normally. endTransaction sits
        // in finally, so it runs on success and on a thrown exception alike.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfCustomerEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts the elements in list order within one transaction and returns one id per element in
   * the same order; two entities with the second clashing give, for example, [5, -1]. An empty
   * list writes nothing and yields an empty list.
   */
  @Override
  public Object insertAll(final List<? extends entities.CustomerEntity> arrayList,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // Same order as insert: setTransactionSuccessful only after the whole list is written, and endTransaction on every path.
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfCustomerEntity.insertAndReturnIdsList(arrayList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes the row whose guid equals obj's guid; the affected-row count from handle is not
   * returned, so callers cannot tell whether anything was deleted.
   */
  @Override
  public Object delete(final entities.CustomerEntity obj,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfCustomerEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Runs the delete once per element inside one transaction, so an exception partway rolls back
   * the earlier deletions too.
   */
  @Override
  public Object deleteAll(final List<? extends entities.CustomerEntity> arrayList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same order as delete: setTransactionSuccessful only after every element is processed, and endTransaction on every path.
        __db.beginTransaction();
        try {
          __deletionAdapterOfCustomerEntity.handleMultiple(arrayList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Overwrites the row with obj's guid; if none exists nothing is written and no error is raised,
   * while a constraint violation throws and rolls back.
   */
  @Override
  public Object update(final entities.CustomerEntity obj,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCustomerEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Elements are updated in list order within one transaction; one failing element undoes the
   * updates of the elements before it.
   */
  @Override
  public Object updateAll(final List<? extends entities.CustomerEntity> arrayList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same order as update: setTransactionSuccessful only after every element is processed, and endTransaction on every path.
        __db.beginTransaction();
        try {
          __updateAdapterOfCustomerEntity.handleMultiple(arrayList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCustomer(final Continuation<? super entities.CustomerEntity> continuation) {
    // LIMIT 1 yields at most one row even when several exist; with no ORDER BY, SQLite decides
    // which row comes first.
    final String _sql = "select * from CustomerEntity limit 1";
    // Zero bind arguments, since the SQL has no placeholders; the pooled query is handed back with
    // release in the inner finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to execute so that cancelling the calling coroutine can signal the running query to
    // stop.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<entities.CustomerEntity>() {
      @Override
      @Nullable
      public entities.CustomerEntity call() throws Exception {
        // Same order as the writes: setTransactionSuccessful only after the cursor has been read, and endTransaction on every path.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Columns are looked up by name, so their order in the table does not matter, but a
            // missing column throws before any row is read.
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
            final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
            final int _cursorIndexOfIsValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "isValidated");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfPaymentSource = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentSource");
            final int _cursorIndexOfYards = CursorUtil.getColumnIndexOrThrow(_cursor, "yards");
            final int _cursorIndexOfCreditCardProcessorType = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCardProcessorType");
            final int _cursorIndexOfCreditCardProcessorMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCardProcessorMetadata");
            final int _cursorIndexOfTokenBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenBankId");
            final entities.CustomerEntity _result;
            // moveToFirst is false when the table is empty, and the method then resolves to null
            // rather than throwing.
            if (_cursor.moveToFirst()) {
              final String _tmpGuid;
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              final String _tmpFirstName;
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              final String _tmpLastName;
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              final String _tmpPostalCode;
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
              final String _tmpPhone;
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              final String _tmpProfilePictureUrl;
              _tmpProfilePictureUrl = _cursor.getString(_cursorIndexOfProfilePictureUrl);
              final boolean _tmpIsAdmin;
              final int _tmp;
              // Any nonzero stored value counts as true: 1 gives true, 0 gives false, and 2 would
              // also give true.
              _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
              _tmpIsAdmin = _tmp != 0;
              final boolean _tmpIsValidated;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsValidated);
              _tmpIsValidated = _tmp_1 != 0;
              final String _tmpUsername;
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
              final String _tmpPaymentSource;
              _tmpPaymentSource = _cursor.getString(_cursorIndexOfPaymentSource);
              final int _tmpYards;
              _tmpYards = _cursor.getInt(_cursorIndexOfYards);
              final int _tmpCreditCardProcessorType;
              _tmpCreditCardProcessorType = _cursor.getInt(_cursorIndexOfCreditCardProcessorType);
              final String _tmpCreditCardProcessorMetadata;
              _tmpCreditCardProcessorMetadata = _cursor.getString(_cursorIndexOfCreditCardProcessorMetadata);
              final int _tmpTokenBankId;
              _tmpTokenBankId = _cursor.getInt(_cursorIndexOfTokenBankId);
              // Constructor arguments follow the same order as the column list in the insert
              // statement.
              _result = new entities.CustomerEntity(_tmpGuid,_tmpEmail,_tmpFirstName,_tmpLastName,_tmpPostalCode,_tmpPhone,_tmpProfilePictureUrl,_tmpIsAdmin,_tmpIsValidated,_tmpUsername,_tmpPaymentSource,_tmpYards,_tmpCreditCardProcessorType,_tmpCreditCardProcessorMetadata,_tmpTokenBankId);
            } else {
              _result = null;
            }
            // Marked successful even for a read, so the transaction ends by committing instead of
            // rolling back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the query is released, and both happen before
            // endTransaction in the outer finally.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns a cold Flow: nothing runs until collection, and then the callable reruns each time
   * Room reports a change to the CustomerEntity table, emitting the current first row or null.
   */
  @Override
  public Flow<entities.CustomerEntity> observeCustomer() {
    final String _sql = "select * from CustomerEntity limit 1";
    // Acquired once per call of observeCustomer and shared by every emission of the returned flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells Room which table's invalidations trigger a rerun; writes to other
    // tables never cause an emission.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"CustomerEntity"}, new Callable<entities.CustomerEntity>() {
      @Override
      @Nullable
      public entities.CustomerEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
            final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
            final int _cursorIndexOfIsValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "isValidated");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfPaymentSource = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentSource");
            final int _cursorIndexOfYards = CursorUtil.getColumnIndexOrThrow(_cursor, "yards");
            final int _cursorIndexOfCreditCardProcessorType = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCardProcessorType");
            final int _cursorIndexOfCreditCardProcessorMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCardProcessorMetadata");
            final int _cursorIndexOfTokenBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenBankId");
            final entities.CustomerEntity _result;
            // Same mapping as getCustomer: an empty table gives a null emission, so collectors
            // must handle null.
            if (_cursor.moveToFirst()) {
              final String _tmpGuid;
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              final String _tmpFirstName;
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              final String _tmpLastName;
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              final String _tmpPostalCode;
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
              final String _tmpPhone;
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              final String _tmpProfilePictureUrl;
              _tmpProfilePictureUrl = _cursor.getString(_cursorIndexOfProfilePictureUrl);
              final boolean _tmpIsAdmin;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
              _tmpIsAdmin = _tmp != 0;
              final boolean _tmpIsValidated;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsValidated);
              _tmpIsValidated = _tmp_1 != 0;
              final String _tmpUsername;
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
              final String _tmpPaymentSource;
              _tmpPaymentSource = _cursor.getString(_cursorIndexOfPaymentSource);
              final int _tmpYards;
              _tmpYards = _cursor.getInt(_cursorIndexOfYards);
              final int _tmpCreditCardProcessorType;
              _tmpCreditCardProcessorType = _cursor.getInt(_cursorIndexOfCreditCardProcessorType);
              final String _tmpCreditCardProcessorMetadata;
              _tmpCreditCardProcessorMetadata = _cursor.getString(_cursorIndexOfCreditCardProcessorMetadata);
              final int _tmpTokenBankId;
              _tmpTokenBankId = _cursor.getInt(_cursorIndexOfTokenBankId);
              _result = new entities.CustomerEntity(_tmpGuid,_tmpEmail,_tmpFirstName,_tmpLastName,_tmpPostalCode,_tmpPhone,_tmpProfilePictureUrl,_tmpIsAdmin,_tmpIsValidated,_tmpUsername,_tmpPaymentSource,_tmpYards,_tmpCreditCardProcessorType,_tmpCreditCardProcessorMetadata,_tmpTokenBankId);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here; the query object stays alive for the next emission.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The query is reused for every emission, so it is only released once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object clearCustomers(final Continuation<? super Unit> continuation) {
    // Removes every customer row in a transaction; an empty table simply results in no rows
    // deleted and no error.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // _stmt is taken before the transaction opens. The outer finally hands it back through release
        // on every path, including when beginTransaction, executeUpdateDelete or
        // setTransactionSuccessful throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearCustomers.acquire();
        try {
          __db.beginTransaction();
          try {
            // Returns the number of rows deleted, which is discarded, so callers learn nothing
            // about how many customers existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearCustomers.release(_stmt);
        }
      }
    }, continuation);
  }

  @NonNull
  public static List<Class<?>> getRequiredClasses() {
    // No extra classes are needed to construct this DAO; the returned list is immutable.
    return Collections.emptyList();
  }
}
