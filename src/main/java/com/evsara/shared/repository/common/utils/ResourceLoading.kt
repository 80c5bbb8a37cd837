package com.evsara.shared.repository.common.utils

/**
 * Loads the resource's output: with forceRefresh from the backend, otherwise from the local store,
 * falling back to the backend when nothing usable is stored. Throws when neither has it.
 */
suspend fun <O> NetworkBoundResource<*, *, O>.load(forceRefresh: Boolean): O =
    asOutput(fetch = forceRefresh)!!
