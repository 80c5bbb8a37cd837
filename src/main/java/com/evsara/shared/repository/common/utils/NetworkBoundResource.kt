package com.evsara.shared.repository.common.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * Performs necessary logic to return a corresponding data replacing remote calls with local database read.
 * There may be the following possible return paths for [asFlow] function:
 *
 * 1. Local data is read and, if present, its transformed value is emitted.
 *
 * 2. If [fetch] equals to `true`:
 *
 *    a. run the remote fetch;
 *
 *    b. save the result to local db;
 *
 *    c. return the data transformed from the converted remote result.
 *
 * 3. If [fetch] equals to `false`:
 *
 *    a. if local data is `null` try to fetch data as if [fetch] equals to `true`;
 *
 *    b. if local data is `not null` nothing else is emitted;
 *
 * 4. If neither local nor remote data is available [ResourceNotFoundException] is thrown.
 *
 * @param RemoteType represents the result of [fetchRemote] operation
 * @param LocalType is used in [loadLocal] and [transformLocal]
 * @param OutputType represents the returned result of [asFlow] operation
 */
abstract class NetworkBoundResource<RemoteType, LocalType, OutputType> {

    /**
     * Provides an information flow about the operation result.
     *
     * @param fetch defines whether the remote result expected or not
     * @param force the value passed to [fetchRemote]
     * @return the [Flow] that emits the result
     */
    fun asFlow(fetch: Boolean, force: Boolean = fetch): Flow<OutputType> = flow {
        val localData = loadLocal()
        // Transform failures are logged and swallowed; nothing is emitted for them.
        if (localData != null) runCatching {
            transformLocal(localData)
        }.onFailure { e ->
            Timber.e(e)
        }.getOrNull()?.let { emit(it) }
        // With fetch false, any non-null local row ends the flow here, even when transformLocal
        // failed or returned null, so a collector may receive nothing.
        if (!fetch)
            if (localData != null)
                return@flow
        delay(300)
        // A null from proceed throws after a local value may already have been emitted, so
        // collectors can see one item followed by the exception.
        emit(proceed(force) ?: throw ResourceNotAvailableException())
    }

    /**
     * Provides an information about the operation result.
     *
     * @param fetch defines whether the remote result expected or not
     * @param force the value passed to [fetchRemote] when [fetch] is `true`
     * @param default provides a value if none found, otherwise [ResourceNotFoundException] is thrown
     * @return the result
     */
    suspend fun asOutput(
            fetch: Boolean,
            force: Boolean = fetch,
            default: (() -> OutputType)? = null
    ): OutputType? = (if (fetch) proceed(force)
    else loadLocal().let {
        // Missing local data always fetches with force true, whatever the caller passed.
        if (it == null) proceed(true)
        else runCatching {
            transformLocal(it)
        }.onFailure { e ->
            Timber.e(e)
        }.getOrNull().let { data ->
            // Fetch remote for null value
            data ?: proceed(false)
        }
    }) ?: (default ?: throw ResourceNotAvailableException()).invoke()

    abstract suspend fun loadLocal(): LocalType?

    abstract suspend fun fetchRemote(force: Boolean): RemoteType?

    abstract suspend fun transformLocal(localData: LocalType?): OutputType?

    abstract suspend fun convertRemote(remoteData: RemoteType?): LocalType?

    abstract suspend fun saveResult(localData: LocalType?)

    /**
     * A null remote result skips saving, leaving the local store untouched; transform errors here
     * are not caught, unlike the local path.
     */
    private suspend fun proceed(force: Boolean): OutputType? = fetchRemote(force)?.let {
        convertRemote(it).also {
            // The converted value is saved before transforming, even when convertRemote returned
            // null.
            saveResult(it)
        }.let {
            transformLocal(it)
        }
    }
}
