/*
 * Retrofit call adapter that reports successType as the body type to convert. It turns each
 * Call<S> into an EvsaraResponseCall that shares the same error-body converter and onError
 * handler.
 */
package com.evsara.shared.networkservice.common.adapters.evsara

import com.evsara.shared.networkservice.common.models.ApiResponse
import com.evsara.shared.networkservice.common.models.dto.ErrorResponseDto
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import java.lang.reflect.Type

class EvsaraResponseCallAdapter<S : Any>(
    private val successType: Type,
    private val errorBodyConverter: Converter<ResponseBody, ErrorResponseDto>,
    private val onError: (ApiResponse<*>, String, String) -> Unit
) : CallAdapter<S, Call<ApiResponse<S?>>> {

    override fun responseType(): Type = successType

    override fun adapt(call: Call<S>): Call<ApiResponse<S?>> {
        return EvsaraResponseCall(call, errorBodyConverter, onError)
    }
}
