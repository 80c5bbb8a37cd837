package com.evsara.shared.networkservice.api.reservation.dto

/** Releases the hold on the pending reservation. */
data class ReleaseReservationRequestDto(
    val reservationId: Int,
)
