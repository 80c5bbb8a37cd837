/*
 * Maps RoundTypeEntity rows of id, courseId and name, keyed by the pair id and courseId, and lists
 * the round types of one course.
 */
package com.evsara.shared.storage.scoring;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.evsara.shared.storage.common.db.EntityDaoSupport;

import java.util.Collections;
import java.util.List;

import entity.RoundTypeEntity;

import kotlin.coroutines.Continuation;

/**
 * RoundTypeDaoImpl is the implementation for the RoundTypeDao.
 */
public final class RoundTypeDaoImpl extends EntityDaoSupport<RoundTypeEntity> implements RoundTypeDao {
  public RoundTypeDaoImpl(RoomDatabase __db) {
    // With a two-column key, the same type id can be stored for several courses. For example, id 2
    // can appear under course 5 and under course 9 as separate rows.
    super(__db, "RoundTypeEntity", new String[] {"id", "courseId", "name"}, new String[] {"id", "courseId"});
  }

  @Override
  protected Object[] values(RoundTypeEntity e) {
    return new Object[] {e.getId(), e.getCourseId(), e.getName()};
  }

  @Override
  protected RoundTypeEntity read(Cursor c) {
    return new RoundTypeEntity(integer(c, "id"), integer(c, "courseId"), text(c, "name"));
  }

  @Override
  public Object getByCourseId(int courseId, Continuation<? super List<RoundTypeEntity>> continuation) {
    // Filters on courseId only, so every type stored for that course is returned. A course with
    // nothing stored gives an empty list.
    return queryList("select * from RoundTypeEntity where courseId = ?", continuation, courseId);
  }

  public static List<Class<?>> getRequiredClasses() {
    return Collections.emptyList();
  }
}
