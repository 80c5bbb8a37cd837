package com.evsara.shared.storage.common.db

/**
 * Inserts the row, or updates it when a row with the same key exists (the insert is ignored on
 * conflict and returns -1).
 */
suspend fun <T> upsert(dao: BaseDao<T>, obj: T) {
    if (dao.insert(obj) == -1L) dao.update(obj)
}
