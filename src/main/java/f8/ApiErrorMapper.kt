package f8

import com.evsara.shared.common.models.exceptions.ApiException
import com.evsara.shared.networkservice.common.models.dto.ErrorDto

/** Maps the server's error object of a failed call to the exception the repositories throw. */
object ApiErrorMapper {
    fun toException(error: ErrorDto): Exception = ApiException(error.errorCode ?: -1, error.message)
}
