/*
 * Keeps the customer's recent payees in the BuddyInviteDao table and turns them into PayeeBuddy
 * values through the NetworkBoundResource steps. The backend call goes through a
 * FacilityCacheDataSource, which gets the force flag as its forceRefresh.
 */
package com.evsara.shared.repository.buddy.resources

import app.buddy.api.BuddyApi
import buddies.PayeeBuddy
import buddy.mappers.toPayeeBuddy
import buddy.mappers.toPayeeRecord
import com.evsara.shared.networkservice.api.buddy.dto.PayeesDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.common.cache.FacilityCacheDataSource
import com.evsara.shared.repository.common.utils.NetworkBoundResource
import com.evsara.shared.storage.buddy.BuddyInviteDao
import entities.PayeeEntity
import javax.inject.Inject

/** The customer's recent payees, cached per facility. */
class PayeesResource @Inject constructor(
    private val cache: FacilityCacheDataSource<PayeesDto>,
    private val session: BuddyApi,
    private val storage: BuddyInviteDao,
) : NetworkBoundResource<PayeesDto, List<PayeeEntity>, List<PayeeBuddy>>() {

    /**
     * An empty payee table becomes null, so it counts as having no local data.
     */
    override suspend fun loadLocal(): List<PayeeEntity>? = storage.getAllPayees().ifEmpty { null }

    override suspend fun fetchRemote(force: Boolean): PayeesDto? =
        cache.getNullableData(function = { session.getPayees().unwrap() }, forceRefresh = force)

    override suspend fun transformLocal(localData: List<PayeeEntity>?): List<PayeeBuddy>? = localData?.map { it.toPayeeBuddy() }

    /**
     * An answer whose payees list is missing gives an empty list, not null, so saveResult still
     * runs and empties the table.
     */
    override suspend fun convertRemote(remoteData: PayeesDto?): List<PayeeEntity>? =
        remoteData?.let { dto -> dto.payees.orEmpty().map { it.toPayeeRecord() } }

    /**
     * Clearing before inserting leaves the table holding only the payees from the latest answer.
     */
    override suspend fun saveResult(localData: List<PayeeEntity>?) {
        if (localData == null) return
        storage.clearPayees()
        storage.insertAll(localData)
    }
}
