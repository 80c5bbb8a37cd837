package com.evsara.shared.repository.common.utils

/**
 * The resource's output (from the backend when refresh is set, otherwise as asOutput(false)
 * finds it), or null when neither the local store nor the backend has one.
 */
suspend fun <O> NetworkBoundResource<*, *, O>.asOutput(refresh: Boolean): O? =
    try {
        asOutput(fetch = refresh)
    } catch (e: ResourceNotAvailableException) {
        null
    }
