/*
 * Gives DAO implementations the write and read plumbing for one entity table. The constructor
 * turns column and key names into INSERT OR IGNORE, UPDATE OR ABORT and DELETE statements held by
 * Room adapters, while subclasses supply values() and read(). Writes run through write() in a
 * transaction, one-shot queries through queryList or queryOne, and observed queries through Flows
 * that rerun when the table changes. All arguments pass through bindOne, which picks the SQLite
 * type from the Java value.
 */
package com.evsara.shared.storage.common.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * What Room generates for every DAO over BaseDao, written once for the hand-written DAO
 * implementations: the insert (OR IGNORE), update and delete adapters of one entity table, and
 * queries whose rows are read by the entity's reader. Values are bound in column order.
 */
public abstract class EntityDaoSupport<T> implements BaseDao<T> {
    protected final RoomDatabase __db;
    /**
     * The only table name the observed Flows watch for changes.
     */
    private final String table;
    private final EntityInsertionAdapter<T> insertion;
    private final EntityDeletionOrUpdateAdapter<T> deletion;
    private final EntityDeletionOrUpdateAdapter<T> updating;

    /** The entity's column values in the order of columns. */
    protected abstract Object[] values(T entity);

    /** The entity of the cursor's current row. */
    protected abstract T read(Cursor cursor);

    /**
     * Example: columns {id, name} with key {id} give INSERT OR IGNORE INTO `T` (`id`,`name`)
     * VALUES (?,?), UPDATE OR ABORT `T` SET `id` = ?,`name` = ? WHERE `id` = ?, DELETE FROM `T`
     * WHERE `id` = ?, and key position 0.
     */
    protected EntityDaoSupport(RoomDatabase db, String table, String[] columns, String[] keys) {
        this.__db = db;
        this.table = table;
        // Index of each key within columns, so the delete and update binds can pick the key values
        // out of values().
        final List<Integer> keyPositions = new ArrayList<>();
        final StringBuilder names = new StringBuilder();
        final StringBuilder marks = new StringBuilder();
        final StringBuilder sets = new StringBuilder();
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                names.append(',');
                marks.append(',');
                sets.append(',');
            }
            names.append('`').append(columns[i]).append('`');
            marks.append('?');
            sets.append('`').append(columns[i]).append("` = ?");
        }
        final StringBuilder where = new StringBuilder();
        // Several keys join with AND in the order given, and their positions follow that same
        // order, so binding matches the WHERE.
        for (String key : keys) {
            if (where.length() > 0) where.append(" AND ");
            where.append('`').append(key).append("` = ?");
            for (int i = 0; i < columns.length; i++) {
                if (columns[i].equals(key)) keyPositions.add(i);
            }
        }
        // OR IGNORE makes a conflicting insert leave the stored row alone and report -1 as the id,
        // which upsert uses to fall back to update.
        final String insertSql = "INSERT OR IGNORE INTO `" + table + "` (" + names + ") VALUES (" + marks + ")";
        final String deleteSql = "DELETE FROM `" + table + "` WHERE " + where;
        // OR ABORT makes a constraint failure throw, so write() rolls the transaction back.
        final String updateSql = "UPDATE OR ABORT `" + table + "` SET " + sets + " WHERE " + where;
        this.insertion = new EntityInsertionAdapter<T>(db) {
            @Override
            @NonNull
            protected String createQuery() {
                return insertSql;
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, T entity) {
                // Binds every column value to slots 1..n in column order.
                bindAll(statement, values(entity), 1);
            }
        };
        this.deletion = new EntityDeletionOrUpdateAdapter<T>(db) {
            @Override
            @NonNull
            protected String createQuery() {
                return deleteSql;
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, T entity) {
                // Only the key values are bound, to slots 1..k, matching the WHERE clause.
                final Object[] all = values(entity);
                for (int i = 0; i < keyPositions.size(); i++) bindOne(statement, i + 1, all[keyPositions.get(i)]);
            }
        };
        this.updating = new EntityDeletionOrUpdateAdapter<T>(db) {
            @Override
            @NonNull
            protected String createQuery() {
                return updateSql;
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, T entity) {
                final Object[] all = values(entity);
                // SET takes slots 1..n, so the WHERE keys follow at n+1; with eight columns and
                // key id, id is bound at 1 and again at 9.
                bindAll(statement, all, 1);
                for (int i = 0; i < keyPositions.size(); i++) {
                    bindOne(statement, all.length + i + 1, all[keyPositions.get(i)]);
                }
            }
        };
    }

    private static void bindAll(SupportSQLiteProgram statement, Object[] values, int first) {
        for (int i = 0; i < values.length; i++) bindOne(statement, first + i, values[i]);
    }

    /**
     * Example: null binds NULL, true binds 1, a Float 2.5 binds 2.5, an Integer or Long 7 binds 7,
     * and anything else binds its toString(). Double and Float are tested before the general
     * Number case so their fraction survives.
     */
    private static void bindOne(SupportSQLiteProgram statement, int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof Boolean) {
            statement.bindLong(index, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Double || value instanceof Float) {
            statement.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            statement.bindLong(index, ((Number) value).longValue());
        } else {
            statement.bindString(index, value.toString());
        }
    }

    /** Runs work in a transaction on Room's query dispatcher. */
    private <R> Object write(Callable<R> work, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.beginTransaction();
            try {
                // If work throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls everything back before the exception reaches the caller.
                final R result = work.call();
                __db.setTransactionSuccessful();
                return result;
            } finally {
                __db.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object insert(T obj, @NonNull Continuation<? super Long> continuation) {
        // Resumes with the new row id, or -1 when OR IGNORE skipped a row whose key already
        // exists.
        return write(() -> insertion.insertAndReturnId(obj), continuation);
    }

    @Override
    public Object insertAll(@NonNull List<? extends T> list, @NonNull Continuation<? super List<Long>> continuation) {
        // One id per entity in list order, all inserted in a single transaction.
        return write(() -> insertion.insertAndReturnIdsList(list), continuation);
    }

    @Override
    public Object update(T obj, @NonNull Continuation<? super Unit> continuation) {
        return write(() -> {
            // The affected-row count is dropped; an entity with no stored row updates nothing and
            // raises no error.
            updating.handle(obj);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object updateAll(@NonNull List<? extends T> list, @NonNull Continuation<? super Unit> continuation) {
        return write(() -> {
            updating.handleMultiple(list);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object delete(T obj, @NonNull Continuation<? super Unit> continuation) {
        return write(() -> {
            deletion.handle(obj);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object deleteAll(@NonNull List<? extends T> list, @NonNull Continuation<? super Unit> continuation) {
        return write(() -> {
            // All deletes share one transaction, so a failure keeps every row.
            deletion.handleMultiple(list);
            return Unit.INSTANCE;
        }, continuation);
    }

    private RoomSQLiteQuery statement(String sql, Object... args) {
        // The pooled statement gets exactly one slot per arg, so the SQL's ? count must match
        // args.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
        bindAll(statement, args, 1);
        return statement;
    }

    private List<T> readAll(RoomSQLiteQuery statement, boolean release) {
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            final List<T> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) rows.add(read(cursor));
            return rows;
        } finally {
            cursor.close();
            // One-shot queries release the statement back to Room's pool; observed queries keep
            // it, since their Flow reruns the same bound statement.
            if (release) statement.release();
        }
    }

    /** The rows sql (with its ? filled from args) selects. */
    protected Object queryList(String sql, Continuation<? super List<T>> continuation, Object... args) {
        final RoomSQLiteQuery statement = statement(sql, args);
        // CoroutinesRoom.execute cancels this signal when the calling coroutine is cancelled.
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, signal, () -> readAll(statement, true), continuation);
    }

    /** The first row sql selects, or null. */
    protected Object queryOne(String sql, Continuation<? super T> continuation, Object... args) {
        final RoomSQLiteQuery statement = statement(sql, args);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, signal, () -> {
            final List<T> rows = readAll(statement, true);
            // Only the first row is returned, or null when none match.
            return rows.isEmpty() ? null : rows.get(0);
        }, continuation);
    }

    /** The rows sql selects, again after each write to the table. */
    protected Flow<List<T>> observeList(String sql, Object... args) {
        // Bound once now; every rerun of the Flow reuses this statement unreleased.
        final RoomSQLiteQuery statement = statement(sql, args);
        // Room's invalidation tracker reruns the block after writes to table, so the Flow emits
        // the whole fresh list each time.
        return CoroutinesRoom.createFlow(__db, false, new String[] {table}, () -> readAll(statement, false));
    }

    /** The first row sql selects (null when none), again after each write to the table. */
    protected Flow<T> observeOne(String sql, Object... args) {
        final RoomSQLiteQuery statement = statement(sql, args);
        return CoroutinesRoom.createFlow(__db, false, new String[] {table}, () -> {
            final List<T> rows = readAll(statement, false);
            return rows.isEmpty() ? null : rows.get(0);
        });
    }

    /** Runs a write statement (delete, update) with its ? filled from args. */
    protected Object execute(String sql, Continuation<? super Unit> continuation, Object... args) {
        return write(() -> {
            // A fresh statement is compiled per call because the SQL varies; closing it in finally
            // holds even when binding or executing throws.
            final SupportSQLiteStatement statement = __db.compileStatement(sql);
            try {
                bindAll(statement, args, 1);
                statement.executeUpdateDelete();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    protected static String text(Cursor cursor, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the column,
        // instead of reading some other index.
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    protected static int integer(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    protected static long longInteger(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }

    protected static double real(Cursor cursor, String column) {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(column));
    }
}
