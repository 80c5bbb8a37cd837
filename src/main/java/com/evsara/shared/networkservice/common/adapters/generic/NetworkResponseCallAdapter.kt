/*
 * Adapts each Call<S> into a NetworkResponseCall. responseType returns the success body type, so
 * Retrofit converts successful bodies to S, while errorBodyConverter turns error bodies into E.
 */
package com.evsara.shared.networkservice.common.adapters.generic

import com.evsara.shared.networkservice.common.models.ApiResultPair
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import java.lang.reflect.Type

class NetworkResponseCallAdapter<S : Any, E>(
    private val successType: Type,
    private val errorBodyConverter: Converter<ResponseBody, E>
) : CallAdapter<S, Call<ApiResultPair<S?, E>>> {

    override fun responseType(): Type = successType

    override fun adapt(call: Call<S>): Call<ApiResultPair<S?, E>> {
        return NetworkResponseCall(call, errorBodyConverter)
    }
}
