/*
 * Runs every call on the IO dispatcher, unwraps the gateway's response and maps the DTOs to the
 * BrasaVio models. getBalance fills the per-facility cache and publishes the result to a state
 * flow. Each call that moves money (send, pay, reload checkout) clears that cache, so the next
 * read fetches again. createOrder and both promo calls hand the order the backend returns to the
 * holder, and the later calls read the order id back from there.
 */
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
import com.evsara.shared.common.dispatchers.DispatcherProvider
import com.evsara.shared.common.facility.FacilityRepository
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.api.brasavio.dto.AddReloadPromoRequestDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioBalanceDto
import com.evsara.shared.networkservice.api.brasavio.dto.CheckoutReloadOrderRequestDto
import com.evsara.shared.networkservice.api.brasavio.dto.GetBrasaVioPaymentRequestDto
import com.evsara.shared.networkservice.api.brasavio.dto.GetBrasaVioTransactionsRequestDto
import com.evsara.shared.networkservice.api.brasavio.dto.RemoveReloadPromoRequestDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.common.cache.FacilityCacheDataSource
import com.evsara.shared.repository.brasavio.reload.BrasaVioReloadOrderHolder
import brasavio.mappers.toBalance
import brasavio.mappers.toBalanceSummary
import brasavio.mappers.toBuildReloadOrderRequest
import brasavio.mappers.toExpiringBalance
import brasavio.mappers.toOption
import brasavio.mappers.toOptionModel
import brasavio.mappers.toPayBrasaVioRequest
import brasavio.mappers.toPayment
import brasavio.mappers.toSendGiftRequest
import brasavio.mappers.toTransaction
import models.GiftRequest
import models.PayGolfCashRequest
import brasavio.mappers.toReloadInfo
import gateway.GolfCashGateway
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext

/**
 * BrasaVio over the backend's golf cash calls (GolfCashGateway). The balance is cached per
 * facility and shown to observers as it is loaded; the reload order being built is kept here
 * until it is paid.
 */
@Singleton
class BrasaVioRepositoryImplementation @Inject constructor(
    private val gateway: GolfCashGateway,
    private val balanceDataSource: FacilityCacheDataSource<BrasaVioBalanceDto>,
    private val dateUtils: DateTimeUtils,
    private val dispatcherProvider: DispatcherProvider,
    private val reloadOrderHolder: BrasaVioReloadOrderHolder,
    private val facilityRepository: FacilityRepository,
) : BrasaVioRepository {

    /**
     * Stays null until the first getBalance, and holds the last balance loaded after that.
     */
    private val balance = MutableStateFlow<BrasaVioBalance?>(null)

    override suspend fun getBalance(refresh: Boolean): BrasaVioBalance = withContext(dispatcherProvider.io()) {
        // With refresh false, the facility's cached balance can be returned without calling the
        // gateway.
        val dto = balanceDataSource.getData({ gateway.getBrasaVioBalance().unwrap() }, refresh)
        // Only the available amount from the summary is kept. Publishing it here is what makes
        // observeBalance emit.
        BrasaVioBalance(dto.toBalance().toBalanceSummary().available).also { balance.value = it }
    }

    /**
     * Emits nothing until getBalance has run once, then emits each balance loaded.
     */
    override fun observeBalance(): Flow<BrasaVioBalance> = balance.filterNotNull()

    override suspend fun getExpiringBalances(): List<ExpiringBalance> = withContext(dispatcherProvider.io()) {
        // A missing list is treated as empty, and the sort puts the earliest expiry first.
        gateway.getExpiringBalances().unwrap().balances.orEmpty()
            .map { it.toExpiringBalance(dateUtils) }
            .sortedBy { it.expiresAt }
    }

    /** The times are the facility's, read in its zone. */
    override suspend fun getTransactions(): List<BrasaVioTransaction> = withContext(dispatcherProvider.io()) {
        // A missing time zone is passed on as an empty string.
        val timezone = facilityRepository.fetchFacilityTimeZone().orEmpty()
        gateway.getTransactions(GetBrasaVioTransactionsRequestDto()).unwrap().transactions.orEmpty()
            .mapIndexed { index, dto ->
                val t = dto.toTransaction(dateUtils, timezone, index)
                // Ids are given in the server's order before the sort, so after sorting they no
                // longer run 0, 1, 2 down the shown list.
                BrasaVioTransaction(index, t.amount, t.balance, t.timestampMillis, t.description, t.note)
            }
            .sortedByDescending { it.timestampMillis }
    }

    override suspend fun getBrasaVioItems(): List<BrasaVioItem> = withContext(dispatcherProvider.io()) {
        // Options whose model mapping gives null are dropped. A type name with no same-named
        // BrasaVioItem.Type makes valueOf throw.
        gateway.getBrasaVioOptions().unwrap().options.orEmpty().mapIndexedNotNull { index, option ->
            option.toOption(index).toOptionModel()?.let { BrasaVioItem(BrasaVioItem.Type.valueOf(it.type.name), it.label) }
        }
    }

    override suspend fun sendBrasaVio(recipientId: Int, amount: Double, message: String) {
        withContext(dispatcherProvider.io()) {
            gateway.sendGift(GiftRequest(recipientId, message, amount).toSendGiftRequest()).unwrap()
            // After the gift, the cached balance no longer matches the server, so it is cleared.
            // The state flow keeps the old value until the next getBalance.
            balanceDataSource.clear()
        }
    }

    override suspend fun payBrasaVio(payment: BrasaVio?, amount: Double, tip: Double, message: String) {
        withContext(dispatcherProvider.io()) {
            // Amount and tip are sent as one total; for example, 20.0 + 3.0 gives 23.0.
            val request = PayGolfCashRequest(amount + tip, null, payment?.code, message).toPayBrasaVioRequest()
            // A payment code selects the coded endpoint. With no code (no payment, or a payment
            // without one), the facility is paid directly.
            if (payment?.code != null) gateway.pay(request).unwrap() else gateway.payWithoutId(request).unwrap()
            balanceDataSource.clear()
        }
    }

    override suspend fun lookupBrasaVio(code: String): BrasaVio = withContext(dispatcherProvider.io()) {
        val dto = gateway.getPayment(GetBrasaVioPaymentRequestDto(code)).unwrap()
        // A missing recipient becomes an empty string.
        BrasaVio(code = code, recipient = dto.recipient.orEmpty(), amount = dto.toPayment().amount)
    }

    override suspend fun fetchReloadInfo(): ReloadInfo = withContext(dispatcherProvider.io()) {
        val dto = gateway.getReloadInfo().unwrap()
        // The description is set from the DTO, using an empty string when the DTO has none.
        dto.toReloadInfo().copy(description = dto.description.orEmpty())
    }

    override suspend fun createOrder(amount: ReloadAmount) {
        withContext(dispatcherProvider.io()) {
            // The built order is not returned. It is stored in the holder and reaches screens
            // through observeOrder.
            reloadOrderHolder.onNewOrder(gateway.buildReloadOrder(amount.toBuildReloadOrderRequest()).unwrap())
        }
    }

    /** The held order as the reload screens show it; nothing while no order is held. */
    override fun observeOrder(): Flow<ReloadOrder> = reloadOrderHolder.getOrderFlow()

    override suspend fun applyPromoCode(code: String) {
        withContext(dispatcherProvider.io()) {
            // The backend returns the order with the promo applied, and that order replaces the
            // held one.
            reloadOrderHolder.onNewOrder(gateway.addReloadPromo(AddReloadPromoRequestDto(currentOrderId(), code)).unwrap())
        }
    }

    override suspend fun removePromoCode(promoCodeId: Int) {
        withContext(dispatcherProvider.io()) {
            // The same goes for removal: the returned order replaces the held one.
            reloadOrderHolder.onNewOrder(gateway.removeReloadPromo(RemoveReloadPromoRequestDto(currentOrderId(), promoCodeId)).unwrap())
        }
    }

    override suspend fun payOrder(location: GeoPoint) {
        withContext(dispatcherProvider.io()) {
            val request = CheckoutReloadOrderRequestDto(currentOrderId(), location.latitude, location.longitude)
            // Checkout pays the order the holder currently has, and the next balance read fetches
            // again to include the reload.
            gateway.checkoutReloadOrder(request).unwrap()
            balanceDataSource.clear()
        }
    }

    /**
     * applyPromoCode, removePromoCode and payOrder all act on the id of the holder's latest order.
     */
    private fun currentOrderId(): Int = reloadOrderHolder.latestOrder.orderId
}
