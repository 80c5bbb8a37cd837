/*
 * Room DAO for CustomerProfileEntity adding single-row lookups by id or guid and a delete of all
 * profiles to BaseDao's inserts, updates and deletes.
 */
package com.evsara.shared.storage.customer;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.evsara.shared.storage.common.db.BaseDao;

import dm.l_2;
import dm.m_2;

import entities.CustomerProfileEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface CustomerProfileDao extends BaseDao<CustomerProfileEntity> {
    @Transaction
    @Query("select * from CustomerProfileEntity where id like :id limit 1")
    @m_2
    Object getProfileById(int id, @l_2 Continuation<? super CustomerProfileEntity> continuation);

    /**
     * LIKE, not =: in SQLite it ignores ASCII case and treats % and _ in guid as wildcards.
     */
    @Transaction
    @Query("select * from CustomerProfileEntity where guid like :guid limit 1")
    @m_2
    Object getProfileByGuid(@l_2 String guid, @l_2 Continuation<? super CustomerProfileEntity> continuation);

    @Query("delete from CustomerProfileEntity")
    @m_2
    Object clearProfiles(@l_2 Continuation<? super Unit> continuation);
}
