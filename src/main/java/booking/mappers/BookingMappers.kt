/*
 * Converts booking data across three layers: network DTOs become stored entities, and stored
 * entities become domain models. The DTO-to-entity step replaces each null scalar with a default
 * and turns nested lists into JSON text through JsonSerializer, so an entity holds only plain
 * values. The entity-to-domain step parses the stored dateTime in a timezone the caller supplies.
 * It reads each JSON list back with the same element class that wrote it, so that class must match
 * in both directions. Reward programs and their transactions are converted by nested calls that
 * get the same date utilities and timezone.
 */
package booking.mappers

import booking.Booking
import booking.BookingDetails
import booking.BookingRequest
import booking.BookingReward
import booking.BookingRewardTransaction
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.common.utils.JsonSerializer
import com.evsara.shared.networkservice.api.reservation.dto.BookingDetailsDto
import com.evsara.shared.networkservice.api.reservation.dto.BookingDto
import com.evsara.shared.networkservice.api.reservation.dto.BookingRewardProgramDto
import com.evsara.shared.networkservice.api.reservation.dto.BookingRewardTransactionDto
import com.evsara.shared.networkservice.api.reservation.dto.MerchantAdjustmentDto
import com.evsara.shared.networkservice.api.reservation.dto.UpdateAddOnProductDto
import com.evsara.shared.networkservice.api.midazo.dto.AddOnAdjustmentWithBreakoutDto
import com.evsara.shared.networkservice.api.midazo.dto.AdjustmentByDisplayGroupDto
import com.evsara.shared.networkservice.api.midazo.dto.AdjustmentByPromoCodeDto
import com.evsara.shared.networkservice.api.midazo.dto.MidaZoStartTimeDto
import booking.entity.BookingDetailsEntity
import booking.entity.BookingEntity
import midazo.mappers.parseAdjustments

/**
 * Builds the add-on update payload: the request's bookingId is sent as productId, and isSelected
 * and quantity are passed through unchanged.
 */
fun BookingRequest.toUpdateAddOnProductDto(): UpdateAddOnProductDto =
  UpdateAddOnProductDto(
    productId = this.bookingId,
    isSelected = this.isSelected,
    quantity = this.quantity
  )

fun BookingDetailsDto.toBookingDetails(
  serializerUtils: JsonSerializer
): BookingDetailsEntity {
  // Missing scalars default to 0, 0.0 or an empty string. The add-on breakout list is serialized
  // twice, into addOns and into addOnAdjustmentsWithBreakout. toBookingDetail reads names from the
  // first and passes the second to parseAdjustments.
  return BookingDetailsEntity(
    id = this.bookingId ?: 0,
    courseName = this.courseName ?: "",
    description = this.description ?: "",
    dateTime = this.dateTime ?: "",
    amenities = serializerUtils.toJsonList(this.amenities, String::class.java),
    addOns = serializerUtils.toJsonList(this.addOnAdjustmentsWithBreakout, AddOnAdjustmentWithBreakoutDto::class.java),
    numberOfPlayers = this.numberOfPlayers ?: 0,
    greensFeeAmount = this.greensFeeAmount ?: 0.0,
    effectiveGreensFeeAmount = this.effectiveGreensFeeAmount ?: 0.0,
    amountDueOnline = this.amountDueOnline ?: 0.0,
    amountDueAtCourse = this.amountDueAtCourse ?: 0.0,
    totalAmount = this.totalAmount ?: 0.0,
    adjustmentsByDisplayGroup = serializerUtils.toJsonList(this.adjustmentsByDisplayGroup, AdjustmentByDisplayGroupDto::class.java),
    adjustmentsByPromoCode = serializerUtils.toJsonList(this.adjustmentsByPromoCode, AdjustmentByPromoCodeDto::class.java),
    addOnAdjustmentsWithBreakout = serializerUtils.toJsonList(this.addOnAdjustmentsWithBreakout, AddOnAdjustmentWithBreakoutDto::class.java),
    merchantAdjustments = serializerUtils.toJsonList(this.merchantAdjustments, MerchantAdjustmentDto::class.java),
    creditCardMerchantAdjustments = serializerUtils.toJsonList(this.creditCardMerchantAdjustments, MerchantAdjustmentDto::class.java),
    brasaVioMerchantAdjustments = serializerUtils.toJsonList(this.brasaVioMerchantAdjustments, MerchantAdjustmentDto::class.java),
    rewards = serializerUtils.toJsonList(this.rewards, BookingRewardProgramDto::class.java),
    startTimes = serializerUtils.toJsonList(this.startTimes, MidaZoStartTimeDto::class.java)
  )
}

fun BookingDto.toBooking(): BookingEntity {
  // Most missing numbers default to 0, but a missing facilityId or courseId becomes -1. For
  // example, a DTO with bookingId 42 and no courseId yields id 42 and courseId -1.
  return BookingEntity(
    id = this.bookingId ?: 0,
    dateTime = this.dateTime ?: "",
    numberOfPlayers = this.numberOfPlayers ?: 0,
    totalAmount = this.totalAmount ?: 0.0,
    facilityId = this.facilityId ?: -1,
    facilityName = this.facilityName ?: "",
    courseId = this.courseId ?: -1,
    courseName = this.courseName ?: ""
  )
}

/**
 * Builds the list-level Booking from a stored entity: dateTime is parsed, and every other field is
 * copied as it is.
 */
fun BookingEntity.toBookingSummary(
  dateUtils: DateTimeUtils,
  timezone: String
): Booking {
  // The timezone used to parse dateTime is stored as timezone, so both always refer to the same
  // zone.
  return Booking(
    id = this.id,
    apiDateTime = this.dateTime,
    dateTime = dateUtils.parseZonedDateTime(this.dateTime, timezone),
    timezone = timezone,
    numberOfPlayers = this.numberOfPlayers,
    totalAmount = this.totalAmount,
    facilityId = this.facilityId,
    facilityName = this.facilityName,
    courseId = this.courseId,
    courseName = this.courseName
  )
}

/**
 * Rewards and adjustments are rebuilt into domain objects, and the adjustments are combined from
 * three stored JSON lists by parseAdjustments.
 */
fun BookingDetailsEntity.toBookingDetail(
  dateUtils: DateTimeUtils,
  timezone: String,
  serializerUtils: JsonSerializer
): BookingDetails {
  // The raw dateTime string is kept as apiDateTime next to its zoned parse, so the original text
  // stays available after conversion.
  return BookingDetails(
    id = id,
    courseName = courseName,
    description = description,
    apiDateTime = dateTime,
    dateTime = dateUtils.parseZonedDateTime(dateTime, timezone),
    amenities = serializerUtils.fromJsonList(amenities, String::class.java),
    // Only add-ons that carry a name are listed
    addOns = serializerUtils.fromJsonList(addOns, AddOnAdjustmentWithBreakoutDto::class.java)
      .mapNotNull { it.name },
    numberOfPlayers = numberOfPlayers,
    greensFeeAmount = greensFeeAmount,
    effectiveGreensFeeAmount = effectiveGreensFeeAmount,
    amountDueOnline = amountDueOnline,
    amountDueAtCourse = amountDueAtCourse,
    totalAmount = totalAmount,
    rewards = serializerUtils.fromJsonList(rewards, BookingRewardProgramDto::class.java)
      .map { it.toRewardProgram(dateUtils, timezone) },
    adjustments = parseAdjustments(
      adjustmentsByDisplayGroup,
      adjustmentsByPromoCode,
      addOnAdjustmentsWithBreakout,
      serializerUtils
    )
  )
}

fun BookingRewardProgramDto.toRewardProgram(dateUtils: DateTimeUtils, timezone: String): BookingReward {
  // A null transactions list becomes an empty list. Each transaction is parsed in the timezone
  // passed in, which toBookingDetail sets to the booking's own.
  return BookingReward(
    name = this.name ?: "",
    balance = this.runningBalance ?: 0.0,
    transactions = this.transactions?.map { it.toRewardTransaction(dateUtils, timezone) } ?: emptyList()
  )
}

fun BookingRewardTransactionDto.toRewardTransaction(
  dateUtils: DateTimeUtils,
  timezone: String
): BookingRewardTransaction {
  // A missing date becomes an empty string before parsing, so parseZonedDateTime never gets null
  // here. A missing amount becomes 0.0.
  return BookingRewardTransaction(
    dateTime = dateUtils.parseZonedDateTime(this.date ?: "", timezone),
    amount = this.amount ?: 0.0,
    description = this.description ?: ""
  )
}
