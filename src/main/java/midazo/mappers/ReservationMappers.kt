/*
 * Moves pending reservations between three forms: the network DTO, a ReservationEntity that stores
 * nested lists and the payment source as JSON strings, and the Booking model. In toReservation,
 * nullable scalars get defaults and each list is serialized with its own DTO class.
 * toReservationModel reads each column back with that same class and maps the items through the
 * small DTO-to-model mappers at the end of the file. So changing a DTO class changes both what is
 * stored and what is read. The three adjustment columns are combined into one PromoDiscount list
 * by parseAdjustments.
 */
package midazo.mappers

import booking.entity.ReservationEntity
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.common.utils.JsonSerializer
import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import com.evsara.shared.networkservice.api.midazo.dto.AddOnAdjustmentWithBreakoutDto
import com.evsara.shared.networkservice.api.midazo.dto.AdjustmentByDisplayGroupDto
import com.evsara.shared.networkservice.api.midazo.dto.AdjustmentByPromoCodeDto
import com.evsara.shared.networkservice.api.midazo.dto.AppliedPromoCodeDto
import com.evsara.shared.networkservice.api.midazo.dto.PendingReservationDto
import com.evsara.shared.networkservice.api.midazo.dto.PromoCodeDto
import com.evsara.shared.networkservice.api.midazo.dto.ReservationProductDto
import com.evsara.shared.networkservice.api.midazo.dto.RewardProgramPromotionDto
import com.evsara.shared.networkservice.api.midazo.dto.MidaZoRewardProgramDto
import payment.mappers.toPaymentSource
import midazo.Booking
import midazo.PromoCode
import midazo.PromoCodeOffer
import midazo.PromoDiscount
import midazo.ReservationItem
import midazo.RewardProgram
import midazo.RewardPromotion

/**
 * Parses the three adjustment JSON lists and flattens them into one list. Display-group and
 * promo-code adjustments become PercentDiscount entries, and add-ons become AddOn entries that
 * keep quantity and tax. Any missing amount becomes 0.0.
 */
fun parseAdjustments(
	displayGroupAdjustmentsJson: String,
	promoCodeAdjustmentsJson: String,
	addOnAdjustmentsJson: String,
	serializerUtils: JsonSerializer,
): List<PromoDiscount> {
	// Display-group entries are labelled by name, so a missing name gives an empty label.
	val displayGroup = serializerUtils
		.fromJsonList(displayGroupAdjustmentsJson, AdjustmentByDisplayGroupDto::class.java)
		.map { PromoDiscount.PercentDiscount(it.name.orEmpty(), it.amount ?: 0.0) }
	// Promo-code entries are labelled by the code itself. For example, a code with a null amount
	// becomes a PercentDiscount with that code and 0.0.
	val promoCode = serializerUtils
		.fromJsonList(promoCodeAdjustmentsJson, AdjustmentByPromoCodeDto::class.java)
		.map { PromoDiscount.PercentDiscount(it.promoCode.orEmpty(), it.amount ?: 0.0) }
	// A missing quantity becomes 0 and a missing tax becomes 0.0.
	val addOns = serializerUtils
		.fromJsonList(addOnAdjustmentsJson, AddOnAdjustmentWithBreakoutDto::class.java)
		.map { PromoDiscount.AddOn(it.name.orEmpty(), it.quantity ?: 0, it.amount ?: 0.0, it.tax ?: 0.0) }
	// The result always lists display-group entries first, then promo-code entries, then add-ons.
	return displayGroup + promoCode + addOns
}

/**
 * Feeds the entity's three adjustment columns to parseAdjustments. toReservation fills those
 * columns from adjustmentsByDisplayGroup, adjustmentsByPromoCode and addOnAdjustmentsWithBreakout.
 */
private fun ReservationEntity.adjustmentsOf(serializerUtils: JsonSerializer) = parseAdjustments(
	displayGroupAdjustmentsJson = adjustmentsByDisplayGroup,
	promoCodeAdjustmentsJson = adjustmentsByPromoCode,
	addOnAdjustmentsJson = addOnAdjustments,
	serializerUtils = serializerUtils)

// ── DTO → entity ─────────────────────────────────────────────────────────────

fun PendingReservationDto.toReservation(
	serializerUtils: JsonSerializer,
	dateUtils: DateTimeUtils,
	timezone: String,
) = ReservationEntity(
	reservationId = reservationId ?: 0,
	midaZoDescription = midaZoDescription.orEmpty(),
	courseName = courseName.orEmpty(),
	midaZoDateTime = midaZoTeeDateTime.orEmpty(),
	midaZoEpoch = midaZoTeeDateTime?.let { dateUtils.parseZonedDateTime(it, timezone) } ?: 0L,
	amenitiesJson = serializerUtils.toJsonList(amenities, String::class.java),
	numberOfPlayers = numberOfPlayers ?: 0,
	totalAmount = totalAmount ?: 0.0,
	greensFeeAmount = greensFeeAmount ?: 0.0,
	greensFeeAmountPerPlayer = greensFeeAmountPerPlayer ?: 0.0,
	amountDueOnline = amountDueOnline ?: 0.0,
	amountDueAtCourse = amountDueAtCourse ?: 0.0,
	promoCodesJson = serializerUtils.toJsonList(promoCodes, PromoCodeDto::class.java),
	rewardProgramsJson = serializerUtils.toJsonList(rewardPrograms, MidaZoRewardProgramDto::class.java),
	creditCardRequired = creditCardRequired ?: false,
	midaZoPolicyRequiresConfirmation = midaZoPolicyRequiresConfirmation ?: false,
	appliedPromoCodesJson = serializerUtils.toJsonList(promoCodeCustomers, AppliedPromoCodeDto::class.java),
	adjustmentsByDisplayGroup = serializerUtils.toJsonList(adjustmentsByDisplayGroup, AdjustmentByDisplayGroupDto::class.java),
	adjustmentsByPromoCode = serializerUtils.toJsonList(adjustmentsByPromoCode, AdjustmentByPromoCodeDto::class.java),
	addOnAdjustments = serializerUtils.toJsonList(addOnAdjustmentsWithBreakout, AddOnAdjustmentWithBreakoutDto::class.java),
	productsJson = serializerUtils.toJsonList(products, ReservationProductDto::class.java),
	paymentSourceJson = paymentSource?.let { serializerUtils.toJson(it, PaymentSourceDto::class.java) }.orEmpty(),
)

// ── Entity → model ───────────────────────────────────────────────────────────

fun ReservationEntity.toReservationModel(serializerUtils: JsonSerializer) = Booking(
	reservationId = reservationId,
	midaZoDescription = midaZoDescription,
	courseName = courseName,
	midaZoDateTime = midaZoDateTime,
	midaZoEpoch = midaZoEpoch,
	amenities = serializerUtils.fromJsonList(amenitiesJson, String::class.java),
	numberOfPlayers = numberOfPlayers,
	totalAmount = totalAmount,
	greensFeeAmount = greensFeeAmount,
	greensFeeAmountPerPlayer = greensFeeAmountPerPlayer,
	amountDueOnline = amountDueOnline,
	amountDueAtCourse = amountDueAtCourse,
	promoCodes = serializerUtils.fromJsonList(promoCodesJson, PromoCodeDto::class.java).map { it.toPromoCode() },
	rewardPrograms = serializerUtils.fromJsonList(rewardProgramsJson, MidaZoRewardProgramDto::class.java).map { it.toRewardProgram() },
	creditCardRequired = creditCardRequired,
	midaZoPolicyRequiresConfirmation = midaZoPolicyRequiresConfirmation,
	appliedPromoCodes = serializerUtils.fromJsonList(appliedPromoCodesJson, AppliedPromoCodeDto::class.java).map { it.toAppliedPromoCode() },
	adjustments = adjustmentsOf(serializerUtils),
	products = serializerUtils.fromJsonList(productsJson, ReservationProductDto::class.java).map { it.toReservationProduct() },
	paymentSource = serializerUtils.fromJson(paymentSourceJson, PaymentSourceDto::class.java)?.toPaymentSource(),
)

/**
 * A missing active flag defaults to true, unlike the booleans in the other mappers here, which
 * default to false.
 */
fun PromoCodeDto.toPromoCode() = PromoCodeOffer(
	id = id ?: 0,
	active = active ?: true,
	code = code.orEmpty(),
	name = name.orEmpty(),
	description = description.orEmpty(),
)

/**
 * A missing limit becomes Int.MAX_VALUE. A missing quantity or position becomes 0, and taxable
 * defaults to false.
 */
fun ReservationProductDto.toReservationProduct() = ReservationItem(
	productId = productId ?: 0,
	name = name.orEmpty(),
	category = category.orEmpty(),
	description = description.orEmpty(),
	price = price ?: 0.0,
	quantity = quantity ?: 0,
	taxable = taxable ?: false,
	position = position ?: 0,
	limit = limit ?: Int.MAX_VALUE,
)

/**
 * Nested promotions go through toRewardPromotion, and a missing list gives an empty one.
 */
fun MidaZoRewardProgramDto.toRewardProgram() = RewardProgram(
	id = id ?: 0,
	name = name.orEmpty(),
	description = description.orEmpty(),
	discount = discount ?: 0.0,
	promotions = promotions?.map { it.toRewardPromotion() }.orEmpty(),
)

/**
 * Missing ids become 0, text fields become empty and the amount becomes 0.0.
 */
fun RewardProgramPromotionDto.toRewardPromotion() = RewardPromotion(
	id = id ?: 0,
	name = name.orEmpty(),
	code = code.orEmpty(),
	description = description.orEmpty(),
	amount = amount ?: 0.0,
)

/**
 * appliedAmount is passed through with no default, while both ids fall back to 0.
 */
fun AppliedPromoCodeDto.toAppliedPromoCode() = PromoCode(
	promoCodeId = promoCodeId ?: 0,
	ruleId = ruleId ?: 0,
	code = code.orEmpty(),
	appliedAmount = appliedAmount,
)
