/*
 * Provides the Room database and its DAOs to the app through a Hilt module installed in the
 * singleton component. Hilt builds one database from provideDatabase, and every other provider
 * takes that database as a parameter and returns one of its DAO or storage accessors, so consumers
 * inject the DAO type directly rather than the database. Hilt resolves the database before any
 * DAO, so no DAO is created before the database exists.
 */
package com.evsara.golfapp.storage.commons.di

import android.content.Context
import androidx.room.Room
import com.evsara.golfapp.storage.commons.db.Quick18Database
import com.evsara.golfapp.storage.facility.FacilityDao
import com.evsara.golfapp.storage.brasavio.BrasaVioAccountDao
import com.evsara.golfapp.storage.brasavio.BrasaVioDao
import com.evsara.golfapp.storage.brasavio.BrasaVioTransactionDao
import com.evsara.shared.storage.buddy.BuddyDao
import com.evsara.shared.storage.buddy.BuddyGroupDao
import com.evsara.shared.storage.buddy.BuddyInviteDao
import com.evsara.shared.storage.customer.CustomerDao
import com.evsara.shared.storage.customer.CustomerProfileDao
import com.evsara.shared.storage.notifications.NotificationDao
import com.evsara.shared.storage.payment.PaymentStorage
import com.evsara.shared.storage.reservation.BookingDao
import com.evsara.shared.storage.reservation.BookingDetailsDao
import com.evsara.shared.storage.reservation.ReservationStorage
import com.evsara.shared.storage.scoring.HoleDao
import com.evsara.shared.storage.scoring.RoundDao
import com.evsara.shared.storage.scoring.RoundTypeDao
import com.evsara.shared.storage.scoring.TeeBoxDao
import com.evsara.shared.storage.yards.YardEventsStorage
import com.evsara.shared.storage.yards.YardsHazardDao
import com.evsara.shared.storage.yards.YardsOrderDao
import com.evsara.shared.storage.yards.YardsStoreStorage
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Provide the database and DAOs
 */
@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    @Singleton
    @Provides
    fun provideDatabase(
        @ApplicationContext context: Context,
    ): Quick18Database =
        Room.databaseBuilder(
            context,
            Quick18Database::class.java,
            "Quick18Db",
        )
            .fallbackToDestructiveMigration()
            .build()

    /**
     * DAO providers carry no scope annotation, so Hilt calls the accessor again on each injection,
     * but every call goes to the single scoped database, so all DAOs work on the same data.
     */
    @Provides
    fun provideBuddyDao(database: Quick18Database): BuddyDao =
        database.buddyDao()

    @Provides
    fun provideBuddyGroupDao(database: Quick18Database): BuddyGroupDao =
        database.buddyGroupDao()

    @Provides
    fun provideCustomerDao(database: Quick18Database): CustomerDao =
        database.customerDao()

    @Provides
    fun provideCustomerAccountDao(database: Quick18Database): CustomerProfileDao =
        database.customerProfileDao()

    @Provides
    fun provideFacilityDao(database: Quick18Database): FacilityDao =
        database.facilityDao()

    @Provides
    fun provideBrasaVioDao(database: Quick18Database): BrasaVioDao =
        database.brasaVioDao()

    @Provides
    fun provideBrasaVioTransactionDao(database: Quick18Database): BrasaVioTransactionDao =
        database.brasaVioTransactionDao()

    @Provides
    fun provideBrasaVioAccountDao(database: Quick18Database): BrasaVioAccountDao =
        database.brasaVioAccountDao()

    /**
     * The provider name differs from its return type; Hilt matches bindings by return type alone,
     * so injecting HoleDao reaches this method whatever it is called.
     */
    @Provides
    fun provideScoringDao(database: Quick18Database): HoleDao =
        database.holeDao()

    @Provides
    fun provideNotificationDao(database: Quick18Database): NotificationDao =
        database.notificationDao()

    @Provides
    fun provideBuddyInviteDao(database: Quick18Database): BuddyInviteDao =
        database.buddyInviteDao()

    /**
     * PaymentStorage comes from the same database as the DAOs, so its reads and writes share the
     * database's connections and tables.
     */
    @Provides
    fun providePaymentDao(database: Quick18Database): PaymentStorage =
        database.paymentStorage()

    @Provides
    fun provideReservationHistoryDao(database: Quick18Database): ReservationStorage =
        database.reservationStorage()

    /**
     * The round, round type and tee box providers are bound by their return types RoundDao,
     * RoundTypeDao and TeeBoxDao; renaming a method has no effect on injection, but changing its
     * return type changes which binding it supplies.
     */
    @Provides
    fun provideScoreCardDao(database: Quick18Database): RoundDao =
        database.roundDao()

    @Provides
    fun provideScoreHoleDao(database: Quick18Database): RoundTypeDao =
        database.roundTypeDao()

    @Provides
    fun provideScoreSummaryDao(database: Quick18Database): TeeBoxDao =
        database.teeBoxDao()

    @Provides
    fun provideYardsDao(database: Quick18Database): YardEventsStorage =
        database.yardEventsStorage()

    @Provides
    fun provideYardsHazardDao(database: Quick18Database): YardsHazardDao =
        database.yardsHazardDao()

    @Provides
    fun provideYardsDistanceDao(database: Quick18Database): YardsOrderDao =
        database.yardsOrderDao()

    @Provides
    fun provideYardsTeeDao(database: Quick18Database): YardsStoreStorage =
        database.yardsStoreStorage()

    /**
     * BookingDetailsDao and BookingDao are separate types, so each gets its own binding even
     * though both are reservation data from the same database.
     */
    @Provides
    fun provideReservationDao(database: Quick18Database): BookingDetailsDao =
        database.bookingDetailsDao()

    @Provides
    fun provideReservationMidaZoDao(
        database: Quick18Database,
    ): BookingDao = database.bookingDao()
}
