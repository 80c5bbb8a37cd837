package com.evsara.shared.networkservice.common.models

import apierrors.toApiException
import com.evsara.shared.networkservice.common.models.dto.ErrorDto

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

/** unwrap under the name the giveaway repository calls it. */
fun <T> ApiResponse<T>.getDataOrThrow(): T = unwrap()

/**
 * Returns the body of a successful response; hands the server's error object of a failed call to
 * onFailure, and throws any other failure as unwrap does.
 */
inline fun <T> ApiResponse<T>.handleFailure(onFailure: (ErrorDto) -> Nothing): T = when (this) {
    is ApiResponse.Success -> data
    is ApiResponse.HttpError -> error.error?.let(onFailure) ?: unwrap()
    else -> unwrap()
}
