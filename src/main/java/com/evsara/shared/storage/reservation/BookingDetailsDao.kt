package com.evsara.shared.storage.reservation

import androidx.room.Dao
import androidx.room.Query
import booking.entity.BookingDetailsEntity
import com.evsara.shared.storage.common.db.BaseDao

/** Details of the bookings that were opened or checked out. */
@Dao
interface BookingDetailsDao : BaseDao<BookingDetailsEntity> {
    @Query("select * from BookingDetailsEntity where id = :bookingId")
    suspend fun getBookingDetails(bookingId: Int): BookingDetailsEntity?
}
