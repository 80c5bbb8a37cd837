/*
 * Carries a course's holes as a round plays them, each with its tee box position and GPS points.
 */
package com.evsara.shared.networkservice.api.scoring.dto

/** A course's holes. */
data class HolesDto(
    val holes: List<HoleDto>? = null,
)

/** One hole: its number, par, length, tee box position and GPS points (pins, hazards). */
data class HoleDto(
    val holeNumber: Int? = null,
    val strokeIndex: Int? = null,
    val typeCode: Int? = null,
    val description: String? = null,
    val tags: List<String>? = null,
    val par: Int? = null,
    val yardage: Int? = null,
    val handicapStrokes: Int? = null,
    val teeBoxLocation: TeeBoxLocationDto? = null,
    val gpsData: List<GpsDataDto>? = null,
)

/**
 * Where the hole's tee box stands, by latitude and longitude, with the ids that tie it to its hole
 * and tee box.
 */
data class TeeBoxLocationDto(
    val holeId: Int? = null,
    val teeBoxId: Int? = null,
    val teeBoxName: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
)

/**
 * One GPS point of a hole: its label, position and a type code.
 */
data class GpsDataDto(
    val typeCode: Int? = null,
    val label: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
)
