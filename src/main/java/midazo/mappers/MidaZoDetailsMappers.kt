package midazo.mappers

import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.api.midazo.dto.GetMidaZoDetailsRequestDto
import com.evsara.shared.networkservice.api.midazo.dto.MidaZoDetailsDto
import midazo.ItemRecordDto
import midazo.PlayerSlot
import midazo.MidaZoDetails

// Player counts from the slot options, extended past four up to the given maximum
private fun MidaZoDetailsDto.playerCountRange(max: Int): List<Int> {
	// Base counts come from the slot options. The NONE and GROUP slots carry no player count and
	// are skipped, and a null playerOptions is passed as 0.
	val base = buildList {
		PlayerSlot.upTo(playerOptions ?: 0).forEach { slot ->
			if (slot != PlayerSlot.NONE && slot != PlayerSlot.GROUP) add(slot.count)
		}
	}
	// Example: max 6 appends 5 and 6. A max of 4 or less appends nothing, so a missing maxPlayers
	// (0) adds no counts.
	val slotsBeyondFour = if (max > PlayerSlot.FOUR.count) (PlayerSlot.FOUR.count + 1..max).toList() else emptyList()
	return base + slotsBeyondFour
}

/**
 * playerId is itemId only when includePlayerId is true; otherwise it is null.
 */
private fun ItemRecordDto.toRequest(includePlayerId: Boolean, priceId: String, gid: Int?) = GetMidaZoDetailsRequestDto(
	courseId = courseId,
	midaZoId = midaZoId,
	playerCount = playerCount,
	priceId = priceId,
	playerId = itemId.takeIf { includePlayerId },
	gid = gid)

/**
 * Builds the request without playerId; toDetailsRequestWithFlag sends it.
 */
fun ItemRecordDto.toDetailsRequest(priceId: String, gid: Int?) = toRequest(false, priceId, gid)

fun MidaZoDetailsDto.toMidaZoDetails(
	dateUtils: DateTimeUtils,
	timezone: String,
	priceName: String,
) = MidaZoDetails(
	id = id ?: 0,
	courseName = courseName.orEmpty(),
	dateTime = dateTime.orEmpty(),
	dateTimeEpoch = dateTime?.let { dateUtils.parseZonedDateTime(it, timezone) } ?: 0L,
	description = description.orEmpty(),
	availableSpots = availableSpots,
	price = price,
	fee = fee ?: 0.0,
	location = location.orEmpty(),
	priceName = priceName,
	maxPlayers = maxPlayers ?: 0,
	playerCounts = playerCountRange(maxPlayers ?: 0),
	amenities = amenities ?: emptyList(),
)

fun ItemRecordDto.toDetailsRequestWithFlag(priceId: String, gid: Int?) = toRequest(true, priceId, gid)
