package com.evsara.shared.domain.buddies

/** A buddy or buddy request as the profile's buddies section shows it. */
data class Buddy(
    val id: Int,
    val name: String,
    val imageUrl: String?,
    val isRequest: Boolean,
)
