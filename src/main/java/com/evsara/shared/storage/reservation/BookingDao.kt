/*
 * Declares Room queries on the BookingEntity table: a one-time read of every row, a Flow of the
 * whole list, and a delete of all rows.
 */
package com.evsara.shared.storage.reservation

import androidx.room.Dao
import androidx.room.Query
import booking.entity.BookingEntity
import com.evsara.shared.storage.common.db.BaseDao
import kotlinx.coroutines.flow.Flow

/** The customer's bookings list. */
@Dao
interface BookingDao : BaseDao<BookingEntity> {
    @Query("select * from BookingEntity")
    suspend fun getAllBookings(): List<BookingEntity>

    @Query("select * from BookingEntity")
    fun observeBookings(): Flow<List<BookingEntity>>

    /**
     * Empties the table in one statement, so no key is needed.
     */
    @Query("delete from BookingEntity")
    suspend fun deleteAll()
}
