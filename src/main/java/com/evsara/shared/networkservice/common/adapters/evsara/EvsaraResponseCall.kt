/*
 * Wraps a Retrofit Call so that its outcome arrives as an ApiResponse instead of the raw body.
 * enqueue gives the delegate an EvsaraResponseCallback built with the error converter and onError.
 * Each result that callback produces reaches the caller's callback as Response.success, so the
 * ApiResponse arrives through onResponse. Cancel, state, request and timeout calls are forwarded
 * to the delegate, and synchronous execution is not offered.
 */
package com.evsara.shared.networkservice.common.adapters.evsara

import com.evsara.shared.networkservice.common.models.ApiResponse
import com.evsara.shared.networkservice.common.models.dto.ErrorResponseDto
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

class EvsaraResponseCall<S: Any>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<ResponseBody, ErrorResponseDto>,
    private val onError: (ApiResponse<*>, String, String) -> Unit
) : Call<ApiResponse<S?>> {

    override fun enqueue(callback: Callback<ApiResponse<S?>>) {
        return delegate.enqueue(
            EvsaraResponseCallback(
                { result: ApiResponse<S?> ->
                    callback.onResponse(this@EvsaraResponseCall, Response.success(result))
                },
                errorConverter,
                onError
            )
        )
    }

    override fun isExecuted() = delegate.isExecuted

    /**
     * The delegate is cloned while the converter and onError are shared, so the copy can be
     * enqueued again even though a Retrofit Call runs only once.
     */
    override fun clone() = EvsaraResponseCall(delegate.clone(), errorConverter, onError)

    override fun cancel() = delegate.cancel()

    override fun isCanceled() = delegate.isCanceled

    /**
     * Always throws, so callers must go through enqueue.
     */
    override fun execute(): Response<ApiResponse<S?>> = throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")

    override fun request(): Request {
        return delegate.request()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }
}
