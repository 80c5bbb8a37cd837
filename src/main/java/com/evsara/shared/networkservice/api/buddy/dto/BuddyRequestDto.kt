package com.evsara.shared.networkservice.api.buddy.dto

/** Sends, accepts, declines or cancels a buddy request with the customer [id]; isPayee marks a payee. */
data class BuddyRequestDto(
    val id: Int,
    val isPayee: Boolean? = null,
)
