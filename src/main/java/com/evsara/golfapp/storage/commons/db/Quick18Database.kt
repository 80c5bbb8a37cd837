/*
 * Declares the app's Room database: the 19 entity classes that become its tables, schema version
 * 10 with no exported schema, and one abstract accessor per DAO. Quick18Database_Impl supplies the
 * accessor bodies, creating each DAO on its first call and caching it for this database object.
 * Callers therefore share one DAO instance per database. The three BrasaVio DAOs are exposed
 * although none of the listed entities belongs to them and they declare no query.
 */
package com.evsara.golfapp.storage.commons.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evsara.golfapp.storage.brasavio.BrasaVioAccountDao
import com.evsara.golfapp.storage.brasavio.BrasaVioDao
import com.evsara.golfapp.storage.brasavio.BrasaVioTransactionDao
import com.evsara.golfapp.storage.facility.FacilityDao
import com.evsara.shared.storage.buddy.BuddyDao
import com.evsara.shared.storage.buddy.BuddyGroupDao
import com.evsara.shared.storage.buddy.BuddyInviteDao
import com.evsara.shared.storage.customer.CustomerProfileDao
import com.evsara.shared.storage.customer.CustomerDao
import com.evsara.shared.storage.scoring.HoleDao
import com.evsara.shared.storage.scoring.RoundDao
import com.evsara.shared.storage.scoring.RoundTypeDao
import com.evsara.shared.storage.scoring.TeeBoxDao
import com.evsara.shared.storage.yards.YardsOrderDao
import com.evsara.shared.storage.yards.YardsHazardDao
import com.evsara.shared.storage.yards.YardEventsStorage
import com.evsara.shared.storage.yards.YardsStoreStorage
import entities.BuddyEntity
import entities.BuddyRequestEntity
import entities.CustomerEntity
import entities.CustomerProfileEntity
import entities.PayeeEntity
import entities.FacilityEntity
import entities.YardEventEntity
import entities.YardHistoryEntity
import entities.YardOrderEntity
import entities.YardShopItemEntity
import entity.HoleEntity
import entity.RoundEntity
import entity.RoundTypeEntity
import entity.TeeBoxEntity
import com.evsara.shared.storage.payment.PaymentStorage
import payment.entity.PaymentSource
import booking.entity.BookingDetailsEntity
import booking.entity.BookingEntity
import booking.entity.ReservationEntity
import com.evsara.shared.storage.reservation.BookingDao
import com.evsara.shared.storage.reservation.BookingDetailsDao
import com.evsara.shared.storage.reservation.ReservationStorage
import com.evsara.shared.storage.notifications.NotificationDao
import notifications.entity.NotificationEntity

/**
 * The app's Room database ("Quick18Db", see DatabaseModule). Tables of further features join the
 * entity list, with a version bump (DatabaseModule falls back to a destructive migration).
 */
@Database(
    entities = [
        CustomerEntity::class,
        FacilityEntity::class,
        RoundEntity::class,
        HoleEntity::class,
        RoundTypeEntity::class,
        TeeBoxEntity::class,
        YardOrderEntity::class,
        YardHistoryEntity::class,
        YardEventEntity::class,
        YardShopItemEntity::class,
        BuddyEntity::class,
        BuddyRequestEntity::class,
        PayeeEntity::class,
        CustomerProfileEntity::class,
        PaymentSource::class,
        ReservationEntity::class,
        BookingEntity::class,
        BookingDetailsEntity::class,
        NotificationEntity::class,
    ],
    version = 10,
    exportSchema = false,
)
/**
 * Abstract so Quick18Database_Impl can subclass it; every accessor below needs a matching override
 * there, which builds the DAO with this database.
 */
abstract class Quick18Database : RoomDatabase() {
    /**
     * Returns the same cached instance on every call for one database object; only the first call
     * creates it, under the database's lock.
     */
    abstract fun customerDao(): CustomerDao

    /**
     * FacilityDao comes from the golfapp storage package while most other DAOs come from the
     * shared storage packages; the Impl class wires both kinds the same way.
     */
    abstract fun facilityDao(): FacilityDao

    abstract fun roundDao(): RoundDao

    abstract fun holeDao(): HoleDao

    abstract fun roundTypeDao(): RoundTypeDao

    abstract fun teeBoxDao(): TeeBoxDao

    abstract fun yardsOrderDao(): YardsOrderDao

    abstract fun yardsHazardDao(): YardsHazardDao

    abstract fun yardEventsStorage(): YardEventsStorage

    abstract fun yardsStoreStorage(): YardsStoreStorage

    abstract fun buddyDao(): BuddyDao

    abstract fun buddyGroupDao(): BuddyGroupDao

    abstract fun buddyInviteDao(): BuddyInviteDao

    abstract fun customerProfileDao(): CustomerProfileDao

    abstract fun paymentStorage(): PaymentStorage

    abstract fun reservationStorage(): ReservationStorage

    abstract fun bookingDao(): BookingDao

    abstract fun bookingDetailsDao(): BookingDetailsDao

    abstract fun notificationDao(): NotificationDao

    /**
     * These three accessors add no table: their implementations only keep this database and report
     * no type converters, so calling them touches no data.
     */
    abstract fun brasaVioDao(): BrasaVioDao

    abstract fun brasaVioTransactionDao(): BrasaVioTransactionDao

    /**
     * Adding a DAO here also needs its override and its converter-map entry in
     * Quick18Database_Impl.
     */
    abstract fun brasaVioAccountDao(): BrasaVioAccountDao
}
