package com.evsara.shared.networkservice.common.models

import java.io.IOException

/**
 * The result of a call whose error body has its own type: the success body, the parsed error body
 * with its HTTP status, a network failure or any other failure.
 */
sealed class ApiResultPair<out S, out E> {
    data class Success<S>(val body: S) : ApiResultPair<S, Nothing>()

    data class HttpError<E>(val body: E, val code: Int) : ApiResultPair<Nothing, E>()

    data class IoError(val error: IOException) : ApiResultPair<Nothing, Nothing>()

    data class UnknownError(val error: Throwable?) : ApiResultPair<Nothing, Nothing>()
}
