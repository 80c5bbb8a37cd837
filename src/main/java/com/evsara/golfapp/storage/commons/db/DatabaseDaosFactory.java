/*
 * Builds a DatabaseAccessImpl from a Quick18Database plus fifteen DAO and storage objects, each
 * held behind its own c_2 field. The constructor and create only store the sixteen handles.
 * Nothing is fetched until get(), which calls get() on every handle and passes the results by
 * position to newInstance. newInstance hands the same sixteen values, in the same order, to the
 * DatabaseAccessImpl constructor. The field list, the constructor, create, get() and newInstance
 * must therefore keep one shared argument order.
 */
package com.evsara.golfapp.storage.commons.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import jj.c_2;

import com.evsara.golfapp.storage.brasavio.BrasaVioAccountDao;
import com.evsara.golfapp.storage.brasavio.BrasaVioDao;
import com.evsara.shared.storage.buddy.BuddyDao;
import com.evsara.shared.storage.buddy.BuddyInviteDao;
import com.evsara.shared.storage.customer.CustomerDao;
import com.evsara.shared.storage.customer.CustomerProfileDao;
import com.evsara.shared.storage.notifications.NotificationDao;
import com.evsara.shared.storage.payment.PaymentStorage;
import com.evsara.shared.storage.reservation.BookingDao;
import com.evsara.shared.storage.reservation.BookingDetailsDao;
import com.evsara.shared.storage.reservation.ReservationStorage;
import com.evsara.shared.storage.scoring.RoundDao;
import com.evsara.shared.storage.yards.YardEventsStorage;
import com.evsara.shared.storage.yards.YardsOrderDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseDaosFactory implements Factory<DatabaseAccessImpl> {
  /**
   * Fetched first in get(), because Java evaluates arguments left to right; if this get() throws,
   * none of the fifteen later handles is called.
   */
  private final c_2<Quick18Database> database;

  private final c_2<CustomerDao> customerDao;

  private final c_2<BookingDao> bookingsDao;

  private final c_2<ReservationStorage> pendingReservationDao;

  private final c_2<BookingDetailsDao> bookingDetailsDao;

  private final c_2<BuddyDao> buddyDao;

  /**
   * Shares its type with buddyDao, so in every argument list only position tells the two apart
   * (buddyDao sixth, this one seventh); swapping them still compiles.
   */
  private final c_2<BuddyDao> buddyRequestDao;

  private final c_2<BuddyInviteDao> payeeDao;

  /**
   * Typed for BrasaVioAccountDao while brasaVioBalanceDao holds BrasaVioDao; the compiler matches
   * these type parameters against newInstance's parameters, not the field names.
   */
  private final c_2<BrasaVioAccountDao> brasaVioTransactionDao;

  private final c_2<BrasaVioDao> brasaVioBalanceDao;

  private final c_2<RoundDao> roundDao;

  private final c_2<PaymentStorage> paymentSourceDao;

  private final c_2<NotificationDao> notificationDao;

  private final c_2<CustomerProfileDao> customerProfileDao;

  private final c_2<YardsOrderDao> yardsOrderDao;

  private final c_2<YardEventsStorage> yardsEventDao;

  /**
   * Only stores the handles and calls none of them, so constructing the factory fetches no
   * database or DAO.
   */
  public DatabaseDaosFactory(c_2<Quick18Database> database,
      c_2<CustomerDao> customerDao, c_2<BookingDao> bookingsDao,
      c_2<ReservationStorage> pendingReservationDao,
      c_2<BookingDetailsDao> bookingDetailsDao, c_2<BuddyDao> buddyDao,
      c_2<BuddyDao> buddyRequestDao, c_2<BuddyInviteDao> payeeDao,
      c_2<BrasaVioAccountDao> brasaVioTransactionDao,
      c_2<BrasaVioDao> brasaVioBalanceDao, c_2<RoundDao> roundDao,
      c_2<PaymentStorage> paymentSourceDao, c_2<NotificationDao> notificationDao,
      c_2<CustomerProfileDao> customerProfileDao, c_2<YardsOrderDao> yardsOrderDao,
      c_2<YardEventsStorage> yardsEventDao) {
    this.database = database;
    this.customerDao = customerDao;
    this.bookingsDao = bookingsDao;
    this.pendingReservationDao = pendingReservationDao;
    this.bookingDetailsDao = bookingDetailsDao;
    this.buddyDao = buddyDao;
    this.buddyRequestDao = buddyRequestDao;
    this.payeeDao = payeeDao;
    this.brasaVioTransactionDao = brasaVioTransactionDao;
    this.brasaVioBalanceDao = brasaVioBalanceDao;
    this.roundDao = roundDao;
    this.paymentSourceDao = paymentSourceDao;
    this.notificationDao = notificationDao;
    this.customerProfileDao = customerProfileDao;
    this.yardsOrderDao = yardsOrderDao;
    this.yardsEventDao = yardsEventDao;
  }

  @Override
  public DatabaseAccessImpl get() {
    // Builds a fresh DatabaseAccessImpl on every call, since this class keeps no instance between
    // calls; each call also asks all sixteen handles again.
    return newInstance(database.get(), customerDao.get(), bookingsDao.get(), pendingReservationDao.get(), bookingDetailsDao.get(), buddyDao.get(), buddyRequestDao.get(), payeeDao.get(), brasaVioTransactionDao.get(), brasaVioBalanceDao.get(), roundDao.get(), paymentSourceDao.get(), notificationDao.get(), customerProfileDao.get(), yardsOrderDao.get(), yardsEventDao.get());
  }

  /**
   * Does nothing beyond passing the same sixteen handles, in order, to the constructor.
   */
  public static DatabaseDaosFactory create(c_2<Quick18Database> database,
      c_2<CustomerDao> customerDao, c_2<BookingDao> bookingsDao,
      c_2<ReservationStorage> pendingReservationDao,
      c_2<BookingDetailsDao> bookingDetailsDao, c_2<BuddyDao> buddyDao,
      c_2<BuddyDao> buddyRequestDao, c_2<BuddyInviteDao> payeeDao,
      c_2<BrasaVioAccountDao> brasaVioTransactionDao,
      c_2<BrasaVioDao> brasaVioBalanceDao, c_2<RoundDao> roundDao,
      c_2<PaymentStorage> paymentSourceDao, c_2<NotificationDao> notificationDao,
      c_2<CustomerProfileDao> customerProfileDao, c_2<YardsOrderDao> yardsOrderDao,
      c_2<YardEventsStorage> yardsEventDao) {
    return new DatabaseDaosFactory(database, customerDao, bookingsDao, pendingReservationDao, bookingDetailsDao, buddyDao, buddyRequestDao, payeeDao, brasaVioTransactionDao, brasaVioBalanceDao, roundDao, paymentSourceDao, notificationDao, customerProfileDao, yardsOrderDao, yardsEventDao);
  }

  /**
   * Takes values that are already resolved, so it works without any handles. It adds no null check
   * of its own, unlike the provide methods in the di factories, which go through
   * checkNotNullFromProvides.
   */
  public static DatabaseAccessImpl newInstance(Quick18Database database, CustomerDao customerDao,
      BookingDao bookingsDao, ReservationStorage pendingReservationDao,
      BookingDetailsDao bookingDetailsDao, BuddyDao buddyDao, BuddyDao buddyRequestDao,
      BuddyInviteDao payeeDao, BrasaVioAccountDao brasaVioTransactionDao,
      BrasaVioDao brasaVioBalanceDao, RoundDao roundDao, PaymentStorage paymentSourceDao,
      NotificationDao notificationDao, CustomerProfileDao customerProfileDao,
      YardsOrderDao yardsOrderDao, YardEventsStorage yardsEventDao) {
    return new DatabaseAccessImpl(database, customerDao, bookingsDao, pendingReservationDao, bookingDetailsDao, buddyDao, buddyRequestDao, payeeDao, brasaVioTransactionDao, brasaVioBalanceDao, roundDao, paymentSourceDao, notificationDao, customerProfileDao, yardsOrderDao, yardsEventDao);
  }
}
