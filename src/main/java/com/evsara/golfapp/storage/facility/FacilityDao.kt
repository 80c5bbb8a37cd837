package com.evsara.golfapp.storage.facility

import androidx.room.Dao
import androidx.room.Query
import com.evsara.shared.storage.common.db.BaseDao
import entities.FacilityEntity

/** The app's facility: the table holds at most one row. */
@Dao
interface FacilityDao : BaseDao<FacilityEntity> {

    @Query("select * from FacilityEntity limit 1")
    suspend fun getFacility(): FacilityEntity?

    @Query("select facilityTimezone from FacilityEntity limit 1")
    suspend fun getTimezone(): String?
}
