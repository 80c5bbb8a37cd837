/*
 * Backs SessionDataStore with a Preferences DataStore reached through the application context and
 * keeps the giveaway-list visit time under a single key. Reads map each preferences snapshot to
 * that key's value, and writes go through edit.
 */
package com.evsara.shared.storage.session

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.evsara.shared.storage.common.di.sharedSessionDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SessionDataStoreImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : SessionDataStore {

    private val store get() = context.sharedSessionDataStore

    /**
     * Emits null while the key has never been written or after clear.
     */
    override fun activeCountVisitFlow(): Flow<Long?> = store.data.map { it[giveawayCountLastVisitKey] }

    override suspend fun saveActiveGiveawayCountVisit(epochMillis: Long) {
        store.edit { it[giveawayCountLastVisitKey] = epochMillis }
    }

    override suspend fun clear() {
        // Empties the whole store, not just the visit key.
        store.edit { it.clear() }
    }
}
