/*
 * Maps CustomerProfileEntity to and from its table for the shared EntityDaoSupport. The
 * constructor gives the table and eleven columns with id as key; values() lists the fields in that
 * column order for positional binding, and read() rebuilds a profile from a cursor row by name.
 * Lookups by id or guid go through queryOne, which resumes with the first match or null.
 */
package com.evsara.shared.storage.customer;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.evsara.shared.storage.common.db.EntityDaoSupport;

import java.util.Collections;
import java.util.List;

import entities.CustomerProfileEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * CustomerProfileDaoImpl is the implementation for the CustomerProfileDao.
 */
public final class CustomerProfileDaoImpl extends EntityDaoSupport<CustomerProfileEntity> implements CustomerProfileDao {
  public CustomerProfileDaoImpl(RoomDatabase __db) {
    super(__db, "CustomerProfileEntity", new String[] {"id", "firstName", "lastName", "middleName", "phone", "email",
        "status", "photoUrl", "rounds", "handicap", "guid"}, new String[] {"id"});
  }

  @Override
  protected Object[] values(CustomerProfileEntity e) {
    return new Object[] {e.getId(), e.getFirstName(), e.getLastName(), e.getMiddleName(), e.getPhone(), e.getEmail(),
        e.getStatus(), e.getPhotoUrl(), e.getRounds(), e.getHandicap(), e.getGuid()};
  }

  @Override
  protected CustomerProfileEntity read(Cursor c) {
    // rounds is read with real() as a double, the other numbers with integer().
    return new CustomerProfileEntity(integer(c, "id"), text(c, "firstName"), text(c, "lastName"),
        text(c, "middleName"), text(c, "phone"), text(c, "email"), integer(c, "status"), text(c, "photoUrl"),
        real(c, "rounds"), integer(c, "handicap"), text(c, "guid"));
  }

  @Override
  public Object getProfileById(int id, Continuation<? super CustomerProfileEntity> continuation) {
    // The id is bound as a long and compared with like; the first matching row, or null, comes
    // back.
    return queryOne("select * from CustomerProfileEntity where id like ? limit 1", continuation, id);
  }

  @Override
  public Object getProfileByGuid(String guid, Continuation<? super CustomerProfileEntity> continuation) {
    return queryOne("select * from CustomerProfileEntity where guid like ? limit 1", continuation, guid);
  }

  @Override
  public Object clearProfiles(Continuation<? super Unit> continuation) {
    return execute("delete from CustomerProfileEntity", continuation);
  }

  public static List<Class<?>> getRequiredClasses() {
    return Collections.emptyList();
  }
}
