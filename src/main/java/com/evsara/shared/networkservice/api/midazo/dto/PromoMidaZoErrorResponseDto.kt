package com.evsara.shared.networkservice.api.midazo.dto

/** The error body of the promoted tee-times call. */
data class PromoMidaZoErrorResponseDto(
    val code: Int? = null,
    val message: String? = null,
)
