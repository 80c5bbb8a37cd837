package com.evsara.golfapp.storage.commons.db

import com.evsara.shared.common.dispatchers.DispatcherProvider
import database.DatabaseHandler
import javax.inject.Inject
import kotlinx.coroutines.withContext

/** Empties every table of the app's database, e.g. on sign-out or account deletion. */
class DatabaseAccessImpl @Inject constructor(
    private val database: Quick18Database,
    private val dispatcherProvider: DispatcherProvider,
) : DatabaseHandler {

    override suspend fun clearDatabase() = withContext(dispatcherProvider.io()) {
        database.clearAllTables()
    }
}
