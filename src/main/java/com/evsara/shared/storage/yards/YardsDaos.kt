/*
 * Declares Room queries for the yards store orders, yards history, ways to earn yards and store
 * items. Each DAO reads all rows and deletes all rows. Orders can also be fetched by number or
 * observed as a Flow.
 */
package com.evsara.shared.storage.yards

import androidx.room.Dao
import androidx.room.Query
import com.evsara.shared.storage.common.db.BaseDao
import entities.YardEventEntity
import entities.YardHistoryEntity
import entities.YardOrderEntity
import entities.YardShopItemEntity
import kotlinx.coroutines.flow.Flow

/** The yards store orders. */
@Dao
interface YardsOrderDao : BaseDao<YardOrderEntity> {
    /**
     * The parameter is matched against orderNumber. The result is null when no order has that
     * number.
     */
    @Query("select * from YardOrderEntity where orderNumber = :id")
    suspend fun getById(id: Int): YardOrderEntity?

    @Query("select * from YardOrderEntity")
    suspend fun getAll(): List<YardOrderEntity>

    /**
     * Emits the whole order list rather than single changes.
     */
    @Query("select * from YardOrderEntity")
    fun observeOrders(): Flow<List<YardOrderEntity>>

    @Query("delete from YardOrderEntity")
    suspend fun deleteAll()
}

/** The yards history. */
@Dao
interface YardsHazardDao : BaseDao<YardHistoryEntity> {
    /**
     * History is returned sorted by ascending id.
     */
    @Query("select * from YardHistoryEntity order by id")
    suspend fun getAll(): List<YardHistoryEntity>

    @Query("delete from YardHistoryEntity")
    suspend fun deleteAll()
}

/** The ways to earn yards. */
@Dao
interface YardEventsStorage : BaseDao<YardEventEntity> {
    /**
     * No order by, so the row order is not fixed.
     */
    @Query("select * from YardEventEntity")
    suspend fun getAll(): List<YardEventEntity>

    @Query("delete from YardEventEntity")
    suspend fun deleteAll()
}

/** The yards store's items. */
@Dao
interface YardsStoreStorage : BaseDao<YardShopItemEntity> {
    /**
     * Returns every store item, including ones flagged as disabled or sold out.
     */
    @Query("select * from YardShopItemEntity")
    suspend fun getAll(): List<YardShopItemEntity>

    @Query("delete from YardShopItemEntity")
    suspend fun deleteAll()
}
