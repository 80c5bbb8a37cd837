/*
 * Maps PayeeEntity to and from its table for the shared EntityDaoSupport. The constructor gives
 * the table and eight columns with id as key; values() lists the fields in that column order for
 * positional binding, and read() rebuilds an entity from a cursor row by column name. Each DAO
 * method only supplies SQL to the support helpers.
 */
package com.evsara.shared.storage.buddy;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.evsara.shared.storage.common.db.EntityDaoSupport;

import java.util.Collections;
import java.util.List;

import entities.PayeeEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * BuddyInviteDaoImpl is the implementation for the BuddyInviteDao.
 */
public final class BuddyInviteDaoImpl extends EntityDaoSupport<PayeeEntity> implements BuddyInviteDao {
  public BuddyInviteDaoImpl(RoomDatabase __db) {
    super(__db, "PayeeEntity", new String[] {"id", "firstName", "lastName", "middleName", "phone", "email", "status",
        "photoUrl"}, new String[] {"id"});
  }

  @Override
  protected Object[] values(PayeeEntity e) {
    return new Object[] {e.getId(), e.getFirstName(), e.getLastName(), e.getMiddleName(), e.getPhone(), e.getEmail(),
        e.getStatus(), e.getPhotoUrl()};
  }

  @Override
  protected PayeeEntity read(Cursor c) {
    return new PayeeEntity(integer(c, "id"), text(c, "firstName"), text(c, "lastName"), text(c, "middleName"),
        text(c, "phone"), text(c, "email"), integer(c, "status"), text(c, "photoUrl"));
  }

  @Override
  public Object getPayeeById(int id, Continuation<? super PayeeEntity> continuation) {
    // The SQL's limit 1 and queryOne's first-row pick both yield at most one payee, or null.
    return queryOne("select * from PayeeEntity where id = ? limit 1", continuation, id);
  }

  @Override
  public Object getAllPayees(Continuation<? super List<PayeeEntity>> continuation) {
    return queryList("select * from PayeeEntity", continuation);
  }

  @Override
  public Flow<List<PayeeEntity>> observeAllPayees() {
    return observeList("select * from PayeeEntity");
  }

  @Override
  public Object clearPayees(Continuation<? super Unit> continuation) {
    // Deletes every payee row inside a transaction; the observeAllPayees Flow then emits again.
    return execute("delete from PayeeEntity", continuation);
  }

  public static List<Class<?>> getRequiredClasses() {
    return Collections.emptyList();
  }
}
