/*
 * Maps PaymentSource to and from its table for the shared EntityDaoSupport, keyed by paymentId
 * rather than id. The constructor gives the table and nine columns; values() lists the fields in
 * that order for positional binding, and read() rebuilds a card from a cursor row by name. Both
 * reads use the support's first-row helpers, returning null when no card is stored.
 */
package com.evsara.shared.storage.payment;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.evsara.shared.storage.common.db.EntityDaoSupport;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import payment.entity.PaymentSource;

/**
 * PaymentStorageImpl is the implementation for the PaymentStorage.
 */
public final class PaymentStorageImpl extends EntityDaoSupport<PaymentSource> implements PaymentStorage {
  public PaymentStorageImpl(RoomDatabase __db) {
    // Updates and deletes match on paymentId, which an update binds at slot 10 after the nine SET
    // values.
    super(__db, "PaymentSource", new String[] {"paymentId", "cardId", "name", "type", "card", "expiryMonth",
        "expiryYear", "cardType", "accountNumber"}, new String[] {"paymentId"});
  }

  @Override
  protected Object[] values(PaymentSource e) {
    return new Object[] {e.getPaymentId(), e.getCardId(), e.getName(), e.getType(), e.getCard(), e.getExpiryMonth(),
        e.getExpiryYear(), e.getCardType(), e.getAccountNumber()};
  }

  @Override
  protected PaymentSource read(Cursor c) {
    return new PaymentSource(integer(c, "paymentId"), integer(c, "cardId"), text(c, "name"), text(c, "type"),
        text(c, "card"), integer(c, "expiryMonth"), integer(c, "expiryYear"), integer(c, "cardType"),
        text(c, "accountNumber"));
  }

  @Override
  public Object getPaymentSource(Continuation<? super PaymentSource> continuation) {
    return queryOne("select * from PaymentSource limit 1", continuation);
  }

  @Override
  public Flow<PaymentSource> observePaymentSource() {
    // The Flow emits null after the table is emptied and the stored card again after it is saved.
    return observeOne("select * from PaymentSource limit 1");
  }

  @Override
  public Object clear(Continuation<? super Unit> continuation) {
    return execute("delete from PaymentSource", continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return execute("delete from PaymentSource", continuation);
  }

  public static List<Class<?>> getRequiredClasses() {
    return Collections.emptyList();
  }
}
