package com.evsara.shared.storage.session

import kotlinx.coroutines.flow.Flow

/** Session values the shared screens keep: the last visit of the active giveaways list. */
interface SessionDataStore {
    fun activeCountVisitFlow(): Flow<Long?>

    suspend fun saveActiveGiveawayCountVisit(epochMillis: Long)

    /** Forgets everything, e.g. on sign-out. */
    suspend fun clear()
}
