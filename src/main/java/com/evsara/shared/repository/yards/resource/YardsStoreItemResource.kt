package com.evsara.shared.repository.yards.resource

import app.yards.mappers.toYardShopItem
import app.yards.mappers.toYardShopItemEntity
import com.evsara.shared.networkservice.api.yards.dto.YardsStoreDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.common.cache.CacheDataSource
import com.evsara.shared.repository.common.utils.NetworkBoundResource
import com.evsara.shared.storage.yards.YardsStoreStorage
import de.YardStoreItem
import entities.YardShopItemEntity
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import yards.YardsApi

/**
 * The yards store's items, stored as a table that each remote result replaces. A flow from
 * asFlow(refresh, force) loads again, from the backend, after each [trigger].
 */
class YardsStoreItemResource @Inject constructor(
    private val yardsStoreStorage: YardsStoreStorage,
    private val yardsStoreDataSource: CacheDataSource<YardsStoreDto>,
    private val yardsService: YardsApi
) : NetworkBoundResource<YardsStoreDto, List<YardShopItemEntity>, List<YardStoreItem>>() {

    internal val triggers = MutableStateFlow(0)

    /** Drops the cached store and makes the open flows load it again. */
    fun trigger() {
        yardsStoreDataSource.clear()
        triggers.value++
    }

    override suspend fun loadLocal(): List<YardShopItemEntity>? =
        yardsStoreStorage.getAll().takeIf { it.isNotEmpty() }

    override suspend fun fetchRemote(force: Boolean): YardsStoreDto =
        yardsStoreDataSource.getData({ yardsService.getYardShop().unwrap() }, force)

    override suspend fun transformLocal(localData: List<YardShopItemEntity>?): List<YardStoreItem>? =
        localData?.map { it.toYardShopItem() }

    override suspend fun convertRemote(remoteData: YardsStoreDto?): List<YardShopItemEntity>? =
        remoteData?.items.orEmpty().map { it.toYardShopItemEntity() }

    override suspend fun saveResult(localData: List<YardShopItemEntity>?) {
        val items = localData ?: return
        yardsStoreStorage.deleteAll()
        yardsStoreStorage.insertAll(items)
    }
}

/** The store's items as asFlow(fetch = refresh, force) gives them, loaded again after each trigger. */
@OptIn(ExperimentalCoroutinesApi::class)
fun YardsStoreItemResource.asFlow(refresh: Boolean, force: Boolean): Flow<List<YardStoreItem>> =
    triggers.flatMapLatest { count -> asFlow(fetch = refresh || count > 0, force = force || count > 0) }
