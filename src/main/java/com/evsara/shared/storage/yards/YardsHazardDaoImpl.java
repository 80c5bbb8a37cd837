/*
 * Maps YardHistoryEntity rows, twelve columns with id last and used as the key, and either reads
 * the history sorted by id or deletes it.
 */
package com.evsara.shared.storage.yards;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.evsara.shared.storage.common.db.EntityDaoSupport;

import java.util.Collections;
import java.util.List;

import entities.YardHistoryEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * YardsHazardDaoImpl is the implementation for the YardsHazardDao. A row id of 0 is stored as null,
 * so the database gives the row its id.
 */
public final class YardsHazardDaoImpl extends EntityDaoSupport<YardHistoryEntity> implements YardsHazardDao {
  public YardsHazardDaoImpl(RoomDatabase __db) {
    // id sits at the end of this list, so it is index 11 in values() rather than index 0 as in the
    // other entities here.
    super(__db, "YardHistoryEntity", new String[] {"delta", "reason", "date", "cancellable", "facilityId",
        "facilityName", "aggregatorId", "aggregatorName", "feedId", "feedName", "status", "id"}, new String[] {"id"});
  }

  @Override
  protected Object[] values(YardHistoryEntity e) {
    // Order mirrors the constructor's list, with delta first and id last. For example, an entity
    // with id 42 puts 42 at index 11.
    return new Object[] {e.getDelta(), e.getReason(), e.getDate(), e.getCancellable(), e.getFacilityId(),
        e.getFacilityName(), e.getAggregatorId(), e.getAggregatorName(), e.getFeedId(), e.getFeedName(), e.getStatus(),
        e.getId() == 0 ? null : e.getId()};
  }

  @Override
  protected YardHistoryEntity read(Cursor c) {
    // id is read with longInteger, while facilityId, feedId, status and cancellable are read with
    // integer.
    return new YardHistoryEntity(real(c, "delta"), text(c, "reason"), text(c, "date"), integer(c, "cancellable"),
        integer(c, "facilityId"), text(c, "facilityName"), integer(c, "aggregatorId"), text(c, "aggregatorName"),
        integer(c, "feedId"), text(c, "feedName"), integer(c, "status"), longInteger(c, "id"));
  }

  @Override
  public Object getAll(Continuation<? super List<YardHistoryEntity>> continuation) {
    // Sorted ascending by id, matching the Kotlin declaration.
    return queryList("select * from YardHistoryEntity order by id", continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return execute("delete from YardHistoryEntity", continuation);
  }

  public static List<Class<?>> getRequiredClasses() {
    return Collections.emptyList();
  }
}
