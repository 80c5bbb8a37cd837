/*
 * Course fields as the backend sends them; every field is nullable and defaults to null when
 * absent.
 */
package com.evsara.shared.common.facility.dto

data class CourseDto(
    val id: Int? = null,
    val name: String? = null,
    val par: Int? = null,
    val score: Int? = null,
    val yardage: Int? = null,
    val slope: Double? = null,
    val rating: Double? = null,
    val scoringAvailability: Int? = null,
)
