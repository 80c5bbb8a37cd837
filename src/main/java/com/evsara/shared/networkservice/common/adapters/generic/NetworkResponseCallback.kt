/*
 * Turns each Retrofit response or failure into exactly one ApiResultPair and passes it to
 * onResponseHandler. onResponse branches on isSuccessful: a successful code gives Success, and any
 * other code tries errorConverter on the error body. onFailure sorts throwables by their type.
 */
package com.evsara.shared.networkservice.common.adapters.generic

import com.evsara.shared.networkservice.common.models.ApiResultPair
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException

class NetworkResponseCallback<S, E>(
    private val onResponseHandler: (ApiResultPair<S?, E>) -> Unit,
    private val errorConverter: Converter<ResponseBody, E>
) : Callback<S> {

    override fun onResponse(call: Call<S>, response: Response<S>) {
        val body = response.body()
        val code = response.code()
        val error = response.errorBody()

        if (response.isSuccessful) {
            // A successful response with no body, such as a 204, yields Success(null).
            if (body != null) {
                onResponseHandler(ApiResultPair.Success(body))
            } else {
                onResponseHandler(ApiResultPair.Success(null))
            }
        } else {
            // Only a length of exactly 0 is skipped. A length of -1, meaning unknown, still goes
            // to the converter.
            val errorBody = if (error == null || error.contentLength() == 0L) {
                null
            } else {
                try {
                    errorConverter.convert(error)
                } catch (ex: Exception) {
                    null
                }
            }

            if (errorBody != null) {
                onResponseHandler(ApiResultPair.HttpError(errorBody, code))
            } else {
                onResponseHandler(ApiResultPair.UnknownError(null))
            }
        }
    }

    override fun onFailure(call: Call<S>, t: Throwable) {
        // SocketTimeoutException is itself an IOException, so it has to be checked first. As a
        // result a timeout becomes UnknownError rather than IoError.
        val networkResponse = when (t) {
            is SocketTimeoutException -> ApiResultPair.UnknownError(t)
            is IOException -> ApiResultPair.IoError(t)
            else -> ApiResultPair.UnknownError(t)
        }
        onResponseHandler(networkResponse)
    }
}
