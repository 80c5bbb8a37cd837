package com.evsara.shared.networkservice.common.adapters.generic

import com.evsara.shared.networkservice.common.models.ApiResultPair
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class NetworkResponseCallAdapterFactory : CallAdapter.Factory() {

    /**
     * Returning null lets Retrofit try the next factory; raw Call or ApiResultPair types throw
     * instead.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Check if the return type is a Call
        if (getRawType(returnType) != Call::class.java) return null

        // Check that the Call is parameterized
        check(returnType is ParameterizedType) {
            "return type must be parameterized as " +
                    "Call<NetworkResponse<<Foo>> or Call<NetworkResponse<out Foo>>"
        }

        // Get type parameter of Call corresponding to ApiResultPair<out S, out E>
        val callType = getParameterUpperBound(0, returnType)

        // Return the result only if the Call's parameterized type is a ApiResultPair
        if (getRawType(callType) != ApiResultPair::class.java) return null

        // Check that the ApiResultPair is parameterized
        check(callType is ParameterizedType) {
            "Response must be parameterized as NetworkResponse<Foo, Bar> or NetworkResponse<out Foo, out Bar>"
        }

        // Get its parameterized type S
        val successBodyType = getParameterUpperBound(0, callType)

        // Get its parameterized type E
        val errorBodyType = getParameterUpperBound(1, callType)

        // Use the next available response body converter to parse the error body
        val errorBodyConverter: Converter<ResponseBody, Any?> = retrofit.nextResponseBodyConverter(null, errorBodyType, annotations)

        // The type arguments are erased to Any here; successBodyType and errorBodyConverter carry
        // the real types.
        return NetworkResponseCallAdapter<Any, Any?>(successBodyType, errorBodyConverter)
    }
}
