/*
 * This is a driving range with its named target points, where each point has a yardage string,
 * latitude and longitude, and a color string.
 */
package com.evsara.shared.networkservice.api.facility.dto

data class DrivingRangeDto(
    val id: Int? = null,
    val name: String? = null,
    val points: List<DrivingRangePointDto>? = null,
)

data class DrivingRangePointDto(
    val name: String? = null,
    val yardage: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val color: String? = null,
)
