/*
 * Supplies the customer's payment method through the NetworkBoundResource hooks. The remote value
 * is the payment source inside a cached customer-info response. The local value is the single
 * source kept in PaymentStorage. A missing remote source makes conversion throw. A null save
 * leaves the stored source untouched.
 */
package com.evsara.shared.repository.payment.resources

import com.evsara.shared.networkservice.api.customer.dto.CustomerInfoDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import com.evsara.shared.networkservice.common.models.extractDataOrNull
import com.evsara.shared.repository.common.cache.CacheDataSource
import com.evsara.shared.repository.common.utils.NetworkBoundResource
import com.evsara.shared.storage.common.db.insertPaymentSource
import com.evsara.shared.storage.payment.PaymentStorage
import jj.a_2
import paymententities.PaymentSource
import paymentmappers.toPaymentMethodFromSource
import paymentmappers.toPaymentSource
import paymentmodels.PaymentMethod
import customerapi.CustomerService

class PaymentResource @a_2 constructor(
    private val paymentSourceDao: PaymentStorage,
    private val customerInfoDataSource: CacheDataSource<CustomerInfoDto>,
    private val customerService: CustomerService
) : NetworkBoundResource<PaymentSourceDto, PaymentSource?, PaymentMethod?>() {

    override suspend fun loadLocal(): PaymentSource? {
        return paymentSourceDao.getPaymentSource()
    }

    override suspend fun fetchRemote(forceRefresh: Boolean): PaymentSourceDto? {
        // The cache holds the whole customer info, and only its paymentSource is returned. A
        // forced refresh is passed on as an expired cache, so the API is called again.
        return customerInfoDataSource.getData(
            apiCall = {
                customerService.getCustomerInfo()
                    .extractDataOrNull()
                    ?.customerInfo
            },
            isCacheExpired = forceRefresh
        )?.paymentSource
    }

    override suspend fun transformLocal(data: PaymentSource?): PaymentMethod? {
        return data?.toPaymentMethodFromSource()
    }

    override suspend fun convertRemote(dto: PaymentSourceDto?): PaymentSource {
        // Unlike the notifications mapping, a null DTO is an error here rather than an empty
        // result.
        return dto?.toPaymentSource() ?: throw IllegalArgumentException("Failed to parse payment source dto")
    }

    override suspend fun saveResult(data: PaymentSource?) {
        // Returning early on null keeps the previously stored source instead of wiping it.
        if (data == null) return
        // Clearing before inserting leaves only the newly fetched source in storage.
        paymentSourceDao.deleteAll()
        paymentSourceDao.insertPaymentSource(data)
    }
}
