/*
 * Declares the reads and clearing of the PayeeEntity table on top of the BaseDao writes; unlike
 * the other buddy DAOs it has no delete by id.
 */
package com.evsara.shared.storage.buddy

import androidx.room.Dao
import androidx.room.Query
import com.evsara.shared.storage.common.db.BaseDao
import entities.PayeeEntity
import kotlinx.coroutines.flow.Flow

/** The customer's recent payees. */
@Dao
interface BuddyInviteDao : BaseDao<PayeeEntity> {
    /**
     * Null when no payee has the id.
     */
    @Query("select * from PayeeEntity where id = :id limit 1")
    suspend fun getPayeeById(id: Int): PayeeEntity?

    @Query("select * from PayeeEntity")
    suspend fun getAllPayees(): List<PayeeEntity>

    @Query("select * from PayeeEntity")
    fun observeAllPayees(): Flow<List<PayeeEntity>>

    @Query("delete from PayeeEntity")
    suspend fun clearPayees()
}
