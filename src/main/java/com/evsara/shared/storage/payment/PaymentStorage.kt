/*
 * Declares the reads and clearing of the single-card PaymentSource table on top of the BaseDao
 * writes; both reads take the first row only, and clear and deleteAll run the same delete.
 */
package com.evsara.shared.storage.payment

import androidx.room.Dao
import androidx.room.Query
import com.evsara.shared.storage.common.db.BaseDao
import kotlinx.coroutines.flow.Flow
import payment.entity.PaymentSource

/** The customer's stored card. */
@Dao
interface PaymentStorage : BaseDao<PaymentSource> {
    @Query("select * from PaymentSource limit 1")
    suspend fun getPaymentSource(): PaymentSource?

    @Query("select * from PaymentSource limit 1")
    fun observePaymentSource(): Flow<PaymentSource?>

    @Query("delete from PaymentSource")
    suspend fun clear()

    @Query("delete from PaymentSource")
    suspend fun deleteAll()
}
