package com.evsara.shared.networkservice.common.models.dto

/** Error object the backend returns in the body of a failed request. */
data class ErrorResponseDto(
    val error: ErrorDto? = null,
) {
    fun code(): Int? = error?.errorCode

    fun message(): String? = error?.message
}

data class ErrorDto(
    val errorCode: Int? = null,
    val message: String? = null,
) {
    val code: Int? get() = errorCode
}
