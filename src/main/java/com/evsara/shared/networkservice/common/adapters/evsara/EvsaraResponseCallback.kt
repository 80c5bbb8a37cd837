package com.evsara.shared.networkservice.common.adapters.evsara

import com.evsara.shared.networkservice.common.models.ApiResponse
import com.evsara.shared.networkservice.common.models.dto.ErrorResponseDto
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import java.io.IOException

/**
 * Turns a Retrofit result into an ApiResponse. Every result that is not a success is also passed
 * to onError with the request's URL and body text.
 */
class EvsaraResponseCallback<S>(
    private val onResult: (ApiResponse<S?>) -> Unit,
    private val errorConverter: Converter<ResponseBody, ErrorResponseDto>,
    private val onError: (ApiResponse<*>, String, String) -> Unit,
) : Callback<S> {

    override fun onResponse(call: Call<S>, response: Response<S>) {
        val result: ApiResponse<S?> = if (response.isSuccessful) {
            ApiResponse.Success(response.body())
        } else {
            // An error body that can't be read still gives an HttpError, with an empty error.
            val error = response.errorBody()
                ?.takeIf { it.contentLength() != 0L }
                ?.let { runCatching { errorConverter.convert(it) }.getOrNull() }
            ApiResponse.HttpError(error ?: ErrorResponseDto(), response.code())
        }
        deliver(call, result)
    }

    override fun onFailure(call: Call<S>, t: Throwable) {
        val result = when (t) {
            is IOException -> ApiResponse.NetworkFailure(t)
            else -> ApiResponse.UnknownFailure(t)
        }
        deliver(call, result)
    }

    private fun deliver(call: Call<S>, result: ApiResponse<S?>) {
        if (result !is ApiResponse.Success) {
            val request = call.request()
            val body = runCatching {
                Buffer().also { request.body?.writeTo(it) }.readUtf8()
            }.getOrDefault("")
            onError(result, request.url.toString(), body)
        }
        onResult(result)
    }
}
