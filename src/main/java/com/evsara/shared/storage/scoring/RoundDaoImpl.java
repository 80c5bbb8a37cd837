/*
 * Maps RoundEntity rows to sixteen columns keyed by id and serves the RoundDao reads, flows and
 * deletes. Hole scores are kept as JSON text in holeScoresJson. status is stored as an integer and
 * roundType as text.
 */
package com.evsara.shared.storage.scoring;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.evsara.shared.storage.common.db.EntityDaoSupport;

import java.util.Collections;
import java.util.List;

import entity.RoundEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * RoundDaoImpl is the implementation for the RoundDao.
 */
public final class RoundDaoImpl extends EntityDaoSupport<RoundEntity> implements RoundDao {
  /**
   * This column list is shared at package level. Its order fixes the positions values() must use:
   * for example, index 11 is currentHole and index 15 is holeScoresJson.
   */
  static final String[] COLUMNS = {"id", "remoteId", "facilityId", "courseId", "courseName", "teeBoxId",
      "teeBoxName", "roundType", "par", "targetScore", "targetPar", "currentHole", "datePlayed", "status",
      "totalScore", "holeScoresJson"};

  public RoundDaoImpl(RoomDatabase __db) {
    super(__db, "RoundEntity", COLUMNS, new String[] {"id"});
  }

  @Override
  protected Object[] values(RoundEntity e) {
    // Array order matches COLUMNS, with id at index 0 and totalScore at index 14.
    return new Object[] {e.getId(), e.getRemoteId(), e.getFacilityId(), e.getCourseId(), e.getCourseName(),
        e.getTeeBoxId(), e.getTeeBoxName(), e.getRoundType(), e.getPar(), e.getTargetScore(), e.getTargetPar(),
        e.getCurrentHole(), e.getDatePlayed(), e.getStatus(), e.getTotalScore(), e.getHoleScoresJson()};
  }

  @Override
  protected RoundEntity read(Cursor c) {
    // Arguments follow the RoundEntity constructor, and each column is fetched from the cursor by
    // name. remoteId and datePlayed are read as text.
    return new RoundEntity(integer(c, "id"), text(c, "remoteId"), integer(c, "facilityId"), integer(c, "courseId"),
        text(c, "courseName"), integer(c, "teeBoxId"), text(c, "teeBoxName"), text(c, "roundType"),
        integer(c, "par"), integer(c, "targetScore"), integer(c, "targetPar"), integer(c, "currentHole"),
        text(c, "datePlayed"), integer(c, "status"), integer(c, "totalScore"), text(c, "holeScoresJson"));
  }

  @Override
  public Flow<RoundEntity> observeRound(int id) {
    // Observes a single id. The interface types the result as nullable for when that row is
    // absent.
    return observeOne("select * from RoundEntity where id = ?", id);
  }

  @Override
  public Flow<List<RoundEntity>> observeAllRounds() {
    return observeList("select * from RoundEntity");
  }

  @Override
  public Object getRound(int id, Continuation<? super RoundEntity> continuation) {
    // One-time counterpart of observeRound, using the same query and bound id.
    return queryOne("select * from RoundEntity where id = ?", continuation, id);
  }

  @Override
  public Object getRounds(Continuation<? super List<RoundEntity>> continuation) {
    return queryList("select * from RoundEntity", continuation);
  }

  @Override
  public Object deleteById(int id, Continuation<? super Unit> continuation) {
    // Removes only the matching row. deleteAll below empties the whole table.
    return execute("delete from RoundEntity where id = ?", continuation, id);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return execute("delete from RoundEntity", continuation);
  }

  public static List<Class<?>> getRequiredClasses() {
    return Collections.emptyList();
  }
}
