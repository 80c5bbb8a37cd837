package com.evsara.shared.networkservice.common.models.dto.customer

/** Searches customers by a free-text query (name, email or phone). */
data class SearchRequestDto(
    val query: String,
)
