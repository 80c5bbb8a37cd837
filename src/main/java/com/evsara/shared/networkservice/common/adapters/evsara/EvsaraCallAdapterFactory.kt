/*
 * Lets Retrofit return ApiResponse from service calls. get picks out Call<ApiResponse<Foo>> return
 * types and builds an EvsaraResponseCallAdapter for each one, sharing the onError callback and an
 * error body converter.
 */
package com.evsara.shared.networkservice.common.adapters.evsara

import com.evsara.shared.networkservice.common.models.ApiResponse
import com.evsara.shared.networkservice.common.models.dto.ErrorResponseDto
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Adapts service methods that return ApiResponse<Foo> (suspend functions, seen by Retrofit as
 * Call<ApiResponse<Foo>>). Other return types are left to the next factory.
 */
class EvsaraCallAdapterFactory(
    private val onError: (ApiResponse<*>, String, String) -> Unit,
) : CallAdapter.Factory() {

    /**
     * Returning null hands the return type to the next factory.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val callType = getParameterUpperBound(0, returnType)
        if (getRawType(callType) != ApiResponse::class.java) return null
        // A raw ApiResponse is a setup error and is not skipped.
        check(callType is ParameterizedType) { "ApiResponse must be parameterized as ApiResponse<Foo>" }

        val successType = getParameterUpperBound(0, callType)
        // Passing null as skipPast searches every converter, so ErrorResponseDto is parsed by
        // whichever converter accepts it.
        val errorConverter: Converter<ResponseBody, ErrorResponseDto> =
            retrofit.nextResponseBodyConverter(null, ErrorResponseDto::class.java, annotations)
        return EvsaraResponseCallAdapter<Any>(successType, errorConverter, onError)
    }
}
