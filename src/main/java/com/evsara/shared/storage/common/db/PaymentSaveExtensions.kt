package com.evsara.shared.storage.common.db

import com.evsara.shared.storage.payment.PaymentStorage
import payment.entity.PaymentSource

/** Stores the customer's card, replacing the stored card with its id. */
suspend fun PaymentStorage.insertPaymentSource(source: PaymentSource) = save(source)
