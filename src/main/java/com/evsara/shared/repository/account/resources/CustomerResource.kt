/*
 * Plugs the customer into NetworkBoundResource by supplying its steps: reading the stored row,
 * fetching through the cache, turning the DTO into an entity, turning the entity into the
 * CustomerInfo model, and replacing the stored row.
 */
package com.evsara.shared.repository.account.resources

import com.evsara.shared.common.utils.JsonSerializer
import com.evsara.shared.networkservice.api.customer.dto.CustomerInfoDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.common.cache.CacheDataSource
import com.evsara.shared.repository.common.utils.NetworkBoundResource
import com.evsara.shared.storage.common.db.upsert
import com.evsara.shared.storage.customer.CustomerDao
import customer.CustomerInfo
import customer.toCustomerEntity
import customerapi.CustomerService
import entities.CustomerEntity
import javax.inject.Inject

/**
 * The signed-in customer: one row in the local database, refreshed from the customer endpoint
 * through a short-lived cache.
 */
class CustomerResource @Inject constructor(
    private val customerService: CustomerService,
    private val customerInfoCache: CacheDataSource<CustomerInfoDto>,
    private val customerDao: CustomerDao,
    private val serializerUtils: JsonSerializer,
) : NetworkBoundResource<CustomerInfoDto, CustomerEntity, CustomerInfo>() {

    override suspend fun loadLocal(): CustomerEntity? = customerDao.getCustomer()

    /**
     * The customerInfo field of the unwrapped response may be null, which is why the nullable
     * cache call is used. force skips any cached value.
     */
    override suspend fun fetchRemote(force: Boolean): CustomerInfoDto? =
        customerInfoCache.getNullableData(
            nullableCall = { customerService.getCustomerInfo().unwrap().customerInfo },
            forceRefresh = force,
        )

    override suspend fun transformLocal(localData: CustomerEntity?): CustomerInfo? = localData?.toCustomerInfo()

    /**
     * A null response gives a null entity, which saveResult then ignores.
     */
    override suspend fun convertRemote(remoteData: CustomerInfoDto?): CustomerEntity? =
        remoteData?.toCustomerEntity(serializerUtils)

    /** Only one customer is kept: the table is emptied before the new row goes in. */
    override suspend fun saveResult(localData: CustomerEntity?) {
        // A null result returns before the clear, so the stored customer stays in place when there
        // is nothing new.
        if (localData == null) return
        // Clearing first keeps at most one row even when the new customer is a different one, for
        // example after switching accounts.
        customerDao.clearCustomers()
        upsert(customerDao, localData)
    }
}

/**
 * Copies the stored fields one to one into the model. Only the picture field changes name, from
 * profilePictureUrl to pictureUrl.
 */
internal fun CustomerEntity.toCustomerInfo() = CustomerInfo(
    guid = guid,
    email = email,
    firstName = firstName,
    lastName = lastName,
    postalCode = postalCode,
    phone = phone,
    pictureUrl = profilePictureUrl,
    isAdmin = isAdmin,
    isValidated = isValidated,
    username = username,
    yards = yards,
    creditCardProcessorType = creditCardProcessorType,
    creditCardProcessorMetadata = creditCardProcessorMetadata,
    tokenBankId = tokenBankId,
)
