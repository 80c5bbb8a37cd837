/*
 * Declares the reads and deletes of the BuddyEntity table on top of the BaseDao writes;
 * observeAllBuddies emits the whole list again after the table changes.
 */
package com.evsara.shared.storage.buddy

import androidx.room.Dao
import androidx.room.Query
import com.evsara.shared.storage.common.db.BaseDao
import entities.BuddyEntity
import kotlinx.coroutines.flow.Flow

/** The customer's buddies. */
@Dao
interface BuddyDao : BaseDao<BuddyEntity> {
    /**
     * Null when no row has the id.
     */
    @Query("select * from BuddyEntity where id = :id limit 1")
    suspend fun getBuddyById(id: Int): BuddyEntity?

    @Query("select * from BuddyEntity")
    suspend fun getAllBuddies(): List<BuddyEntity>

    @Query("select * from BuddyEntity")
    fun observeAllBuddies(): Flow<List<BuddyEntity>>

    @Query("delete from BuddyEntity where id = :id")
    suspend fun deleteById(id: Int)

    @Query("delete from BuddyEntity")
    suspend fun clearBuddies()
}
