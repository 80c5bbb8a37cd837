/*
 * Declares the reads and deletes of the BuddyRequestEntity table on top of the BaseDao writes, in
 * the same shape as the buddy queries; observeAllRequests emits the whole list again after the
 * table changes.
 */
package com.evsara.shared.storage.buddy

import androidx.room.Dao
import androidx.room.Query
import com.evsara.shared.storage.common.db.BaseDao
import entities.BuddyRequestEntity
import kotlinx.coroutines.flow.Flow

/** The pending buddy requests, received (isSelected) and sent. */
@Dao
interface BuddyGroupDao : BaseDao<BuddyRequestEntity> {
    /**
     * Null when no request has the id.
     */
    @Query("select * from BuddyRequestEntity where id = :id limit 1")
    suspend fun getRequestById(id: Int): BuddyRequestEntity?

    @Query("select * from BuddyRequestEntity")
    suspend fun getAllRequests(): List<BuddyRequestEntity>

    @Query("select * from BuddyRequestEntity")
    fun observeAllRequests(): Flow<List<BuddyRequestEntity>>

    @Query("delete from BuddyRequestEntity where id = :id")
    suspend fun deleteById(id: Int)

    @Query("delete from BuddyRequestEntity")
    suspend fun clearRequests()
}
