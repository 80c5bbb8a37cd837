/*
 * Converts scoring rounds and tee boxes between network DTOs, stored entities and domain models. A
 * RoundDto becomes a RoundEntity with its hole scores kept as a JSON string, and an
 * UpdatedRoundDto is merged into an existing entity. toRound reads the entity back, parsing the
 * date and the hole JSON with the same HoleScoreDto type it was written with. Tee boxes go from
 * DTO to entity to HoleEntry. Status is stored as a RoundStatus ordinal, so reordering that enum
 * changes what stored rows mean. On update, an explicit total wins over the DTO's, which wins over
 * the stored one.
 */
package talvemex

import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.common.utils.JsonSerializer
import com.evsara.shared.networkservice.api.scoring.dto.CreateRoundRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.HoleScoreDto
import com.evsara.shared.networkservice.api.scoring.dto.PostScoreRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.RoundDto
import com.evsara.shared.networkservice.api.scoring.dto.TeeBoxDto
import com.evsara.shared.networkservice.api.scoring.dto.UpdateRoundHoleRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.UpdateRoundTotalRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.UpdatedRoundDto
import entity.RoundEntity
import entity.TeeBoxEntity
import rounds.HoleEntry
import rounds.Round
import rounds.RoundHole
import rounds.RoundQuery
import rounds.RoundRequest
import rounds.RoundScore
import rounds.RoundStatus
import rounds.RoundStatusUpdate

/** A round of the response as stored; a round without an id is skipped. */
fun RoundDto.toRoundEntity(serializerUtils: JsonSerializer): RoundEntity? {
    // Only the id is required: without it the round is dropped, while every other missing field
    // falls back to an empty string, 0 or IN_PROGRESS.
    val roundId = id ?: return null
    // A DTO with id 7 and no status is stored with IN_PROGRESS's ordinal, and its hole scores are
    // serialized as a list of HoleScoreDto.
    return RoundEntity(
        id = roundId,
        remoteId = remoteId.orEmpty(),
        facilityId = facilityId ?: 0,
        courseId = courseId ?: 0,
        courseName = courseName.orEmpty(),
        teeBoxId = teeBoxId ?: 0,
        teeBoxName = teeBoxName.orEmpty(),
        roundType = roundType.orEmpty(),
        par = par ?: 0,
        targetScore = targetScore ?: 0,
        targetPar = targetPar ?: 0,
        currentHole = currentHole ?: 0,
        datePlayed = datePlayed.orEmpty(),
        status = status ?: RoundStatus.IN_PROGRESS.ordinal,
        totalScore = totalScore ?: 0,
        holeScoresJson = serializerUtils.toJsonList(holeScores, HoleScoreDto::class.java),
    )
}

/**
 * The stored round with the hole scores of an update; the status and total change only when
 * given.
 */
fun RoundEntity.toRoundEntityUpdate(
    dto: UpdatedRoundDto,
    serializerUtils: JsonSerializer,
    status: RoundStatus? = null,
    totalScore: Int? = null,
): RoundEntity = copy(
    holeScoresJson = dto.holeScores?.let { serializerUtils.toJsonList(it, HoleScoreDto::class.java) } ?: holeScoresJson,
    status = status?.ordinal ?: this.status,
    totalScore = totalScore ?: dto.totalScore ?: this.totalScore,
)

/** The stored round, its date read in the facility's time zone; null when the date can't be read. */
fun RoundEntity.toRound(
    dateUtils: DateTimeUtils,
    hostEntityTimezone: String?,
    serializerUtils: JsonSerializer,
): Round? {
    // Any parse failure or null result drops the whole round. With no facility zone, the date is
    // read in dateUtils' own zone id.
    val dateMillis = runCatching {
        dateUtils.parseZonedDateTime(datePlayed, hostEntityTimezone ?: dateUtils.timeZoneId)
    }.getOrNull() ?: return null
    // A hole without a number takes its position plus one, so the third unnumbered entry becomes
    // hole 3; a missing par becomes 0.
    val holes = serializerUtils.fromJsonList(holeScoresJson, HoleScoreDto::class.java).mapIndexed { index, hole ->
        RoundHole(number = hole.number ?: index + 1, par = hole.par ?: 0, strokes = hole.score)
    }
    // A stored status outside RoundStatus's range, such as a negative value, reads back as
    // IN_PROGRESS rather than failing.
    return Round(
        id = id,
        name = courseName,
        facilityId = facilityId,
        facilityName = courseName,
        facilityAddress = "",
        courseId = courseId,
        teeBoxId = teeBoxId,
        teeBoxName = teeBoxName,
        roundType = roundType,
        par = par,
        targetScore = targetScore,
        targetPar = targetPar,
        currentHole = currentHole,
        dateMillis = dateMillis,
        status = RoundStatus.entries.getOrElse(status) { RoundStatus.IN_PROGRESS },
        holes = holes,
        totalScore = totalScore,
    )
}

/** A tee box of the response for the round (or, with roundId 0, the course); one without an id is skipped. */
fun TeeBoxDto.toTeeBoxEntity(roundId: Int, courseId: Int = 0): TeeBoxEntity? {
    // The id check returns null from the function before the entity is built; courseId stays 0
    // unless given.
    return TeeBoxEntity(
        id = id ?: return null,
        courseId = courseId,
        roundId = roundId,
        name = name.orEmpty(),
        holeNumber = holeNumber ?: 0,
        yards = yards ?: 0,
        par = par ?: 0,
        rating = rating ?: 0.0,
        slope = slope ?: 0,
    )
}

/**
 * roundId and courseId are not carried over.
 */
fun TeeBoxEntity.toHoleEntry(): HoleEntry =
    HoleEntry(id = id, name = name, holeNumber = holeNumber, yards = yards, par = par, rating = rating, slope = slope)

/**
 * The date goes out exactly as the caller formatted it.
 */
fun RoundRequest.toPostScoreRequest(formattedDate: String, dateUtils: DateTimeUtils): PostScoreRequestDto =
    PostScoreRequestDto(score = score, datePlayed = formattedDate, teeBoxId = teeBoxId, holesTypeId = holesTypeId)

/**
 * The caller's formatted date becomes the round's start date.
 */
fun RoundQuery.toCreateRoundRequest(formattedDate: String): CreateRoundRequestDto =
    CreateRoundRequestDto(
        courseId = courseId,
        teeBoxId = teeBoxId,
        holesTypeId = holesTypeId,
        targetScore = targetScore,
        startDate = formattedDate,
    )

/**
 * One hole's score, addressed by round id and hole index, passed through unchanged.
 */
fun RoundStatusUpdate.toUpdateRoundHoleRequest(): UpdateRoundHoleRequestDto =
    UpdateRoundHoleRequestDto(roundId = roundId, holeIndex = holeIndex, score = score)

/** The round's final score, ended now. */
fun RoundScore.toUpdateRoundTotalRequest(dateUtils: DateTimeUtils): UpdateRoundTotalRequestDto =
    UpdateRoundTotalRequestDto(
        roundId = roundId,
        score = score,
        gameType = gameType,
        endDate = dateUtils.formatZonedDateTime(dateUtils.currentEpochMillis(), dateUtils.timeZoneId),
    )
