package com.evsara.shared.repository.brasavio

import brasavio.BrasaVio
import brasavio.BrasaVioBalance
import brasavio.BrasaVioItem
import brasavio.BrasaVioTransaction
import brasavio.ExpiringBalance
import brasavio.GeoPoint
import brasavio.ReloadAmount
import brasavio.ReloadInfo
import brasavio.ReloadOrder
import kotlinx.coroutines.flow.Flow

/**
 * The customer's BrasaVio (facility wallet): balance, the ways it can be used, payments by code
 * and reloads.
 */
interface BrasaVioRepository {

    /** The current balance; refresh loads it again instead of using the cached one. */
    suspend fun getBalance(refresh: Boolean = true): BrasaVioBalance

    /** The balance loaded afresh. */
    suspend fun balance(): BrasaVioBalance = getBalance(true)

    fun observeBalance(): Flow<BrasaVioBalance>

    /** The parts of the balance that expire, soonest first. */
    suspend fun getExpiringBalances(): List<ExpiringBalance>

    /** The balance's transactions, newest first. */
    suspend fun getTransactions(): List<BrasaVioTransaction>

    /** The ways BrasaVio can be used at the facility (pay, gift). */
    suspend fun getBrasaVioItems(): List<BrasaVioItem>

    /** Sends amount of BrasaVio to the customer with this id, with an optional message. */
    suspend fun sendBrasaVio(recipientId: Int, amount: Double, message: String)

    /** Pays the payment request held for the pay screen (or the facility directly) with amount plus tip. */
    suspend fun payBrasaVio(payment: BrasaVio?, amount: Double, tip: Double, message: String)

    /** The payment request behind a four-character payment code. */
    suspend fun lookupBrasaVio(code: String): BrasaVio

    suspend fun fetchReloadInfo(): ReloadInfo

    /** Builds a reload order for the amount; the order arrives through observeOrder. */
    suspend fun createOrder(amount: ReloadAmount)

    fun observeOrder(): Flow<ReloadOrder>

    suspend fun applyPromoCode(code: String)

    suspend fun removePromoCode(promoCodeId: Int)

    /** Pays the current reload order with its payment source. */
    suspend fun payOrder(location: GeoPoint)
}
