/*
 * Holds the most recent reload order. onNewOrder maps the incoming DTO and publishes it on a flow
 * that replays the latest value. It then records the DTO's payment source and passes the processor
 * type and metadata to the payment processor data provider. latestOrder reads the replayed value
 * and throws until a first order has arrived.
 */
package com.evsara.shared.repository.brasavio.reload

import com.evsara.shared.networkservice.api.brasavio.dto.ReloadOrderDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import com.evsara.shared.repository.payment.utils.PaymentProcessorDataProvider
import jj.Inject
import jj.Singleton
import brasavio.mappers.toReloadOrder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import ld.ReloadOrder

@Singleton
class BrasaVioReloadOrderHolder @Inject constructor(
    private val paymentProcessorDataProvider: PaymentProcessorDataProvider
) {

    private val orderFlow = MutableSharedFlow<ReloadOrder>(
        replay = 1
    )

    fun getOrderFlow(): SharedFlow<ReloadOrder> {
        return orderFlow
    }

    val latestOrder get() = orderFlow.replayCache.firstOrNull() ?: error("No reload order available")

    var paymentSource: PaymentSourceDto? = null

    suspend fun onNewOrder(dto: ReloadOrderDto) {
        // The order is emitted before paymentSource is updated, so a collector woken by this
        // emission may still read the previous order's payment source.
        orderFlow.emit(dto.toReloadOrder())
        paymentSource = dto.paymentSourceValue
        paymentProcessorDataProvider.setProcessorData(dto.creditCardProcessorTypeValue, dto.metadata)
    }
}
