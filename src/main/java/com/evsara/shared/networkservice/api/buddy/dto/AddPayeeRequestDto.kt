package com.evsara.shared.networkservice.api.buddy.dto

/** Adds a customer to the payees. */
data class AddPayeeRequestDto(
    val payeeId: Int,
)
