package com.evsara.golfapp.storage.commons.db

import com.evsara.golfapp.storage.brasavio.BrasaVioAccountDao
import com.evsara.golfapp.storage.brasavio.BrasaVioDao
import com.evsara.shared.storage.buddy.BuddyDao
import com.evsara.shared.storage.buddy.BuddyInviteDao
import com.evsara.shared.storage.customer.CustomerDao
import com.evsara.shared.storage.customer.CustomerProfileDao
import com.evsara.shared.storage.notifications.NotificationDao
import com.evsara.shared.storage.payment.PaymentStorage
import com.evsara.shared.storage.reservation.BookingDao
import com.evsara.shared.storage.reservation.BookingDetailsDao
import com.evsara.shared.storage.reservation.ReservationStorage
import com.evsara.shared.storage.scoring.RoundDao
import com.evsara.shared.storage.yards.YardEventsStorage
import com.evsara.shared.storage.yards.YardsOrderDao
import dbaccess.DatabaseAccess
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Empties every table of the app's database, e.g. on sign-out or account deletion. Made by
 * DatabaseDaosFactory, which hands over the DAOs too; clearing all tables empties theirs as well.
 */
@Suppress("UNUSED_PARAMETER")
class DatabaseAccessImpl @Inject constructor(
    private val database: Quick18Database,
    customerDao: CustomerDao,
    bookingsDao: BookingDao,
    pendingReservationDao: ReservationStorage,
    bookingDetailsDao: BookingDetailsDao,
    buddyDao: BuddyDao,
    buddyRequestDao: BuddyDao,
    payeeDao: BuddyInviteDao,
    brasaVioTransactionDao: BrasaVioAccountDao,
    brasaVioBalanceDao: BrasaVioDao,
    roundDao: RoundDao,
    paymentSourceDao: PaymentStorage,
    notificationDao: NotificationDao,
    customerProfileDao: CustomerProfileDao,
    yardsOrderDao: YardsOrderDao,
    yardsEventDao: YardEventsStorage,
) : DatabaseAccess {

    // Room refuses to clear the tables on the main thread.
    override suspend fun clearDatabase() = withContext(Dispatchers.IO) {
        database.clearAllTables()
    }
}
