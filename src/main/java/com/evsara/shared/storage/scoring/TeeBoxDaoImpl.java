/*
 * Maps TeeBoxEntity rows and serves the TeeBoxDao queries. rating is read as a real and the other
 * figures as integers. The key of id, courseId and roundId lets one tee box be stored for its
 * course with roundId 0 and again for each round.
 */
package com.evsara.shared.storage.scoring;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.evsara.shared.storage.common.db.EntityDaoSupport;

import java.util.Collections;
import java.util.List;

import entity.TeeBoxEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * TeeBoxDaoImpl is the implementation for the TeeBoxDao.
 */
public final class TeeBoxDaoImpl extends EntityDaoSupport<TeeBoxEntity> implements TeeBoxDao {
  public TeeBoxDaoImpl(RoomDatabase __db) {
    // Because roundId is part of the key, tee box 4 of course 3 can exist both as a course row
    // (roundId 0) and as a row under round 12.
    super(__db, "TeeBoxEntity", new String[] {"id", "courseId", "roundId", "name", "holeNumber", "yards", "par",
        "rating", "slope"}, new String[] {"id", "courseId", "roundId"});
  }

  @Override
  protected Object[] values(TeeBoxEntity e) {
    return new Object[] {e.getId(), e.getCourseId(), e.getRoundId(), e.getName(), e.getHoleNumber(), e.getYards(),
        e.getPar(), e.getRating(), e.getSlope()};
  }

  @Override
  protected TeeBoxEntity read(Cursor c) {
    return new TeeBoxEntity(integer(c, "id"), integer(c, "courseId"), integer(c, "roundId"), text(c, "name"),
        integer(c, "holeNumber"), integer(c, "yards"), integer(c, "par"), real(c, "rating"), integer(c, "slope"));
  }

  @Override
  public Object getTeeBoxes(int roundId, Continuation<? super List<TeeBoxEntity>> continuation) {
    // Filters on roundId alone, so passing 0 returns the course-level tee boxes of every course.
    return queryList("select * from TeeBoxEntity where roundId = ?", continuation, roundId);
  }

  @Override
  public Object getByCourseId(int courseId, Continuation<? super List<TeeBoxEntity>> continuation) {
    // roundId 0 selects the course's own tee boxes and excludes copies kept with rounds, such as a
    // tee box stored under round 12.
    return queryList("select * from TeeBoxEntity where courseId = ? and roundId = 0", continuation, courseId);
  }

  @Override
  public Object deleteByCourseId(int courseId, Continuation<? super Unit> continuation) {
    // Uses the same filter as getByCourseId, so tee boxes stored with rounds are left in place.
    return execute("delete from TeeBoxEntity where courseId = ? and roundId = 0", continuation, courseId);
  }

  public static List<Class<?>> getRequiredClasses() {
    return Collections.emptyList();
  }
}
