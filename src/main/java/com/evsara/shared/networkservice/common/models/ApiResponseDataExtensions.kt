package com.evsara.shared.networkservice.common.models

/** The body of a successful response; null for any failure. */
fun <T> ApiResponse<T>.extractDataOrNull(): T? = (this as? ApiResponse.Success)?.data
