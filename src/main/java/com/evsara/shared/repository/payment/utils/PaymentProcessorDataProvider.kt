/*
 * Supplies the credit card processor type and its metadata, preferring a value held in memory over
 * the stored customer record. setProcessorData fills the in-memory value and clearCache empties
 * it, after which reads go back to the customer store and parse its metadata JSON again.
 */
package com.evsara.shared.repository.payment.utils

import com.evsara.shared.common.utils.JsonSerializer
import com.evsara.shared.networkservice.api.payment.dto.PaymentMetadataDto
import com.evsara.shared.storage.customer.CustomerDao
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PaymentProcessorDataProvider @Inject constructor(
    private val customerDao: CustomerDao,
    private val serializerUtils: JsonSerializer
) {
    data class Data(
        val creditCardProcessorType: Int,
        val metadata: PaymentMetadataDto?
    )

    /**
     * Stays null until setProcessorData succeeds, and again after clearCache; while it is
     * non-null, reads never touch customerDao.
     */
    private var cachedProcessorData: Data? = null

    fun clearCache() {
        cachedProcessorData = null
    }

    // Returns the data set via setProcessorData, otherwise reads it from the stored customer without caching it
    suspend fun getPaymentProcessorData(): Data {
        return cachedProcessorData ?: run {
            val customerData = customerDao.getCustomer()?.let {
                Data(
                    creditCardProcessorType = it.creditCardProcessorType,
                    metadata = serializerUtils.fromJson(it.creditCardProcessorMetadata, PaymentMetadataDto::class.java)
                )
            }

            // A missing customer is the only case that reaches this throw.
            if (customerData == null) throw IllegalStateException("Unable to find the credit card processor data")

            customerData
        }
    }

    fun setProcessorData(creditCardProcessorType: Int?, metadata: PaymentMetadataDto?) {
        // A null type throws and leaves any earlier cached value unchanged; a null metadata is
        // accepted and stored as given.
        creditCardProcessorType?.let { type ->
            this.cachedProcessorData = Data(
                creditCardProcessorType = type,
                metadata = metadata
            )
        } ?: throw IllegalStateException("Credit card processor type parameter is required")
    }
}
