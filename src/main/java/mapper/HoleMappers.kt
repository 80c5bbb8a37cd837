package mapper

import com.evsara.shared.common.utils.JsonSerializer
import com.evsara.shared.networkservice.api.scoring.dto.GpsDataDto
import com.evsara.shared.networkservice.api.scoring.dto.HolesDto
import com.evsara.shared.networkservice.api.scoring.dto.RoundTypesDto
import com.evsara.shared.networkservice.api.scoring.dto.TeeBoxLocationDto
import entity.HoleEntity
import entity.RoundTypeEntity
import rounds.HoleFeatureType
import rounds.HoleInfo
import rounds.HoleMarker
import rounds.HoleScore

/** The holes of the response for this course and round; holes without a number are skipped. */
fun toHoles(dto: HolesDto, courseId: Int, roundId: Int, serializerUtils: JsonSerializer): List<HoleEntity> =
    dto.holes.orEmpty().mapNotNull { hole ->
        val number = hole.holeNumber ?: return@mapNotNull null
        HoleEntity(
            number = number,
            courseId = courseId,
            roundId = roundId,
            par = hole.par ?: 0,
            teeBoxLocationJson = hole.teeBoxLocation?.let { serializerUtils.toJson(it, TeeBoxLocationDto::class.java) }.orEmpty(),
            pinLocationsJson = serializerUtils.toJsonList(hole.gpsData, GpsDataDto::class.java),
        )
    }

/** The stored holes with their tee and the points distances are measured to. */
fun toDomainHoles(data: List<HoleEntity>, serializerUtils: JsonSerializer): List<HoleInfo> =
    data.map { hole ->
        val tee = hole.teeBoxLocationJson.takeIf { it.isNotEmpty() }
            ?.let { serializerUtils.fromJson(it, TeeBoxLocationDto::class.java) }
        HoleInfo(
            number = hole.number,
            par = hole.par,
            tee = HoleMarker(
                type = HoleFeatureType.TEE,
                name = tee?.teeBoxName.orEmpty(),
                latitude = tee?.latitude ?: 0.0,
                longitude = tee?.longitude ?: 0.0,
            ),
            markers = serializerUtils.fromJsonList(hole.pinLocationsJson, GpsDataDto::class.java).map { point ->
                HoleMarker(
                    type = point.typeCode.toHoleFeatureType(),
                    name = point.label.orEmpty(),
                    latitude = point.latitude ?: 0.0,
                    longitude = point.longitude ?: 0.0,
                )
            },
        )
    }

/** The backend's point type codes; any other code is an other point. */
private fun Int?.toHoleFeatureType(): HoleFeatureType = when (this) {
    1 -> HoleFeatureType.GREEN_FRONT
    2 -> HoleFeatureType.GREEN_CENTER
    3 -> HoleFeatureType.GREEN_BACK
    4 -> HoleFeatureType.PIN_LOCATION
    else -> HoleFeatureType.OTHER
}

/** The holes types of the response for this course; types without an id are skipped. */
fun toRoundTypes(dto: RoundTypesDto, courseId: Int): List<RoundTypeEntity> =
    dto.roundTypes.orEmpty().mapNotNull { type ->
        RoundTypeEntity(id = type.id ?: return@mapNotNull null, courseId = courseId, name = type.name.orEmpty())
    }

fun toDomainRoundTypes(data: List<RoundTypeEntity>): List<HoleScore> =
    data.map { HoleScore(id = it.id, name = it.name) }
