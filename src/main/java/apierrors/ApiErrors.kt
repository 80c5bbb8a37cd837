package apierrors

import com.evsara.shared.common.models.exceptions.ApiException
import com.evsara.shared.common.models.exceptions.NetworkConnectionException
import com.evsara.shared.networkservice.common.models.ApiResponse

/** Maps a failed response to the exception the repositories throw. */
fun ApiResponse<*>.toApiException(): Exception = when (this) {
    is ApiResponse.HttpError -> ApiException(error.code() ?: statusCode, error.message())
    is ApiResponse.NetworkFailure -> NetworkConnectionException(throwable.message)
    is ApiResponse.UnknownFailure -> ApiException(errorDetails = throwable?.message)
    // A missing body on a call that needs one.
    is ApiResponse.Success -> ApiException(errorDetails = "Unable to parse the response body")
}
