package com.evsara.shared.storage.common.db;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Transaction;
import androidx.room.Update;

import dm.l_2;
import dm.m_2;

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
    @m_2
    Object insert(T obj, @l_2 Continuation<? super Long> continuation);

    /**
     * Insert a list of objects into the database, ignoring each one on conflict.
     *
     * @param list the objects to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    @Transaction
    @m_2
    Object insertAll(@l_2 List<? extends T> list, @l_2 Continuation<? super List<Long>> continuation);

    /**
     * Update an object in the database.
     *
     * @param obj the object to be updated
     */
    @Transaction
    @Update
    @m_2
    Object update(T obj, @l_2 Continuation<? super Unit> continuation);

    /**
     * Update a list of objects in the database.
     *
     * @param list the objects to be updated
     */
    @Transaction
    @Update
    @m_2
    Object updateAll(@l_2 List<? extends T> list, @l_2 Continuation<? super Unit> continuation);

    /**
     * Delete an object from the database
     *
     * @param obj the object to be deleted
     */
    @Delete
    @m_2
    Object delete(T obj, @l_2 Continuation<? super Unit> continuation);

    /**
     * Delete a list of objects from the database.
     *
     * @param list the objects to be deleted.
     */
    @Delete
    @m_2
    Object deleteAll(@l_2 List<? extends T> list, @l_2 Continuation<? super Unit> continuation);
}
