/*
 * Converts facility data between network DTOs, a flat storage entity and the domain Facility
 * model. toFacilityEntity fills missing DTO fields with defaults and serializes nested address,
 * course, advertisement, driving-range and feed data to JSON strings through the given
 * JsonSerializer. toFacility reads those strings back with the serializer and maps them into
 * domain objects. Because the entity holds nested data only as text, both directions depend on the
 * serializer handling the same DTO classes. The smaller mappers below turn single DTOs into domain
 * values with empty-string, zero or NONE defaults.
 */
package facility.mappers

import app.chat.models.FacilityChatLevel
import app.models.AnalyticsTrackingType
import app.models.GeoPoint
import com.evsara.shared.common.facility.dto.CourseDto
import com.evsara.shared.common.utils.JsonSerializer
import com.evsara.shared.networkservice.api.facility.dto.AddressDto
import com.evsara.shared.networkservice.api.facility.dto.DrivingRangeDto
import com.evsara.shared.networkservice.api.facility.dto.FacilityDto
import com.evsara.shared.networkservice.api.facility.dto.GenericFeedDto
import entities.FacilityEntity
import facility.Address
import facility.Course
import facility.DrivingRange
import facility.DrivingRangePoint
import facility.Facility
import facility.GenericFeed
import facility.ScoringAvailability

/**
 * Used when the stored address JSON gives no AddressDto; all six fields are empty strings.
 */
internal fun emptyAddress() = Address("", "", "", "", "", "")

/**
 * Returns null only when the DTO has no id, since the elvis return exits the whole function before
 * the entity is built. Absent nested collections are stored as an empty string rather than as
 * serialized JSON.
 */
fun FacilityDto.toFacilityEntity(serializerUtils: JsonSerializer): FacilityEntity? {
    // requiresAppStateUpdate is assigned on the built entity in also, because it is not among the
    // constructor arguments. Defaults differ by field: scoringAvailability becomes -1 and
    // scoringHasCores becomes true, while the other flags become false.
    return FacilityEntity(
        id = this.id ?: return null,
        facilityId = this.facilityId ?: "",
        latitude = this.latitude ?: 0.0,
        longitude = this.longitude ?: 0.0,
        name = this.name ?: "",
        address = this.address?.let { address ->
            serializerUtils.toJson(address, AddressDto::class.java)
        } ?: "",
        chatDays = this.chatDays ?: 0,
        hasAcademyLessons = this.hasAcademyLessons ?: false,
        hasBillingToggle = this.hasBillingToggle ?: false,
        causeCode = this.causeCode ?: false,
        courses = this.courses?.let { courses ->
            serializerUtils.toJsonList(courses, CourseDto::class.java)
        } ?: "",
        phone = this.phone ?: "",
        holeCount = this.holeCount ?: "",
        advertisement = this.advertisement?.let { advert ->
            serializerUtils.toJsonList(advert, String::class.java)
        } ?: "",
        providesPuttingTips = this.providesPuttingTips ?: false,
        facilityTimezone = this.facilityTimezone ?: "",
        phoneSecondary = this.phoneSecondary ?: "",
        drivingRanges = this.drivingRanges?.let { drivingRange ->
            serializerUtils.toJsonList(drivingRange, DrivingRangeDto::class.java)
        } ?: "",
        analyticsTrackingType = this.analyticsTrackingType ?: 0,
        scoringAvailability = this.scoringAvailability ?: -1,
        externalEmail = this.externalEmail ?: "",
        hex = this.hex ?: "",
        onlineStore = this.onlineStore ?: false,
        websiteUrl = this.websiteUrl ?: "",
        scoresEnabled = this.scoresEnabled ?: false,
        logoUrl = this.logoUrl ?: "",
        chatLevel = this.chatLevel ?: 0,
        fetchScoreFailOpen = this.fetchScoreFailOpen ?: false,
        scoreCardId = this.scoreCardId ?: 0,
        holeSeparator = this.holeSeparator ?: 0,
        timezoneOffset = this.timezoneOffset ?: 0.0,
        scoringHasCores = this.scoringHasCores ?: true,
        feeds = this.feeds?.let { feeds ->
            serializerUtils.toJsonList(feeds, GenericFeedDto::class.java)
        } ?: "",
        isBrasaVioEnabled = this.isBrasaVioEnabled ?: false,
        isYardsEnabled = this.isYardsEnabled ?: false,
        isPayFacility = this.isPayFacility ?: false,
    ).also { it.requiresAppStateUpdate = requiresAppStateUpdate ?: false }
}

/**
 * Scoring availability and chat level fall back to NONE when fromCode or fromLevel gives null, but
 * the analytics code is passed to fromCode with no fallback. hideYardage is the negation of the
 * stored fetchScoreFailOpen, so a stored true gives hideYardage false.
 */
fun FacilityEntity.toFacility(serializerUtils: JsonSerializer): Facility {
    // Nullable result; a null is replaced by emptyAddress() when the Facility is built.
    val addressDto = serializerUtils.fromJson(this.address, AddressDto::class.java)
    // The list results are used without null checks. advertisement stays a plain list of strings
    // with no further mapping.
    val coursesDto = serializerUtils.fromJsonList(this.courses, CourseDto::class.java)
    val advertisementDto = serializerUtils.fromJsonList(this.advertisement, String::class.java)
    val drivingRangesDto = serializerUtils.fromJsonList(this.drivingRanges, DrivingRangeDto::class.java)
    val feedsDto = serializerUtils.fromJsonList(this.feeds, GenericFeedDto::class.java)
    return Facility(
        id = this.id,
        facilityId = this.facilityId,
        latitude = this.latitude,
        longitude = this.longitude,
        name = this.name,
        address = addressDto?.toAddress() ?: emptyAddress(),
        chatDays = this.chatDays,
        hasAcademyLessons = this.hasAcademyLessons,
        hasBillingToggle = this.hasBillingToggle,
        causeCode = this.causeCode,
        courses = coursesDto.toCourses(),
        phone = this.phone,
        holeCount = this.holeCount,
        advertisement = advertisementDto,
        providesPuttingTips = this.providesPuttingTips,
        facilityTimezone = this.facilityTimezone,
        phoneSecondary = this.phoneSecondary,
        drivingRanges = drivingRangesDto.map { it.toDrivingRange() },
        analyticsTrackingType = AnalyticsTrackingType.fromCode(this.analyticsTrackingType),
        scoringAvailability = ScoringAvailability.fromCode(this.scoringAvailability) ?: ScoringAvailability.NONE,
        externalEmail = this.externalEmail,
        hex = this.hex,
        onlineStore = this.onlineStore,
        websiteUrl = this.websiteUrl,
        scoresEnabled = this.scoresEnabled,
        logoUrl = this.logoUrl,
        chatLevel = FacilityChatLevel.fromLevel(this.chatLevel) ?: FacilityChatLevel.NONE,
        hideYardage = !this.fetchScoreFailOpen,
        scoreCardId = this.scoreCardId,
        holeSeparator = this.holeSeparator,
        timezoneOffset = this.timezoneOffset,
        scoringHasCores = this.scoringHasCores,
        feeds = feedsDto.map { it.toGenericFeed() },
        requiresAppStateUpdate = this.requiresAppStateUpdate,
        isBrasaVioEnabled = this.isBrasaVioEnabled,
        isYardsEnabled = this.isYardsEnabled,
        isPayFacility = this.isPayFacility,
    )
}

internal fun GenericFeedDto.toGenericFeed() = GenericFeed(
    id = this.id ?: 0,
    content = this.content ?: "",
    contentType = this.contentType ?: "",
    endTimestamp = this.endTimestamp ?: "",
)

internal fun List<CourseDto>.toCourses() = this.map { it.toCourse() }

/**
 * The DTO's stateProvince fills the domain state field.
 */
fun AddressDto.toAddress() = Address(
    address1 = this.address1 ?: "",
    city = this.city ?: "",
    state = this.stateProvince ?: "",
    postalCode = this.postalCode ?: "",
    country = this.country ?: "",
    address2 = this.address2 ?: "",
)

/**
 * A scoring code that fromCode cannot resolve gives NONE.
 */
private fun CourseDto.toCourse() = Course(
    id = this.id ?: 0,
    name = this.name ?: "",
    par = this.par ?: 0,
    score = this.score ?: 0,
    yardage = this.yardage ?: 0,
    slope = this.slope ?: 0.0,
    rating = this.rating ?: 0.0,
    scoringAvailability = ScoringAvailability.fromCode(this.scoringAvailability) ?: ScoringAvailability.NONE,
)

/**
 * Each point takes its id from the parent range, so all points of one range share that id, or 0
 * when the range has none. A null points list gives a range with no points.
 */
fun DrivingRangeDto.toDrivingRange(): DrivingRange {
    // A point missing either coordinate is placed at GeoPoint(0.0, 0.0). For example, latitude
    // 33.5 with a null longitude makes toGeoPoint return null, so the default is used.
    val mappedPoints = this.points?.map { rangePoint ->
        DrivingRangePoint(
            id = this.id ?: 0,
            name = rangePoint.name ?: "",
            yardage = rangePoint.yardage ?: "",
            geoPoint = toGeoPoint(rangePoint.latitude, rangePoint.longitude) ?: GeoPoint(0.0, 0.0),
            color = rangePoint.color ?: "",
        )
    } ?: emptyList()

    return DrivingRange(
        id = this.id ?: 0,
        name = this.name ?: "",
        points = mappedPoints,
    )
}

/**
 * Builds a point only when both coordinates are present and leaves any fallback to the caller.
 */
fun toGeoPoint(latitude: Double?, longitude: Double?): GeoPoint? {
    return if (latitude != null && longitude != null) {
        GeoPoint(latitude, longitude)
    } else {
        null
    }
}
