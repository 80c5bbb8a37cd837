/*
 * Maps YardEventEntity rows, eight columns keyed by eventId, and reads or deletes all of them.
 * amount is read as a real, and limitExceeded stays an integer rather than a boolean.
 */
package com.evsara.shared.storage.yards;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.evsara.shared.storage.common.db.EntityDaoSupport;

import java.util.Collections;
import java.util.List;

import entities.YardEventEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * YardEventsStorageImpl is the implementation for the YardEventsStorage.
 */
public final class YardEventsStorageImpl extends EntityDaoSupport<YardEventEntity> implements YardEventsStorage {
  public YardEventsStorageImpl(RoomDatabase __db) {
    // Column order fixes the positions used in values(): eventId is index 0 and limitExceeded is
    // index 7.
    super(__db, "YardEventEntity", new String[] {"eventId", "amount", "limitValue", "limitType", "eventName", "message",
        "typeCode", "limitExceeded"}, new String[] {"eventId"});
  }

  @Override
  protected Object[] values(YardEventEntity e) {
    return new Object[] {e.getEventId(), e.getAmount(), e.getLimitValue(), e.getLimitType(), e.getEventName(),
        e.getMessage(), e.getTypeCode(), e.getLimitExceeded()};
  }

  @Override
  protected YardEventEntity read(Cursor c) {
    // limitExceeded is passed through as the stored integer, unlike the != 0 conversion that other
    // entities here apply to their flags.
    return new YardEventEntity(integer(c, "eventId"), real(c, "amount"), integer(c, "limitValue"),
        integer(c, "limitType"), text(c, "eventName"), text(c, "message"), integer(c, "typeCode"),
        integer(c, "limitExceeded"));
  }

  @Override
  public Object getAll(Continuation<? super List<YardEventEntity>> continuation) {
    // With no order by, rows come back in whatever order SQLite returns them.
    return queryList("select * from YardEventEntity", continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    // Removes every event row in one statement.
    return execute("delete from YardEventEntity", continuation);
  }

  public static List<Class<?>> getRequiredClasses() {
    return Collections.emptyList();
  }
}
