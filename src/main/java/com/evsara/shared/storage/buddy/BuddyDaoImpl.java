/*
 * Implements the buddy queries over the shared EntityDaoSupport. The constructor names the table,
 * its eight columns and id as key; values() gives an entity's fields in that same column order for
 * binding, and read() builds an entity from a cursor row by column name. Each query method passes
 * its SQL and the id argument to the support helpers, which run it on Room's executor.
 */
package com.evsara.shared.storage.buddy;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.evsara.shared.storage.common.db.EntityDaoSupport;

import java.util.Collections;
import java.util.List;

import entities.BuddyEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * BuddyDaoImpl is the implementation for the BuddyDao.
 */
public final class BuddyDaoImpl extends EntityDaoSupport<BuddyEntity> implements BuddyDao {
  /**
   * Column order must match values(): an update binds these eight values to slots 1 to 8 and the
   * id again to slot 9 for its WHERE.
   */
  public BuddyDaoImpl(RoomDatabase __db) {
    super(__db, "BuddyEntity", new String[] {"id", "firstName", "lastName", "middleName", "phone", "email",
        "photoUrl", "guid"}, new String[] {"id"});
  }

  @Override
  protected Object[] values(BuddyEntity e) {
    return new Object[] {e.getId(), e.getFirstName(), e.getLastName(), e.getMiddleName(), e.getPhone(), e.getEmail(),
        e.getPhotoUrl(), e.getGuid()};
  }

  @Override
  protected BuddyEntity read(Cursor c) {
    return new BuddyEntity(integer(c, "id"), text(c, "firstName"), text(c, "lastName"), text(c, "middleName"),
        text(c, "phone"), text(c, "email"), text(c, "photoUrl"), text(c, "guid"));
  }

  @Override
  public Object getBuddyById(int id, Continuation<? super BuddyEntity> continuation) {
    // Resumes with null when no buddy has the id.
    return queryOne("select * from BuddyEntity where id = ? limit 1", continuation, id);
  }

  @Override
  public Object getAllBuddies(Continuation<? super List<BuddyEntity>> continuation) {
    return queryList("select * from BuddyEntity", continuation);
  }

  @Override
  public Flow<List<BuddyEntity>> observeAllBuddies() {
    return observeList("select * from BuddyEntity");
  }

  @Override
  public Object deleteById(int id, Continuation<? super Unit> continuation) {
    return execute("delete from BuddyEntity where id = ?", continuation, id);
  }

  @Override
  public Object clearBuddies(Continuation<? super Unit> continuation) {
    return execute("delete from BuddyEntity", continuation);
  }

  public static List<Class<?>> getRequiredClasses() {
    return Collections.emptyList();
  }
}
