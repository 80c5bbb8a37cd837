/*
 * Maps NotificationEntity to and from its table for the shared EntityDaoSupport. The constructor
 * gives the table and fourteen columns with id as key; values() lists the fields in that column
 * order for positional binding, and read() rebuilds a notification from a cursor row by name. The
 * query and update methods just pass their SQL to the support helpers.
 */
package com.evsara.shared.storage.notifications;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.evsara.shared.storage.common.db.EntityDaoSupport;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import notifications.entity.NotificationEntity;

/**
 * NotificationDaoImpl is the implementation for the NotificationDao.
 */
public final class NotificationDaoImpl extends EntityDaoSupport<NotificationEntity> implements NotificationDao {
  public NotificationDaoImpl(RoomDatabase __db) {
    // The fourteen names must stay in the same order as values(); an update binds them to slots 1
    // to 14 and id again to 15.
    super(__db, "NotificationEntity", new String[] {"id", "title", "body", "dateTime", "isRead", "eventType",
        "rescheduleId", "rescheduleFrom", "rescheduleTo", "eventMessage", "cancelId", "alertUrl", "alertId", "alertTitle"},
        new String[] {"id"});
  }

  @Override
  protected Object[] values(NotificationEntity e) {
    return new Object[] {e.getId(), e.getTitle(), e.getBody(), e.getDateTime(), e.isRead(), e.getEventType(),
        e.getRescheduleId(), e.getRescheduleFrom(), e.getRescheduleTo(), e.getEventMessage(), e.getCancelId(),
        e.getAlertUrl(), e.getAlertId(), e.getAlertTitle()};
  }

  @Override
  protected NotificationEntity read(Cursor c) {
    // dateTime is read with longInteger() to keep its full range, and isRead as
    // nonzero-means-true.
    return new NotificationEntity(integer(c, "id"), text(c, "title"), text(c, "body"), longInteger(c, "dateTime"),
        integer(c, "isRead") != 0, integer(c, "eventType"), integer(c, "rescheduleId"), text(c, "rescheduleFrom"),
        text(c, "rescheduleTo"), text(c, "eventMessage"), integer(c, "cancelId"), text(c, "alertUrl"),
        integer(c, "alertId"), text(c, "alertTitle"));
  }

  @Override
  public Object getAll(Continuation<? super List<NotificationEntity>> continuation) {
    return queryList("select * from NotificationEntity", continuation);
  }

  @Override
  public Object getAllNotifications(Continuation<? super List<NotificationEntity>> continuation) {
    return queryList("select * from NotificationEntity", continuation);
  }

  @Override
  public Object markAllAsRead(Continuation<? super Unit> continuation) {
    // Writes 1, the same value a true isRead is bound as, so each row then reads back as read.
    return execute("update NotificationEntity set isRead = 1", continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return execute("delete from NotificationEntity", continuation);
  }

  public static List<Class<?>> getRequiredClasses() {
    return Collections.emptyList();
  }
}
