/*
 * Maps the pending ReservationEntity to twenty-two columns keyed by reservationId and runs the
 * read, observe and clear queries of ReservationStorage. Lists such as amenities, promo codes,
 * reward programs, products and the payment source are kept as text in the columns ending in Json.
 * The two flags are kept as integers.
 */
package com.evsara.shared.storage.reservation;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.evsara.shared.storage.common.db.EntityDaoSupport;

import java.util.Collections;
import java.util.List;

import booking.entity.ReservationEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * ReservationStorageImpl is the implementation for the ReservationStorage.
 */
public final class ReservationStorageImpl extends EntityDaoSupport<ReservationEntity> implements ReservationStorage {
  /**
   * This column order is the contract that values() follows by position. reservationId is the only
   * key column.
   */
  public ReservationStorageImpl(RoomDatabase __db) {
    super(__db, "ReservationEntity", new String[] {"reservationId", "midaZoDescription", "courseName",
        "midaZoDateTime", "midaZoEpoch", "amenitiesJson", "numberOfPlayers", "totalAmount", "greensFeeAmount",
        "greensFeeAmountPerPlayer", "amountDueOnline", "amountDueAtCourse", "promoCodesJson", "rewardProgramsJson",
        "creditCardRequired", "midaZoPolicyRequiresConfirmation", "appliedPromoCodesJson", "adjustmentsByDisplayGroup",
        "adjustmentsByPromoCode", "addOnAdjustments", "productsJson", "paymentSourceJson"},
        new String[] {"reservationId"});
  }

  @Override
  protected Object[] values(ReservationEntity e) {
    // Index 4, midaZoEpoch, is read back with longInteger. Indexes 14 and 15 are the two boolean
    // flags, creditCardRequired and midaZoPolicyRequiresConfirmation.
    return new Object[] {e.getReservationId(), e.getMidaZoDescription(), e.getCourseName(), e.getMidaZoDateTime(),
        e.getMidaZoEpoch(), e.getAmenitiesJson(), e.getNumberOfPlayers(), e.getTotalAmount(), e.getGreensFeeAmount(),
        e.getGreensFeeAmountPerPlayer(), e.getAmountDueOnline(), e.getAmountDueAtCourse(), e.getPromoCodesJson(),
        e.getRewardProgramsJson(), e.getCreditCardRequired(), e.getMidaZoPolicyRequiresConfirmation(),
        e.getAppliedPromoCodesJson(), e.getAdjustmentsByDisplayGroup(), e.getAdjustmentsByPromoCode(),
        e.getAddOnAdjustments(), e.getProductsJson(), e.getPaymentSourceJson()};
  }

  @Override
  protected ReservationEntity read(Cursor c) {
    // Each boolean is rebuilt as integer != 0, so 0 reads as false and any other stored value
    // reads as true. For example, creditCardRequired stored as 1 comes back true.
    return new ReservationEntity(integer(c, "reservationId"), text(c, "midaZoDescription"), text(c, "courseName"),
        text(c, "midaZoDateTime"), longInteger(c, "midaZoEpoch"), text(c, "amenitiesJson"),
        integer(c, "numberOfPlayers"), real(c, "totalAmount"), real(c, "greensFeeAmount"),
        real(c, "greensFeeAmountPerPlayer"), real(c, "amountDueOnline"), real(c, "amountDueAtCourse"),
        text(c, "promoCodesJson"), text(c, "rewardProgramsJson"), integer(c, "creditCardRequired") != 0,
        integer(c, "midaZoPolicyRequiresConfirmation") != 0, text(c, "appliedPromoCodesJson"),
        text(c, "adjustmentsByDisplayGroup"), text(c, "adjustmentsByPromoCode"), text(c, "addOnAdjustments"),
        text(c, "productsJson"), text(c, "paymentSourceJson"));
  }

  @Override
  public Object getPendingReservation(Continuation<? super ReservationEntity> continuation) {
    // Uses the same limit-1 query as observePendingReservation, so both return the same single row
    // when the table holds one reservation.
    return queryOne("select * from ReservationEntity limit 1", continuation);
  }

  @Override
  public Flow<ReservationEntity> observePendingReservation() {
    // Returns a Flow of a single entity. The Kotlin interface types it as nullable for an empty
    // table.
    return observeOne("select * from ReservationEntity limit 1");
  }

  @Override
  public Object clearPendingReservation(Continuation<? super Unit> continuation) {
    // Removes every row, not only the one that the limit-1 reads return.
    return execute("delete from ReservationEntity", continuation);
  }

  public static List<Class<?>> getRequiredClasses() {
    return Collections.emptyList();
  }
}
