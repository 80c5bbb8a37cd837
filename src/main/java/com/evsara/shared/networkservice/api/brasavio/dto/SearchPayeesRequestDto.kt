package com.evsara.shared.networkservice.api.brasavio.dto

/** Searches payees by name, or one payee by id or by guid. */
data class SearchPayeesRequestDto(
    val firstName: String? = null,
    val lastName: String? = null,
    val id: Int? = null,
    val guid: String? = null,
)
