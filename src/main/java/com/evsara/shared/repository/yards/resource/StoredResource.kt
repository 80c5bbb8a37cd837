package com.evsara.shared.repository.yards.resource

import com.evsara.shared.repository.common.utils.NetworkBoundResource

/**
 * A NetworkBoundResource written as its steps on present values: reading the local data, fetching
 * the remote data, mapping local to output and remote to local, and saving. A null local or remote
 * value skips the steps that would take it.
 */
abstract class StoredResource<RemoteType, LocalType, OutputType> :
    NetworkBoundResource<RemoteType, LocalType, OutputType>() {

    abstract suspend fun getLocalData(): LocalType?

    abstract suspend fun getRemoteData(shouldFetch: Boolean): RemoteType?

    abstract suspend fun mapLocalToOutput(dbValue: LocalType): OutputType

    abstract suspend fun mapRemoteToLocal(networkValue: RemoteType): LocalType

    abstract suspend fun saveLocalData(localValue: LocalType)

    final override suspend fun loadLocal(): LocalType? = getLocalData()

    final override suspend fun fetchRemote(force: Boolean): RemoteType? = getRemoteData(force)

    final override suspend fun transformLocal(localData: LocalType?): OutputType? =
        localData?.let { mapLocalToOutput(it) }

    final override suspend fun convertRemote(remoteData: RemoteType?): LocalType? =
        remoteData?.let { mapRemoteToLocal(it) }

    final override suspend fun saveResult(localData: LocalType?) {
        localData?.let { saveLocalData(it) }
    }
}
