package com.evsara.shared.storage.customer;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.evsara.shared.storage.common.db.BaseDao;

import dm.l_2;
import dm.m_2;

import entities.CustomerEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * CustomerDao is the interface to construct the database methods for the customer DB entity.
 * The Customer table should only ever be populated with 1 customer.
 */
@Dao
public interface CustomerDao extends BaseDao<CustomerEntity> {
    /**
     * Null when the table is empty; with no ORDER BY, which row comes back is unspecified if more
     * than one exists.
     */
    @Query("select * from CustomerEntity limit 1")
    @Transaction
    @m_2
    Object getCustomer(@l_2 Continuation<? super CustomerEntity> continuation);

    /**
     * Emits again after every write to CustomerEntity, including null once clearCustomers empties
     * it.
     */
    @l_2
    @Query("select * from CustomerEntity limit 1")
    @Transaction
    Flow<CustomerEntity> observeCustomer();

    @Query("delete from CustomerEntity")
    @m_2
    Object clearCustomers(@l_2 Continuation<? super Unit> continuation);
}
