package com.evsara.shared.networkservice.common.models

import apierrors.toApiException

/** Returns the body of a successful response, or throws the error as an exception. */
fun <T> ApiResponse<T>.unwrap(): T = when (this) {
    is ApiResponse.Success -> data
    else -> throw toApiException()
}

/** For calls whose body is not needed: throws on failure, returns nothing. */
fun ApiResponse<*>.unwrapUnit() {
    unwrap()
}

/** Same as unwrapUnit; the name reads better for calls that only report success. */
fun ApiResponse<*>.checkSuccess() {
    unwrap()
}

/** Runs onError for any response that is not a success, then returns the response. */
inline fun <T> ApiResponse<T>.handleError(onError: (ApiResponse<T>) -> Unit): ApiResponse<T> {
    if (this !is ApiResponse.Success) onError(this)
    return this
}
