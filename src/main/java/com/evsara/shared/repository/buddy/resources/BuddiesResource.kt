package com.evsara.shared.repository.buddy.resources

import app.buddy.api.BuddyApi
import buddy.Buddy
import buddy.mappers.toBuddy
import buddy.mappers.toCustomerRecord
import com.evsara.shared.networkservice.api.buddy.dto.BuddiesDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.common.cache.CacheDataSource
import com.evsara.shared.repository.common.utils.NetworkBoundResource
import com.evsara.shared.storage.buddy.BuddyDao
import entities.BuddyEntity
import javax.inject.Inject

/** The customer's buddies: the local table, refreshed from the buddies endpoint through a short-lived cache. */
class BuddiesResource @Inject constructor(
    private val cache: CacheDataSource<BuddiesDto>,
    private val session: BuddyApi,
    private val storage: BuddyDao,
) : NetworkBoundResource<BuddiesDto, List<BuddyEntity>, List<Buddy>>() {

    /** An empty table counts as nothing stored, so it is fetched. */
    override suspend fun loadLocal(): List<BuddyEntity>? = storage.getAllBuddies().ifEmpty { null }

    override suspend fun fetchRemote(force: Boolean): BuddiesDto? =
        cache.getNullableData(nullableCall = { session.getBuddies().unwrap() }, forceRefresh = force)

    override suspend fun transformLocal(localData: List<BuddyEntity>?): List<Buddy>? = localData?.map { it.toBuddy() }

    override suspend fun convertRemote(remoteData: BuddiesDto?): List<BuddyEntity>? =
        remoteData?.let { dto -> dto.buddies.orEmpty().map { it.toCustomerRecord() } }

    /** The stored list is replaced as a whole. */
    override suspend fun saveResult(localData: List<BuddyEntity>?) {
        if (localData == null) return
        storage.clearBuddies()
        storage.insertAll(localData)
    }
}
