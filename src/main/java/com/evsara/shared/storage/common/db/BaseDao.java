package com.evsara.shared.storage.common.db;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Transaction;
import androidx.room.Update;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * BaseDao is designed to define the basic Data Access Object methods used in Room DB
 * @param <T> The database entity which interacts with the DAO.
 */
public interface BaseDao<T> {
    /**
     * Insert an object into the database, ignoring it on conflict.
     *
     * @param obj the object to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    @Transaction
    @Nullable
    Object insert(T obj, @NotNull Continuation<? super Long> continuation);

    /**
     * Insert a list of objects into the database, ignoring each one on conflict.
     *
     * @param list the objects to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    @Transaction
    @Nullable
    Object insertAll(@NotNull List<? extends T> list, @NotNull Continuation<? super List<Long>> continuation);

    /**
     * Update an object in the database.
     *
     * @param obj the object to be updated
     */
    @Transaction
    @Update
    @Nullable
    Object update(T obj, @NotNull Continuation<? super Unit> continuation);

    /**
     * Update a list of objects in the database.
     *
     * @param list the objects to be updated
     */
    @Transaction
    @Update
    @Nullable
    Object updateAll(@NotNull List<? extends T> list, @NotNull Continuation<? super Unit> continuation);

    /**
     * Delete an object from the database
     *
     * @param obj the object to be deleted
     */
    @Delete
    @Nullable
    Object delete(T obj, @NotNull Continuation<? super Unit> continuation);

    /**
     * Delete a list of objects from the database.
     *
     * @param list the objects to be deleted.
     */
    @Delete
    @Nullable
    Object deleteAll(@NotNull List<? extends T> list, @NotNull Continuation<? super Unit> continuation);
}
