package com.evsara.shared.networkservice.api.customer.dto

/** A new profile picture, base64 encoded. */
data class UpdateProfilePictureRequestDto(
    val image: String,
)
