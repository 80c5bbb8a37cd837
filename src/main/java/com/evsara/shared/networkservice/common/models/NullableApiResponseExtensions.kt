package com.evsara.shared.networkservice.common.models

/**
 * unwrap for the APIs whose calls are declared to return ApiResponse<T>? (e.g. YardsApi): a call
 * that gave no response fails like an error response.
 */
fun <T> ApiResponse<T>?.unwrap(): T = checkNotNull(this) { "No response" }.unwrap()
