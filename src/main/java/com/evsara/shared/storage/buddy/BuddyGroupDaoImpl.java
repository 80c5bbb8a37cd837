/*
 * Maps BuddyRequestEntity to and from its table for the shared EntityDaoSupport. The constructor
 * gives the table, eight columns and id as key; values() lists the fields in that column order,
 * and read() rebuilds an entity from a cursor row by name. The query methods hand their SQL and id
 * to the support helpers.
 */
package com.evsara.shared.storage.buddy;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.evsara.shared.storage.common.db.EntityDaoSupport;

import java.util.Collections;
import java.util.List;

import entities.BuddyRequestEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * BuddyGroupDaoImpl is the implementation for the BuddyGroupDao.
 */
public final class BuddyGroupDaoImpl extends EntityDaoSupport<BuddyRequestEntity> implements BuddyGroupDao {
  /**
   * Keep this order in step with values(), since values are bound by position.
   */
  public BuddyGroupDaoImpl(RoomDatabase __db) {
    super(__db, "BuddyRequestEntity", new String[] {"id", "firstName", "lastName", "middleName", "phone", "email",
        "isSelected", "photoUrl"}, new String[] {"id"});
  }

  @Override
  protected Object[] values(BuddyRequestEntity e) {
    // isSelected goes in as a Boolean, which the support binds as 1 or 0.
    return new Object[] {e.getId(), e.getFirstName(), e.getLastName(), e.getMiddleName(), e.getPhone(), e.getEmail(),
        e.isSelected(), e.getPhotoUrl()};
  }

  @Override
  protected BuddyRequestEntity read(Cursor c) {
    // The flag comes back as an integer; any nonzero value reads as true, so a stored 1 gives true
    // and 0 gives false.
    return new BuddyRequestEntity(integer(c, "id"), text(c, "firstName"), text(c, "lastName"), text(c, "middleName"),
        text(c, "phone"), text(c, "email"), integer(c, "isSelected") != 0, text(c, "photoUrl"));
  }

  @Override
  public Object getRequestById(int id, Continuation<? super BuddyRequestEntity> continuation) {
    return queryOne("select * from BuddyRequestEntity where id = ? limit 1", continuation, id);
  }

  @Override
  public Object getAllRequests(Continuation<? super List<BuddyRequestEntity>> continuation) {
    return queryList("select * from BuddyRequestEntity", continuation);
  }

  @Override
  public Flow<List<BuddyRequestEntity>> observeAllRequests() {
    return observeList("select * from BuddyRequestEntity");
  }

  @Override
  public Object deleteById(int id, Continuation<? super Unit> continuation) {
    return execute("delete from BuddyRequestEntity where id = ?", continuation, id);
  }

  @Override
  public Object clearRequests(Continuation<? super Unit> continuation) {
    return execute("delete from BuddyRequestEntity", continuation);
  }

  public static List<Class<?>> getRequiredClasses() {
    return Collections.emptyList();
  }
}
