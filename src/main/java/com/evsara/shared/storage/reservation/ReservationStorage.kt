/*
 * Declares Room access to ReservationEntity as one pending reservation: read it once, observe it,
 * or delete every row.
 */
package com.evsara.shared.storage.reservation

import androidx.room.Dao
import androidx.room.Query
import booking.entity.ReservationEntity
import com.evsara.shared.storage.common.db.BaseDao
import kotlinx.coroutines.flow.Flow

/** The one pending reservation of the current tee-time hold. */
@Dao
interface ReservationStorage : BaseDao<ReservationEntity> {
    /**
     * With no order by, limit 1 picks an unspecified row when several exist. An empty table gives
     * null.
     */
    @Query("select * from ReservationEntity limit 1")
    suspend fun getPendingReservation(): ReservationEntity?

    @Query("select * from ReservationEntity limit 1")
    fun observePendingReservation(): Flow<ReservationEntity?>

    @Query("delete from ReservationEntity")
    suspend fun clearPendingReservation()
}
