package com.evsara.shared.repository.payment

import com.evsara.shared.common.dispatchers.DispatcherProvider
import com.evsara.shared.common.models.exceptions.ApiException
import com.evsara.shared.networkservice.api.payment.dto.DeleteCreditCardRequestDto
import com.evsara.shared.networkservice.api.payment.token.CreditCardTokenApi
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.brasavio.reload.BrasaVioReloadOrderHolder
import com.evsara.shared.repository.payment.resources.PaymentResource
import com.evsara.shared.repository.payment.utils.PaymentProcessorDataProvider
import com.evsara.shared.storage.common.db.insertPaymentSource
import com.evsara.shared.storage.payment.PaymentStorage
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import payment.entity.PaymentSource
import payment.mappers.toPaymentSource
import payment.mappers.toSaveCreditCardRequest
import payment.model.CardDetails
import paymentapi.PaymentApi

/**
 * The customer's stored card. It is read from the customer info (PaymentResource) and kept in
 * PaymentStorage; a new card goes to the card processor's payment-token endpoint first, and only
 * its token is saved with the backend.
 */
class PaymentRepositoryImpl @Inject constructor(
    private val resources: PaymentResource,
    private val api: PaymentApi,
    private val storage: PaymentStorage,
    private val tokenApi: CreditCardTokenApi,
    private val reload: BrasaVioReloadOrderHolder,
    private val paymentUtils: PaymentProcessorDataProvider,
    private val dispatchers: DispatcherProvider,
) : PaymentRepository {

    override fun observePaymentSources(): Flow<PaymentSource?> = storage.observePaymentSource()

    /** The payment methods screen's delete: removes the stored card on the backend and here. */
    override suspend fun refresh() = withContext(dispatchers.io()) {
        storage.getPaymentSource()?.let { api.deleteCreditCard(DeleteCreditCardRequestDto(it.paymentId)).unwrap() }
        storage.deleteAll()
        reload.paymentSource = null
    }

    override suspend fun getPaymentSource(forceRefresh: Boolean): PaymentSource? = withContext(dispatchers.io()) {
        if (forceRefresh || storage.getPaymentSource() == null) {
            resources.asOutput(fetch = true, force = forceRefresh, default = { null })
        }
        storage.getPaymentSource()
    }

    /**
     * The processor (the customer's, or the one the reload order named) gives the card's token;
     * a declined card fails there, before anything is saved.
     */
    override suspend fun addPaymentSource(cardDetails: CardDetails) = withContext(dispatchers.io()) {
        val request = cardDetails.toSaveCreditCardRequest()
            .copy(accountNumber = cardDetails.number, postalCode = cardDetails.postalCode)
        val metadata = checkNotNull(paymentUtils.getPaymentProcessorData().metadata) { "No card processor" }
        val token = tokenApi.createNewCreditCardToken(metadata, request).token
            ?: throw ApiException(errorDetails = "The card could not be verified")
        val saved = api.saveCreditCard(request.copy(number = token, cVVToken = token, accountNumber = null)).unwrap()
        saved.toPaymentSource()?.let {
            storage.deleteAll()
            storage.insertPaymentSource(it)
        }
        reload.paymentSource = saved
    }
}
