/*
 * Keeps the customer's pending buddy requests in the BuddyGroupDao table and turns them into
 * BuddyGroups through the NetworkBoundResource steps. The backend answer goes through a
 * CacheDataSource, so within its cache period the last answer is reused unless force is set. Both
 * kinds of request share one list of entities, told apart only by their isSelected flag.
 */
package com.evsara.shared.repository.buddy.resources

import app.buddy.api.BuddyApi
import buddies.BuddyGroups
import buddy.mappers.toBuddyGroups
import buddy.mappers.toCustomerSelection
import com.evsara.shared.networkservice.api.buddy.dto.BuddyRequestsDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.common.cache.CacheDataSource
import com.evsara.shared.repository.common.utils.NetworkBoundResource
import com.evsara.shared.storage.buddy.BuddyGroupDao
import entities.BuddyRequestEntity
import javax.inject.Inject

/**
 * The pending buddy requests: received ones are stored with isSelected set, sent ones without.
 */
class BuddyRequestsResource @Inject constructor(
    private val cache: CacheDataSource<BuddyRequestsDto>,
    private val session: BuddyApi,
    private val storage: BuddyGroupDao,
) : NetworkBoundResource<BuddyRequestsDto, List<BuddyRequestEntity>, BuddyGroups>() {

    /**
     * No stored requests gives null rather than an empty list, so an empty table counts as having
     * no local data.
     */
    override suspend fun loadLocal(): List<BuddyRequestEntity>? = storage.getAllRequests().ifEmpty { null }

    /**
     * A null answer from the backend is returned as null and leaves the previously cached answer
     * in place.
     */
    override suspend fun fetchRemote(force: Boolean): BuddyRequestsDto? =
        cache.getNullableData(nullableCall = { session.getBuddyRequests().unwrap() }, forceRefresh = force)

    override suspend fun transformLocal(localData: List<BuddyRequestEntity>?): BuddyGroups? = localData?.toBuddyGroups()

    /**
     * Received requests come first, then sent ones; a missing list counts as empty, so an answer
     * with neither gives an empty list.
     */
    override suspend fun convertRemote(remoteData: BuddyRequestsDto?): List<BuddyRequestEntity>? =
        remoteData?.let { dto ->
            dto.received.orEmpty().map { it.toCustomerSelection(isSelected = true) } +
                dto.sent.orEmpty().map { it.toCustomerSelection(isSelected = false) }
        }

    /**
     * Null means there is nothing to store. Otherwise the table is cleared before inserting, so
     * requests missing from the new answer disappear.
     */
    override suspend fun saveResult(localData: List<BuddyRequestEntity>?) {
        if (localData == null) return
        storage.clearRequests()
        storage.insertAll(localData)
    }
}
