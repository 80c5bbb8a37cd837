package brivalix

import com.evsara.shared.common.utils.JsonSerializer
import com.evsara.shared.networkservice.api.scoring.dto.GpsDataDto
import com.evsara.shared.networkservice.api.scoring.dto.HoleDto
import com.evsara.shared.networkservice.api.scoring.dto.HolesDto
import com.evsara.shared.networkservice.api.scoring.dto.TeeBoxLocationDto
import app.models.GeoPoint
import geomappers.toGeoPoint
import holestorage.HoleModel
import scoring.GpsPoint
import scoring.GpsType
import scoring.Hole
import scoring.HoleType
import scoring.TeeBoxLocation

private fun emptyTeeBoxLocation(): TeeBoxLocation {
    return TeeBoxLocation(
        holeId = 0,
        teeBoxId = 0,
        teeBoxName = "",
        geoPoint = GeoPoint(0.0, 0.0)
    )
}

/**
 * A null holes list gives an empty result, and holes rejected by toHole are left out, so the
 * output can be shorter than the input.
 */
fun HolesDto.toHoles(courseId: Int, teeBoxId: Int, serializerUtils: JsonSerializer): List<HoleModel> =
    holes?.mapNotNull { it.toHole(courseId, teeBoxId, serializerUtils) } ?: emptyList()

// Holes without a number are skipped; lists and the tee box location are stored as JSON.
fun HoleDto.toHole(courseId: Int, teeBoxId: Int, serializerUtils: JsonSerializer): HoleModel? {
    val number = holeNumber ?: return null
    // Arguments are positional, so their order must match HoleModel's constructor.
    return HoleModel(
        number,
        courseId,
        teeBoxId,
        strokeIndex ?: 0,
        typeCode ?: 0,
        description.orEmpty(),
        serializerUtils.toJsonList(tags, String::class.java),
        par ?: 0,
        yardage ?: 0,
        handicapStrokes ?: 0,
        teeBoxLocation?.let { serializerUtils.toJson(it, TeeBoxLocationDto::class.java) }.orEmpty(),
        serializerUtils.toJsonList(gpsData, GpsDataDto::class.java)
    )
}

fun List<GpsDataDto>.toGpsPoints(): List<GpsPoint> {
    return mapNotNull { it.toGpsPoint() }
}

fun List<HoleModel>.toDomainHoles(serializerUtils: JsonSerializer): List<Hole> =
    map { it.toDomainHole(serializerUtils) }

fun GpsDataDto.toGpsPoint(): GpsPoint? {
    // A null result here is discarded by toGpsPoints; missing coordinates become 0.0.
    val type = GpsType.fromCode(typeCode) ?: return null
    return GpsPoint(
        type = type,
        label = label.orEmpty(),
        latitude = latitude ?: 0.0,
        longitude = longitude ?: 0.0
    )
}

/**
 * A blank description becomes null. The tee box and pin JSON written by toHole are parsed back
 * here.
 */
fun HoleModel.toDomainHole(serializerUtils: JsonSerializer): Hole {
    return Hole(
        number = number,
        strokeIndex = strokeIndex,
        type = HoleType.fromCode(typeCode),
        description = description.ifBlank { null },
        tags = serializerUtils.fromJsonList(tagsJson, String::class.java),
        par = par,
        yardage = yardage,
        handicapStrokes = handicapStrokes,
        teeBoxLocation = serializerUtils
            .fromJson(teeBoxLocationJson, TeeBoxLocationDto::class.java)
            ?.toTeeBoxLocation()
            ?: emptyTeeBoxLocation(),
        pinLocations = serializerUtils.fromJsonList(pinLocationsJson, GpsDataDto::class.java)
            .toGpsPoints()
    )
}

/**
 * Null ids become 0 and a missing name becomes empty; if toGeoPoint returns null, the point falls
 * back to (0.0, 0.0).
 */
fun TeeBoxLocationDto.toTeeBoxLocation(): TeeBoxLocation {
    return TeeBoxLocation(
        holeId = holeId ?: 0,
        teeBoxId = teeBoxId ?: 0,
        teeBoxName = teeBoxName.orEmpty(),
        geoPoint = toGeoPoint(latitude, longitude) ?: GeoPoint(0.0, 0.0)
    )
}
