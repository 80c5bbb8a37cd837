/*
 * Maps BookingEntity objects to and from the eight columns of the BookingEntity table and runs the
 * BookingDao queries through the EntityDaoSupport helpers. The constructor names the table, its
 * columns and its key. values() and read() are the overrides that supply the mapping between an
 * entity and a row for this one entity type.
 */
package com.evsara.shared.storage.reservation;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.evsara.shared.storage.common.db.EntityDaoSupport;

import java.util.Collections;
import java.util.List;

import booking.entity.BookingEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * BookingDaoImpl is the implementation for the BookingDao.
 */
public final class BookingDaoImpl extends EntityDaoSupport<BookingEntity> implements BookingDao {
  /**
   * The column names follow the order of the array that values() returns, and read() asks the
   * cursor for the same names. id is the only key column.
   */
  public BookingDaoImpl(RoomDatabase __db) {
    super(__db, "BookingEntity", new String[] {"id", "dateTime", "numberOfPlayers", "totalAmount", "facilityId",
        "facilityName", "courseId", "courseName"}, new String[] {"id"});
  }

  @Override
  protected Object[] values(BookingEntity e) {
    // Position i must match column i in the constructor: for example, index 4 is facilityId and
    // index 7 is courseName.
    return new Object[] {e.getId(), e.getDateTime(), e.getNumberOfPlayers(), e.getTotalAmount(), e.getFacilityId(),
        e.getFacilityName(), e.getCourseId(), e.getCourseName()};
  }

  @Override
  protected BookingEntity read(Cursor c) {
    // Columns are fetched from the cursor by name, so this argument order follows the
    // BookingEntity constructor and not the table.
    return new BookingEntity(integer(c, "id"), text(c, "dateTime"), integer(c, "numberOfPlayers"),
        real(c, "totalAmount"), integer(c, "facilityId"), text(c, "facilityName"), integer(c, "courseId"),
        text(c, "courseName"));
  }

  @Override
  public Object getAllBookings(Continuation<? super List<BookingEntity>> continuation) {
    return queryList("select * from BookingEntity", continuation);
  }

  @Override
  public Flow<List<BookingEntity>> observeBookings() {
    return observeList("select * from BookingEntity");
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return execute("delete from BookingEntity", continuation);
  }

  public static List<Class<?>> getRequiredClasses() {
    return Collections.emptyList();
  }
}
