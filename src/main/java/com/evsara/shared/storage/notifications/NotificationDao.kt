/*
 * Declares the reads, bulk read-marking and clearing of the NotificationEntity table on top of the
 * BaseDao writes; getAll and getAllNotifications run the same query.
 */
package com.evsara.shared.storage.notifications

import androidx.room.Dao
import androidx.room.Query
import com.evsara.shared.storage.common.db.BaseDao
import notifications.entity.NotificationEntity

/** The customer's notifications as last fetched. */
@Dao
interface NotificationDao : BaseDao<NotificationEntity> {
    @Query("select * from NotificationEntity")
    suspend fun getAll(): List<NotificationEntity>

    @Query("select * from NotificationEntity")
    suspend fun getAllNotifications(): List<NotificationEntity>

    /**
     * Sets isRead on every row at once.
     */
    @Query("update NotificationEntity set isRead = 1")
    suspend fun markAllAsRead()

    @Query("delete from NotificationEntity")
    suspend fun deleteAll()
}
