/*
 * Maps YardShopItemEntity rows, eleven columns keyed by id, and reads or deletes all items. Prices
 * appear as integer yards and real cash. isDisabled and isSoldOut are flags kept as integers.
 */
package com.evsara.shared.storage.yards;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.evsara.shared.storage.common.db.EntityDaoSupport;

import java.util.Collections;
import java.util.List;

import entities.YardShopItemEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * YardsStoreStorageImpl is the implementation for the YardsStoreStorage.
 */
public final class YardsStoreStorageImpl extends EntityDaoSupport<YardShopItemEntity> implements YardsStoreStorage {
  public YardsStoreStorageImpl(RoomDatabase __db) {
    // Column order fixes the array positions in values(), with id at index 0 and the two flags
    // last.
    super(__db, "YardShopItemEntity", new String[] {"id", "name", "description", "yards", "illustrationName", "cash",
        "itemType", "facilityId", "facilityName", "isDisabled", "isSoldOut"}, new String[] {"id"});
  }

  @Override
  protected Object[] values(YardShopItemEntity e) {
    // The last two entries are the flags at indexes 9 and 10, matching the constructor's list.
    return new Object[] {e.getId(), e.getName(), e.getDescription(), e.getYards(), e.getIllustrationName(),
        e.getCash(), e.getItemType(), e.getFacilityId(), e.getFacilityName(), e.isDisabled(), e.isSoldOut()};
  }

  @Override
  protected YardShopItemEntity read(Cursor c) {
    // Each flag is rebuilt as integer != 0. For example, a stored 1 for isSoldOut gives true and 0
    // gives false.
    return new YardShopItemEntity(integer(c, "id"), text(c, "name"), text(c, "description"), integer(c, "yards"),
        text(c, "illustrationName"), real(c, "cash"), integer(c, "itemType"), integer(c, "facilityId"),
        text(c, "facilityName"), integer(c, "isDisabled") != 0, integer(c, "isSoldOut") != 0);
  }

  @Override
  public Object getAll(Continuation<? super List<YardShopItemEntity>> continuation) {
    // Returns every item, including disabled or sold-out ones, in no fixed order.
    return queryList("select * from YardShopItemEntity", continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    // Removes every store item in one statement.
    return execute("delete from YardShopItemEntity", continuation);
  }

  public static List<Class<?>> getRequiredClasses() {
    return Collections.emptyList();
  }
}
