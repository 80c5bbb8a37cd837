package com.evsara.shared.networkservice.common.models

import com.evsara.shared.networkservice.common.models.dto.ErrorResponseDto
import java.io.IOException

/**
 * Result of one API call as the call adapters deliver it: a parsed body, an HTTP error with the
 * server's error object, a network failure or any other failure.
 */
sealed class ApiResponse<out T> {
    data class Success<T>(val data: T) : ApiResponse<T>()

    data class HttpError(val error: ErrorResponseDto, val statusCode: Int) : ApiResponse<Nothing>()

    data class NetworkFailure(val throwable: IOException) : ApiResponse<Nothing>()

    data class UnknownFailure(val throwable: Throwable?) : ApiResponse<Nothing>()
}
