package com.evsara.shared.storage.common.db

import com.evsara.shared.storage.yards.YardsOrderDao
import entities.YardOrderEntity

/** Stores the row, replacing the stored row with the same key. */
suspend fun <T> BaseDao<T>.save(obj: T) = upsert(this, obj)

/** Stores each row of list, replacing stored rows with the same keys. */
suspend fun <T> BaseDao<T>.saveAll(list: List<T>) = list.forEach { upsert(this, it) }

/** Stores a yards store order, replacing the stored order with its number. */
suspend fun YardsOrderDao.insertYardOrder(order: YardOrderEntity) = save(order)
