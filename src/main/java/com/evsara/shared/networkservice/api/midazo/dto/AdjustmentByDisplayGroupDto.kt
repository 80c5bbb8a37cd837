package com.evsara.shared.networkservice.api.midazo.dto

/** A discount applied to a reservation through a display group, labelled by the group's name. */
data class AdjustmentByDisplayGroupDto(
    val name: String? = null,
    val amount: Double? = null,
)
