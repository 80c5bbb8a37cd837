/*
 * Maps HoleEntity rows, six columns keyed by courseId, roundId and number, and reads or deletes
 * the holes of one course within one round. Tee box and pin locations are stored as JSON text.
 */
package com.evsara.shared.storage.scoring;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.evsara.shared.storage.common.db.EntityDaoSupport;

import java.util.Collections;
import java.util.List;

import entity.HoleEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * HoleDaoImpl is the implementation for the HoleDao.
 */
public final class HoleDaoImpl extends EntityDaoSupport<HoleEntity> implements HoleDao {
  public HoleDaoImpl(RoomDatabase __db) {
    // Because of the composite key, the same hole number can exist once for each course and round
    // pair. For example, hole 7 of course 3 can be stored for round 12 and again for round 13.
    super(__db, "HoleEntity", new String[] {"number", "courseId", "roundId", "par", "teeBoxLocationJson", "pinLocationsJson"},
        new String[] {"courseId", "roundId", "number"});
  }

  @Override
  protected Object[] values(HoleEntity e) {
    return new Object[] {e.getNumber(), e.getCourseId(), e.getRoundId(), e.getPar(), e.getTeeBoxLocationJson(),
        e.getPinLocationsJson()};
  }

  @Override
  protected HoleEntity read(Cursor c) {
    return new HoleEntity(integer(c, "number"), integer(c, "courseId"), integer(c, "roundId"), integer(c, "par"),
        text(c, "teeBoxLocationJson"), text(c, "pinLocationsJson"));
  }

  @Override
  public Object getByCourseAndRound(int courseId, int roundId, Continuation<? super List<HoleEntity>> continuation) {
    // order by number returns holes in ascending order, such as 1, 2, … 18, whatever order they
    // were inserted in. No match gives an empty list.
    return queryList("select * from HoleEntity where courseId = ? and roundId = ? order by number", continuation,
        courseId, roundId);
  }

  @Override
  public Object deleteByCourseAndRound(int courseId, int roundId, Continuation<? super Unit> continuation) {
    // Deletes only the rows that match both ids, so other rounds of the same course stay in place.
    return execute("delete from HoleEntity where courseId = ? and roundId = ?", continuation, courseId, roundId);
  }

  public static List<Class<?>> getRequiredClasses() {
    return Collections.emptyList();
  }
}
