/*
 * Wraps a Retrofit Call<S> so that its outcome arrives as an ApiResultPair<S?, E>. enqueue gives
 * the delegate a NetworkResponseCallback, which sorts each outcome into a result, and forwards
 * every result to the caller as Response.success. HTTP errors and network failures therefore also
 * reach the caller's onResponse. Other members forward to the delegate, and execute always throws.
 */
package com.evsara.shared.networkservice.common.adapters.generic

import com.evsara.shared.networkservice.common.models.ApiResultPair
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

class NetworkResponseCall<S: Any, E>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<ResponseBody, E>
) : Call<ApiResultPair<S?, E>> {

    override fun enqueue(callback: Callback<ApiResultPair<S?, E>>) {
        return delegate.enqueue(
            NetworkResponseCallback({ result: ApiResultPair<S?, E> ->
                callback.onResponse(this@NetworkResponseCall, Response.success(result))
            }, errorConverter)
        )
    }

    override fun isExecuted() = delegate.isExecuted

    /**
     * Clones the delegate and reuses the converter, giving a fresh Call that can be enqueued
     * again.
     */
    override fun clone() = NetworkResponseCall(delegate.clone(), errorConverter)

    override fun cancel() = delegate.cancel()

    override fun isCanceled() = delegate.isCanceled

    override fun execute(): Response<ApiResultPair<S?, E>> = throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")

    override fun request(): Request {
        return delegate.request()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }
}
