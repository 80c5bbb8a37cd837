package com.evsara.golfapp.storage.commons.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evsara.golfapp.storage.facility.FacilityDao
import com.evsara.shared.storage.customer.CustomerDao
import entities.CustomerEntity
import entities.FacilityEntity

/**
 * The app's Room database ("Quick18Db", see DatabaseModule). Tables of further features join the
 * entity list, with a version bump (DatabaseModule falls back to a destructive migration).
 */
@Database(
    entities = [
        CustomerEntity::class,
        FacilityEntity::class,
    ],
    version = 1,
    exportSchema = false,
)
abstract class Quick18Database : RoomDatabase() {
    abstract fun customerDao(): CustomerDao

    abstract fun facilityDao(): FacilityDao
}
