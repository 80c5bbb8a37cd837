/*
 * Maps BookingDetailsEntity rows, twenty columns keyed by id, and looks up the details of one
 * booking. Fields such as amenities, addOns, the adjustment groups, rewards and startTimes are
 * stored and read back as plain text. The amount fields are read as real numbers.
 */
package com.evsara.shared.storage.reservation;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.evsara.shared.storage.common.db.EntityDaoSupport;

import java.util.Collections;
import java.util.List;

import booking.entity.BookingDetailsEntity;

import kotlin.coroutines.Continuation;

/**
 * BookingDetailsDaoImpl is the implementation for the BookingDetailsDao.
 */
public final class BookingDetailsDaoImpl extends EntityDaoSupport<BookingDetailsEntity> implements BookingDetailsDao {
  /**
   * These twenty names must stay in step with values() and with the names that read() uses. Adding
   * a field means editing all three lists together.
   */
  public BookingDetailsDaoImpl(RoomDatabase __db) {
    super(__db, "BookingDetailsEntity", new String[] {"id", "courseName", "description", "dateTime", "amenities",
        "addOns", "numberOfPlayers", "totalAmount", "greensFeeAmount", "effectiveGreensFeeAmount", "amountDueOnline",
        "amountDueAtCourse", "adjustmentsByDisplayGroup", "adjustmentsByPromoCode", "addOnAdjustmentsWithBreakout",
        "merchantAdjustments", "creditCardMerchantAdjustments", "brasaVioMerchantAdjustments", "rewards", "startTimes"},
        new String[] {"id"});
  }

  @Override
  protected Object[] values(BookingDetailsEntity e) {
    // Index order follows the constructor's column list. For example, index 7 is totalAmount and
    // index 19 is startTimes, so inserting a getter in the middle shifts every later column.
    return new Object[] {e.getId(), e.getCourseName(), e.getDescription(), e.getDateTime(), e.getAmenities(),
        e.getAddOns(), e.getNumberOfPlayers(), e.getTotalAmount(), e.getGreensFeeAmount(),
        e.getEffectiveGreensFeeAmount(), e.getAmountDueOnline(), e.getAmountDueAtCourse(),
        e.getAdjustmentsByDisplayGroup(), e.getAdjustmentsByPromoCode(), e.getAddOnAdjustmentsWithBreakout(),
        e.getMerchantAdjustments(), e.getCreditCardMerchantAdjustments(), e.getBrasaVioMerchantAdjustments(),
        e.getRewards(), e.getStartTimes()};
  }

  @Override
  protected BookingDetailsEntity read(Cursor c) {
    // Text columns such as adjustmentsByPromoCode are passed back exactly as stored; nothing here
    // parses them. The numberOfPlayers and id columns are read as integers.
    return new BookingDetailsEntity(integer(c, "id"), text(c, "courseName"), text(c, "description"),
        text(c, "dateTime"), text(c, "amenities"), text(c, "addOns"), integer(c, "numberOfPlayers"),
        real(c, "totalAmount"), real(c, "greensFeeAmount"), real(c, "effectiveGreensFeeAmount"),
        real(c, "amountDueOnline"), real(c, "amountDueAtCourse"), text(c, "adjustmentsByDisplayGroup"),
        text(c, "adjustmentsByPromoCode"), text(c, "addOnAdjustmentsWithBreakout"), text(c, "merchantAdjustments"),
        text(c, "creditCardMerchantAdjustments"), text(c, "brasaVioMerchantAdjustments"), text(c, "rewards"),
        text(c, "startTimes"));
  }

  @Override
  public Object getBookingDetails(int bookingId, Continuation<? super BookingDetailsEntity> continuation) {
    // The booking id binds to the single placeholder. The interface declares a nullable result for
    // the case where no row has that id.
    return queryOne("select * from BookingDetailsEntity where id = ?", continuation, bookingId);
  }

  public static List<Class<?>> getRequiredClasses() {
    return Collections.emptyList();
  }
}
