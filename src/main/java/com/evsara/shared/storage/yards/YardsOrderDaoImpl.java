/*
 * Maps YardOrderEntity rows, twenty columns keyed by orderNumber, and serves the by-number, all,
 * observed-list and delete-all queries. price is read as a real, while defaultPrice is an integer.
 * isCancellable is a flag stored as an integer.
 */
package com.evsara.shared.storage.yards;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.evsara.shared.storage.common.db.EntityDaoSupport;

import java.util.Collections;
import java.util.List;

import entities.YardOrderEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * YardsOrderDaoImpl is the implementation for the YardsOrderDao.
 */
public final class YardsOrderDaoImpl extends EntityDaoSupport<YardOrderEntity> implements YardsOrderDao {
  public YardsOrderDaoImpl(RoomDatabase __db) {
    // orderNumber is both the first column and the key. values() and read() keep this same
    // twenty-name order.
    super(__db, "YardOrderEntity", new String[] {"orderNumber", "itemId", "creationTime", "cancelledAt", "status",
        "itemName", "defaultPrice", "price", "note", "optionsSummary", "isCancellable", "facilityId", "facilityIconUrl",
        "aggregatorId", "aggregatorIconUrl", "feedId", "feedIconUrl", "fulfillmentType", "itemType", "quantity"},
        new String[] {"orderNumber"});
  }

  @Override
  protected Object[] values(YardOrderEntity e) {
    // Index 10, isCancellable, comes from a boolean getter, and read() recovers it with != 0.
    // Index 19 is quantity.
    return new Object[] {e.getOrderNumber(), e.getItemId(), e.getCreationTime(), e.getCancelledAt(), e.getStatus(),
        e.getItemName(), e.getDefaultPrice(), e.getPrice(), e.getNote(), e.getOptionsSummary(), e.isCancellable(),
        e.getFacilityId(), e.getFacilityIconUrl(), e.getAggregatorId(), e.getAggregatorIconUrl(), e.getFeedId(),
        e.getFeedIconUrl(), e.getFulfillmentType(), e.getItemType(), e.getQuantity()};
  }

  @Override
  protected YardOrderEntity read(Cursor c) {
    // Any nonzero isCancellable reads as true and 0 as false. For example, a stored 1 makes the
    // order cancellable.
    return new YardOrderEntity(integer(c, "orderNumber"), integer(c, "itemId"), text(c, "creationTime"),
        text(c, "cancelledAt"), integer(c, "status"), text(c, "itemName"), integer(c, "defaultPrice"), real(c, "price"),
        text(c, "note"), text(c, "optionsSummary"), integer(c, "isCancellable") != 0, integer(c, "facilityId"),
        text(c, "facilityIconUrl"), integer(c, "aggregatorId"), text(c, "aggregatorIconUrl"), integer(c, "feedId"),
        text(c, "feedIconUrl"), integer(c, "fulfillmentType"), integer(c, "itemType"), integer(c, "quantity"));
  }

  @Override
  public Object getById(int id, Continuation<? super YardOrderEntity> continuation) {
    // The id argument binds to orderNumber, since the table has no separate id column.
    return queryOne("select * from YardOrderEntity where orderNumber = ?", continuation, id);
  }

  @Override
  public Object getAll(Continuation<? super List<YardOrderEntity>> continuation) {
    // Returns every stored order with no filter or order.
    return queryList("select * from YardOrderEntity", continuation);
  }

  @Override
  public Flow<List<YardOrderEntity>> observeOrders() {
    // Observes the whole table, with no filter or order.
    return observeList("select * from YardOrderEntity");
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    // Removes every order in one statement.
    return execute("delete from YardOrderEntity", continuation);
  }

  public static List<Class<?>> getRequiredClasses() {
    return Collections.emptyList();
  }
}
